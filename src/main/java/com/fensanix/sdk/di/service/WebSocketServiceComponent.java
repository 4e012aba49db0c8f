package com.fensanix.sdk.di.service;

import com.fensanix.sdk.socket.JivoWebSocketService;

/** The WebSocket service's part of the graph, one per service instance. */
public interface WebSocketServiceComponent {
    void inject(JivoWebSocketService service);
}
