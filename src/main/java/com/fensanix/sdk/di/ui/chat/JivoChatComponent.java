package com.fensanix.sdk.di.ui.chat;

import com.fensanix.sdk.ui.chat.JivoChatFragment;

/** The chat screen's part of the graph, one per fragment. */
public interface JivoChatComponent {
    void inject(JivoChatFragment fragment);
}
