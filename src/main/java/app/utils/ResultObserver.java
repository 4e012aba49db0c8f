/*
 * Observer that passes each AsyncResult from a LiveData to the caller's handler as a ResultChain,
 * then removes itself after a success or error. Two chains are built from the same result. The
 * handler receives one and attaches its callbacks to it, while the other carries the removal
 * callbacks and is dispatched first.
 */
package app.utils;

import app.results.AsyncResult;
import app.results.ResultChain;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

public final class ResultObserver implements Observer {
    final Function1 handler;
    final LiveData liveData;

    ResultObserver(Function1 handler, LiveData liveData) {
        this.handler = handler;
        this.liveData = liveData;
    }

    // Hands the result to the handler and stops observing once it succeeds or fails.
    public void handleResult(AsyncResult result) {
        ResultChain chain = ResultChain.builder.chain(result);
        // The handler only receives the chain here; its callbacks are triggered when chain is
        // dispatched at the end.
        handler.invoke(chain);
        // Dispatched before the handler's chain, so the removal callbacks are triggered first.
        ResultChain.builder.chain(result)
            .whenSuccess(new ObserveRemover(liveData, this))
            .whenError(new ResultHandler(liveData, this))
            .dispatch();
        chain.dispatch();
    }

    @Override
    public void onChanged(Object p1) {
        // LiveData delivers untyped values; anything other than an AsyncResult fails here with
        // ClassCastException.
        handleResult((AsyncResult)p1);
    }
}
