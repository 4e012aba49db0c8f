package storage

import android.content.Context
import android.content.SharedPreferences
import ru.rallevel.eda.R

/**
 * The SDK's persistent settings and session values (SharedPreferences "jivo-sdk"). The chat
 * server's base URL is the `endpoint` setting; its default comes from `R.string.chat_sdk_endpoint`.
 */
class KeyValueStorage(context: Context) {
    private val appContext = context.applicationContext
    private val prefs: SharedPreferences = appContext.getSharedPreferences("jivo-sdk", Context.MODE_PRIVATE)

    private fun string(key: String): String = prefs.getString(key, "") ?: ""
    private fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** Base URL of the chat server for REST and WebSocket, e.g. `http://127.0.0.1:8090/`. */
    var endpoint: String
        get() = prefs.getString(KEY_ENDPOINT, null) ?: appContext.getString(R.string.chat_sdk_endpoint)
        set(value) = put(KEY_ENDPOINT, value)

    /** The chat channel (widget) id the app configures; until it does, the app's `R.string.jivo_widget_id`. */
    var widgetId: String
        get() = prefs.getString("widget_id", null) ?: appContext.getString(R.string.jivo_widget_id)
        set(value) = put("widget_id", value)

    /** The path the server gave for this client (`atom/me.url.path`), added to the WebSocket URL. */
    var urlPath: String
        get() = string("url_path")
        set(value) = put("url_path", value)

    var pushToken: String
        get() = string("push_token")
        set(value) = put("push_token", value)

    /** Pending client messages, as a JSON array of socket messages. */
    var pendingMessages: String
        get() = string("pending_messages")
        set(value) = put("pending_messages", value)

    /** The contact info the app set, as JSON; sent to the server once connected. */
    var contactInfo: String
        get() = string("contact_info")
        set(value) = put("contact_info", value)

    /** The app's custom fields, as JSON. */
    var customData: String
        get() = string("custom_data")
        set(value) = put("custom_data", value)

    var hasSentContactInfo: Boolean
        get() = prefs.getBoolean("contact_info_sent", false)
        set(value) = prefs.edit().putBoolean("contact_info_sent", value).apply()

    var lastReadMessageId: String
        get() = string("last_read_msg_id")
        set(value) = put("last_read_msg_id", value)

    /** This installation's id for push registration, made once. */
    val deviceId: String
        get() = string("device_id").ifEmpty { java.util.UUID.randomUUID().toString().also { put("device_id", it) } }

    fun loadId(): String = string("client_id")

    fun saveId(id: String) = put("client_id", id)

    /** The chat being rated: set when the server asks for a rating, emptied once it is sent. */
    fun setRatingChatId(chatId: String) = put("rating_chat_id", chatId)

    fun getChatId(): String = string("rating_chat_id")

    /** Forgets the session (client id, path, pending messages, contact state); keeps the settings. */
    fun clearSession() {
        prefs.edit()
            .remove("client_id").remove("url_path").remove("pending_messages")
            .remove("rating_chat_id").remove("contact_info_sent").remove("last_read_msg_id")
            .apply()
    }

    private companion object {
        const val KEY_ENDPOINT = "endpoint"
    }
}
