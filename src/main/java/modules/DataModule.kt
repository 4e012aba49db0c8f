package modules

import android.content.Context
import app.markdown.StrikethroughPlugin
import app.sdk.SdkContext
import chat.SupportChat
import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.socket.transmitter.Transmitter
import com.fensanix.sdk.support.async.Schedulers
import io.noties.markwon.Markwon
import socket.event.LogWriter
import storage.KeyValueStorage
import transport.SocketTransport

/** The SDK's basics, made from the app's context. */
class DataModule(context: Context) {
    private val appContext = context.applicationContext

    fun provideSdkContext(): SdkContext = SdkContext(appContext)

    fun provideStorage(): KeyValueStorage = KeyValueStorage(appContext)

    fun provideSchedulers(): Schedulers = Schedulers()

    fun provideLogger(logWriter: LogWriter): Logger = SupportChat.log.also { it.addWriter(logWriter::write) }

    /** Renders the agents' rich (Markdown) messages. */
    fun provideTextFormatter(): Markwon = Markwon.builder(appContext).usePlugin(StrikethroughPlugin.create()).build()

    fun provideTransmitter(transport: SocketTransport): Transmitter = Transmitter(transport)
}
