/*
 * Runs a handler on the results of a LiveData until the first success or failure arrives. It does
 * this by registering a ResultObserver that removes itself when either one comes in.
 */
package app.utils;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataObserveKt {

    public static final void observeOnce(LiveData liveData, Function1 handler) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // observeForever ties the observer to no lifecycle, so it stays registered until the
        // success or error callback built in ResultObserver removes it.
        liveData.observeForever(new ResultObserver(handler, liveData));
    }
}
