package endpoint

import storage.KeyValueStorage
import java.net.URI
import javax.inject.Inject

/**
 * The chat's WebSocket address, made from the storage's endpoint setting (http becomes ws, https
 * becomes wss): `<endpoint>/chat/<widgetId>`, or the path the server gave (`atom/me.url.path`),
 * with `?client=<id>` once the server has named the client.
 */
class Endpoint @Inject constructor(private val storage: KeyValueStorage) {
    fun isConfigured(): Boolean = storage.widgetId.isNotBlank()

    fun uri(): URI {
        val base = URI(storage.endpoint.let { if (it.endsWith("/")) it else "$it/" })
        val scheme = if (base.scheme == "https") "wss" else "ws"
        val path = storage.urlPath.trimStart('/').ifEmpty { "chat/${storage.widgetId}" }
        val clientId = storage.loadId()
        val query = if (clientId.isEmpty()) null else "client=$clientId"
        return URI(scheme, null, base.host, base.port, base.path + path, query, null)
    }
}
