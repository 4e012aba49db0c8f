package app.push

import com.fensanix.sdk.api.PushApi
import com.fensanix.sdk.model.pojo.push.Notification
import com.fensanix.sdk.model.pojo.push.NotificationJsonAdapter
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.push.handler.PushMessageHandler
import com.fensanix.sdk.support.async.Schedulers
import com.squareup.moshi.Moshi

/**
 * The SDK's push messages: the FCM data field `notification` holds `{body_loc_key, body_loc_args}`;
 * the message is shown by the handler for its key and the chat gets an unread mark.
 */
class PushProcessor(
    moshi: Moshi,
    private val pushMessageHandler: PushMessageHandler,
    private val schedulers: Schedulers,
    private val pushApi: PushApi,
    private val profileRepository: ProfileRepository,
    private val historyRepository: HistoryRepository
) {
    private val adapter = NotificationJsonAdapter(moshi)

    fun handleRemoteMessage(data: Map<String, String>): Boolean {
        val json = data[KEY_NOTIFICATION] ?: return false
        val notification: Notification = try {
            adapter.fromJson(json)
        } catch (e: Exception) {
            null
        } ?: return false
        if (profileRepository.getId().isNotEmpty()) historyRepository.setHasUnread(true)
        return pushMessageHandler.handle(notification.key, notification.args)
    }

    private companion object {
        const val KEY_NOTIFICATION = "notification"
    }
}
