package push

import chat.SupportChat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** The chat's FCM service: new tokens and the chat's push messages go to [SupportChat]. */
open class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        SupportChat.handleRemoteMessage(remoteMessage)
    }

    override fun onNewToken(token: String) {
        SupportChat.updatePushToken(token)
    }
}
