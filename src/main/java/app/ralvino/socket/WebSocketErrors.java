/*
 * Wraps the exception in a SocketConnectErrorHandler, lets the builder callback set its handlers,
 * then runs handleConnectError immediately. Handlers set after build returns are never used.
 */
package app.ralvino.socket;

import com.neovisionaries.ws.client.WebSocketException;

import kotlin.jvm.functions.Function1;

public abstract class WebSocketErrors {
    public static final void build(WebSocketException webSocketException, Function1<? super SocketConnectErrorHandler, ?> builder) {
        SocketConnectErrorHandler socketConnectErrorHandler = new SocketConnectErrorHandler(webSocketException);
        builder.invoke(socketConnectErrorHandler);
        socketConnectErrorHandler.handleConnectError();
    }
}
