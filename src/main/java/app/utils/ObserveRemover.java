/*
 * Success callback for ResultObserver. It ignores the value it receives and unregisters its
 * observer from the LiveData, so observation ends after the first successful result; invoke adapts
 * it to Function1 and returns Unit.
 */
package app.utils;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ObserveRemover extends Lambda implements Function1 {
    final LiveData liveData;
    final ResultObserver observer;

    ObserveRemover(LiveData liveData, ResultObserver observer) {
        // Arity 1, matching Function1.
        super(1);
        this.liveData = liveData;
        this.observer = observer;
    }

    public final void handle(Object it) {
        liveData.removeObserver(observer);
    }

    @Override
    public Object invoke(Object p1) {
        handle(p1);
        return Unit.INSTANCE;
    }
}
