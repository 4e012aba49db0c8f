/*
 * Adapts View.OnClickListener to a shared Listener by passing back the callbackId given at
 * construction, so one Listener can tell which bound view was clicked.
 */
package com.fensanix.sdk.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public interface Listener {
        void onClick(int index, android.view.View view);
    }

    final Listener listener;

    final int callbackId;

    public OnClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onClick(callbackId, view);
    }
}
