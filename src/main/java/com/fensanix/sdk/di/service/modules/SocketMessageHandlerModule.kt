package com.fensanix.sdk.di.service.modules

import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessageJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import messageevents.MessageEvents
import sockethandling.MessageTypeHandler
import sockethandling.SocketMessageHandler

/** Provides the incoming-frame dispatcher, its parser and the event log it writes to. */
class SocketMessageHandlerModule {
    fun provideEvents(messageEvents: MessageEvents): MessageEvents = messageEvents

    fun provideParser(moshi: Moshi): JsonAdapter<SocketMessage> = SocketMessageJsonAdapter(moshi)

    fun provideMessageHandler(
        handlers: Map<String, MessageTypeHandler>,
        events: MessageEvents,
        moshi: Moshi,
        parser: JsonAdapter<SocketMessage>
    ): SocketMessageHandler = SocketMessageHandler(handlers, events, moshi, parser)
}
