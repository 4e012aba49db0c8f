package ru.rallevel.eda.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import chat.SupportChat
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.ui.chat.JivoChatFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.push.PushTesting
import ru.rallevel.eda.ui.main.MainActivity
import ru.rallevel.eda.ui.main.profile.support_chat.SupportChatActivity
import stub.api.EdaStubServer
import stub.chat.ChatStubServer
import java.nio.file.Paths

/** The app started against both stand-ins, and the chat's WebSocket service run as the system runs a started service. */
class ChatTesting : AutoCloseable {
    val api: EdaStubServer = AppStart.startServer()
    val chat: ChatStubServer = ChatStubServer(Paths.get("stubs/data/chat-seed.json")).start(0)
    private var socketService: ServiceController<JivoWebSocketService>? = null

    /** Points the app at the API stand-in and the chat SDK at the chat stand-in (its endpoint setting), then starts the app. */
    fun launch(): MainActivity {
        AppStart.pointAppAt(api.baseUrl())
        PushTesting.writePrefs("jivo-sdk", mapOf("endpoint" to chat.baseUrl()))
        PushTesting.newProcess()
        return AppStart.launch().get().also { AppStart.closeAddressSheet(it) }
    }

    /** Profile -> Support chat: the profile tab's row opens the chat screen. */
    fun openChat(main: MainActivity): SupportChatActivity {
        main.openScreen("profile_screen")
        AppStart.settle(200)
        main.findViewById<android.view.View>(R.id.profile_support_chat).performClick()
        val screen = Robolectric.buildActivity(SupportChatActivity::class.java, PushTesting.nextStarted(main, "the chat screen")).setup().get()
        deliverServiceStarts()
        return screen
    }

    fun chatFragment(screen: Activity): JivoChatFragment =
        (screen as SupportChatActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<JivoChatFragment>().single()

    /** Delivers the startService calls the app made to the chat's WebSocket service (created on the first). */
    fun deliverServiceStarts() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var startId = 0
        while (true) {
            val intent: Intent = app.nextStartedService ?: return
            if (intent.component?.className != JivoWebSocketService::class.java.name) continue
            val service = socketService ?: Robolectric.buildService(JivoWebSocketService::class.java, intent).create().also { socketService = it }
            service.get().onStartCommand(intent, 0, ++startId)
        }
    }

    /** The chat's client id, once the server has named the client. */
    fun clientId(): String {
        AppStart.await("the chat's client id") { SupportChat.component().storage().loadId().isNotEmpty() }
        return SupportChat.component().storage().loadId()
    }

    /** The client's messages the chat screen lists. */
    fun clientMessages(screen: Activity): List<com.fensanix.sdk.model.pojo.message.Message> =
        (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as ListDelegationAdapter<*>).items.orEmpty()
            .filterIsInstance<app.state.ClientMessageEntry>().map { it.message }

    /** Types [text] into the chat's input and taps send. */
    fun send(screen: Activity, text: String) {
        val input = screen.findViewById<EditText>(R.id.inputText)
        input.requestFocus()
        input.setText(text)
        screen.findViewById<View>(R.id.inputButton).performClick()
        AppStart.settle(100)
    }

    /** The chat list's item view showing the layout's [id] (the list scrolled to its end first). */
    fun <T : View> chatItemView(screen: Activity, id: Int): T? {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(it - 1) }
        AppStart.settle(100)
        return (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<T>(id) }
    }

    /** The server stops seeing the client (the app's process, and with it its socket, has gone). */
    fun dropConnection() {
        socketService?.destroy()
        socketService = null
        AppStart.settle(300)
    }

    override fun close() {
        socketService?.destroy()
        chat.stop()
        api.stop()
    }
}
