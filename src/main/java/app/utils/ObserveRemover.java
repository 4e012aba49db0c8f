package app.utils;

import androidx.lifecycle.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ObserveRemover extends Lambda implements Function1 {
    final o_2 liveData;
    final ResultObserver observer;

    ObserveRemover(o_2 liveData, ResultObserver observer) {
        super(1);
        this.liveData = liveData;
        this.observer = observer;
    }

    public final void handle(Object it) {
        liveData.m(observer);
    }

    @Override
    public Object invoke(Object p1) {
        handle(p1);
        return Unit.INSTANCE;
    }
}
