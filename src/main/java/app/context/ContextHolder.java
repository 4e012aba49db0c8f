/*
 * Keeps one Context that can be set and cleared, and calls every registered
 * OnContextAvailableListener each time provideContext sets a Context. A listener added while a
 * Context is present is called at once, then again on every later provideContext. clearContext
 * drops the Context but keeps all listeners.
 */
package app.context;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    /**
     * Copy-on-write set, so provideContext can iterate while listeners are added or removed; a
     * listener added twice is stored once.
     */
    private final Set<OnContextAvailableListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    public Context getContext() {
        return this.context;
    }

    public void addListener(OnContextAvailableListener onContextAvailableListener) {
        // Reads the volatile field once, so the null check and the callback see the same Context.
        Context localContext = this.context;
        if (localContext != null) {
            onContextAvailableListener.onContextAvailable(localContext);
        }
        this.listeners.add(onContextAvailableListener);
    }

    public void removeListener(OnContextAvailableListener onContextAvailableListener) {
        this.listeners.remove(onContextAvailableListener);
    }

    public void provideContext(Context context) {
        this.context = context;
        for (OnContextAvailableListener onContextAvailableListener : this.listeners) {
            onContextAvailableListener.onContextAvailable(context);
        }
    }

    public void clearContext() {
        this.context = null;
    }
}
