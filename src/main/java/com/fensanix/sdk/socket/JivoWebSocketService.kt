package com.fensanix.sdk.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.ralvino.socket.WebSocketErrors
import app.sdk.SdkContext
import chat.SupportChat
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule
import com.fensanix.sdk.di.service.modules.StateModule
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule
import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketException
import com.neovisionaries.ws.client.WebSocketFactory
import com.neovisionaries.ws.client.WebSocketFrame
import domain.ClearChatUseCase
import endpoint.Endpoint
import socket.event.SocketEvent
import sockethandling.SocketMessageHandler
import statemachine.ServiceStateMachine
import states.ServiceContext
import transport.SocketTransport
import javax.inject.Provider

/**
 * Keeps the chat's WebSocket: a state machine decides when to connect, reconnect or stop; incoming
 * frames go to the [SocketMessageHandler]. Started with [ACTION_START], stopped with [ACTION_STOP].
 */
class JivoWebSocketService : Service(), ServiceContext {
    @JvmField var a: Provider<Endpoint>? = null
    @JvmField var b: SocketMessageHandler? = null
    @JvmField var c: ServiceStateMachine? = null
    @JvmField var d: Logger? = null
    @JvmField var e: Transmitter? = null
    @JvmField var f: SdkContext? = null
    @JvmField var g: ContactFormRepository? = null
    @JvmField var h: ChatStateRepository? = null
    @JvmField var i: ClearChatUseCase? = null

    private val main = Handler(Looper.getMainLooper())
    private var socket: WebSocket? = null

    override fun onCreate() {
        super.onCreate()
        SupportChat.component().webSocketServiceComponent(WebSocketServiceModule(this), StateModule(), SocketMessageHandlerModule())
            .inject(this)
        c?.transmitter = e
        e?.setSentListener { text -> b?.events?.let { it.post(SocketEvent.Sent(id = it.nextId(), message = text)) } }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_STOP -> c?.stop()
            ACTION_RESTART -> c?.restart()
            else -> c?.start()
        }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        disconnect()
        super.onDestroy()
    }

    override fun isConfigured(): Boolean = a?.get()?.isConfigured() == true

    override fun connect() {
        disconnect()
        val uri = a!!.get().uri()
        d?.debug("Connecting to $uri")
        b?.events?.let { it.post(SocketEvent.Connecting(id = it.nextId(), uri = uri)) }
        val transport = e!!.transport
        val ws = WebSocketFactory().setConnectionTimeout(CONNECT_TIMEOUT).createSocket(uri)
        ws.addListener(object : WebSocketAdapter() {
            override fun onConnected(websocket: WebSocket, headers: MutableMap<String, MutableList<String>>?) {
                transport.attach(websocket)
                b?.events?.let { it.post(SocketEvent.Connected(id = it.nextId())) }
                main.post { c?.onConnected() }
            }

            override fun onTextMessage(websocket: WebSocket, text: String) {
                main.post { b?.handle(text) }
            }

            override fun onDisconnected(websocket: WebSocket, serverCloseFrame: WebSocketFrame?, clientCloseFrame: WebSocketFrame?, closedByServer: Boolean) {
                transport.detach()
                val code = serverCloseFrame?.closeCode ?: clientCloseFrame?.closeCode ?: 0
                val reason = serverCloseFrame?.closeReason ?: clientCloseFrame?.closeReason ?: ""
                b?.events?.let { it.post(SocketEvent.Disconnected(id = it.nextId(), code = code, reason = reason)) }
                if (websocket === socket) main.post { c?.onDisconnected(code, reason) }
            }

            override fun onConnectError(websocket: WebSocket, exception: WebSocketException) {
                b?.events?.let { it.post(SocketEvent.Error(id = it.nextId(), cause = exception)) }
                d?.warn(exception, "WebSocket connect error")
                WebSocketErrors.build(exception) { handler ->
                    handler.setRetryHandler { main.post { c?.onError(true, exception.message.orEmpty()) }; true }
                    handler.setFallbackHandler { main.post { c?.onError(false, exception.message.orEmpty()) } }
                }
            }
        })
        socket = ws
        ws.connectAsynchronously()
    }

    override fun disconnect() {
        val current = socket ?: return
        socket = null
        e?.transport?.detach()
        current.disconnect()
    }

    override fun stopService() = stopSelf()

    companion object {
        const val ACTION_START = "com.fensanix.sdk.socket.START"
        const val ACTION_STOP = "com.fensanix.sdk.socket.STOP"
        const val ACTION_RESTART = "com.fensanix.sdk.socket.RESTART"
        private const val CONNECT_TIMEOUT = 10_000

        fun intent(context: Context, action: String): Intent =
            Intent(context, JivoWebSocketService::class.java).setAction(action)
    }
}
