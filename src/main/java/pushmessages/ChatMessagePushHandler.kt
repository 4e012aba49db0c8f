package pushmessages

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.sdk.SdkContext
import com.fensanix.sdk.push.handler.PushHandler
import com.fensanix.sdk.support.async.Schedulers
import ru.rallevel.eda.R
import javax.inject.Inject

/** Shows a chat message (agent name, text) as a notification on the SDK's channel. */
class ChatMessagePushHandler @Inject constructor(
    private val sdkContext: SdkContext,
    private val schedulers: Schedulers
) : PushHandler {
    override fun handle(args: List<String>) {
        val context = sdkContext.appContext
        val title = args.getOrNull(0).orEmpty().ifEmpty { context.getString(R.string.chat_sdk_notification_title) }
        val text = args.getOrNull(1).orEmpty()
        schedulers.main.execute {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL, context.getString(R.string.chat_sdk_notification_title), NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
            val notification = NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.chat_sdk_ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build()
            manager.notify(NOTIFICATION_ID, notification)
        }
    }

    private companion object {
        const val CHANNEL = "support_chat"
        const val NOTIFICATION_ID = 7301
    }
}
