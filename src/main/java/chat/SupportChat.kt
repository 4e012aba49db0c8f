package chat

import android.content.Context
import app.injection.JivoSdkComponents
import com.fensanix.sdk.di.JivoSdkComponent
import com.fensanix.sdk.logger.Logger
import com.fensanix.sdk.model.pojo.CustomData
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.support.builders.ContactInfo
import com.google.firebase.messaging.RemoteMessage
import modules.DataModule
import support.SupportDialog

/**
 * The support chat as the app sees it: [init] once with the application, then configure the chat
 * (widget, header, contact info, custom fields) and hand over push tokens and push messages.
 */
object SupportChat {
    @JvmField
    val log = Logger()

    private var component: JivoSdkComponent? = null

    /** How the app presents the chat (header title, message, icon, colour). */
    @Volatile
    var supportDialog: SupportDialog? = null
        private set

    /** The chat header the app set: title, subtitle, photo URL. */
    @Volatile
    var header: Triple<String, String, String> = Triple("", "", "")
        private set

    @Volatile
    var helpUrl: String = ""
        private set

    @JvmStatic
    fun init(context: Context) {
        if (component == null) {
            component = JivoSdkComponents.builder().setAppModule(DataModule(context)).build()
        }
    }

    @JvmStatic
    fun component(): JivoSdkComponent = component ?: throw IllegalStateException("SupportChat.init was not called")

    @JvmStatic
    fun isInitialized(): Boolean = component != null

    @JvmStatic
    fun setSupportDialog(dialog: SupportDialog) {
        supportDialog = dialog
    }

    @JvmStatic
    fun setDialogInfo(dialog: SupportDialog) = setSupportDialog(dialog)

    @JvmStatic
    fun configure(dialog: SupportDialog) = setSupportDialog(dialog)

    @JvmStatic
    fun setConfig(dialog: SupportDialog) = setSupportDialog(dialog)

    /**
     * The chat channel to talk to. A non-empty [endpoint] replaces the chat server's base URL setting
     * and a non-empty [path] the WebSocket path; the app passes empty strings for the defaults.
     */
    @JvmStatic
    fun setWidget(widgetId: String, endpoint: String, path: String) {
        val storage = component().storage()
        if (storage.widgetId != widgetId) storage.urlPath = ""
        storage.widgetId = widgetId
        if (endpoint.isNotEmpty()) storage.endpoint = endpoint
        if (path.isNotEmpty()) storage.urlPath = path
    }

    /** The chat screen's header: title, subtitle and photo URL (empty for none). */
    @JvmStatic
    fun setTitle(title: String, subtitle: String, photo: String) {
        header = Triple(title, subtitle, photo)
    }

    @JvmStatic
    fun setDisplayInfo(title: String, subtitle: String, photo: String) = setTitle(title, subtitle, photo)

    /** A help page the chat may link to, with its title and description. */
    @JvmStatic
    fun setHelpUrl(url: String, title: String, description: String) {
        helpUrl = url
    }

    @JvmStatic
    fun setCustomData(customData: List<CustomData>) = component().contactFormRepository().setCustomFields(customData)

    @JvmStatic
    fun setContactInfo(contactInfo: ContactInfo) = component().contactFormRepository().saveContactInfo(contactInfo)

    /** Forgets the client's chat session (history, contact info, tokens), e.g. on sign-out. */
    @JvmStatic
    fun clear() {
        (component?.clearSessionUseCaseProvider()?.get() as? domain.ClearSessionUseCase)?.execute()
    }

    /** The device's new push token; it is registered for the client when the chat next connects. */
    @JvmStatic
    fun updatePushToken(token: String) {
        component?.storage()?.pushToken = token
    }

    /** Shows a chat push message (the FCM data has `u.jivosdk` true). */
    @JvmStatic
    fun handleRemoteMessage(remoteMessage: RemoteMessage): Boolean =
        component?.pushController()?.handleRemoteMessage(remoteMessage.data) ?: false

    /** Starts (or keeps) the chat's connection. */
    @JvmStatic
    fun startConnection(context: Context) {
        context.startService(JivoWebSocketService.intent(context, JivoWebSocketService.ACTION_START))
    }

    @JvmStatic
    fun stopConnection(context: Context) {
        context.startService(JivoWebSocketService.intent(context, JivoWebSocketService.ACTION_STOP))
    }
}
