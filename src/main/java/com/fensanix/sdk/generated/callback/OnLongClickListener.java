/*
 * Adapts View.OnLongClickListener to a shared Listener by passing the callbackId given at
 * construction. It returns the Listener's boolean, which reports whether the long click was
 * consumed.
 */
package com.fensanix.sdk.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    public interface Listener {
        boolean onLongClickAt(int index, android.view.View view);
    }

    final Listener listener;

    final int callbackId;

    public OnLongClickListener(Listener listener, int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        return listener.onLongClickAt(callbackId, view);
    }
}
