/*
 * Decides what happens after a WebSocket failure. A connect error goes to the retry callback; the
 * fallback runs when no retry callback exists, when it returns false, or for any other error type.
 * Callbacks are set first, then handleConnectError runs once. With a null exception it does
 * nothing.
 */
package app.ralvino.socket;

import com.neovisionaries.ws.client.WebSocketException;

import kotlin.jvm.functions.Function0;

import com.neovisionaries.ws.client.WebSocketError;

public final class SocketConnectErrorHandler {
    private Function0<Boolean> retryHandler;
    private final WebSocketException exception;
    private Function0<?> fallbackHandler;

    public SocketConnectErrorHandler(WebSocketException webSocketException) {
        this.exception = webSocketException;
    }

    public final void setRetryHandler(Function0<Boolean> retryHandler) {
        this.retryHandler = retryHandler;
    }

    public final void setFallbackHandler(Function0<?> consumer) {
        this.fallbackHandler = consumer;
    }

    public final void handleConnectError() {
        boolean handled;
        Function0<?> fallback;
        WebSocketException webSocketException = this.exception;
        if (webSocketException != null) {
            // Only connect errors go to the retry handler; the fallback runs unless it reports them as handled.
            if (webSocketException.getError() == WebSocketError.SOCKET_CONNECT_ERROR) {
                Function0<Boolean> retry = this.retryHandler;
                if (retry != null) {
                    handled = retry.invoke().booleanValue();
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
            // The fallback is read only when nothing has handled the error; if no fallback is set,
            // the error is dropped without any action.
            if (!handled && (fallback = this.fallbackHandler) != null) {
                fallback.invoke();
            }
        }
    }
}
