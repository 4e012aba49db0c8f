package app.utils;

import androidx.lifecycle.o_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataObserveKt {

    public static final void observeOnce(o_2 liveData, Function1 handler) {
        Intrinsics.f(liveData, "<this>");
        Intrinsics.f(handler, "handler");
        liveData.i(new ResultObserver(handler, liveData));
    }
}
