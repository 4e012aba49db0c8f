/*
 * Receives Firebase push messages and token changes and turns them into system notifications.
 * onCreate injects dependencies, then drives the MvpDelegate through create and attach, binding
 * the injected MessagePresenter to this service as its MessageView. onDestroy unwinds those steps
 * in reverse. Each incoming message goes to the presenter, and showNotification is the view method
 * that builds and posts the notification. A new token is queued to FirebaseTokenService for
 * backend registration and also passed to the support chat.
 */
package ru.rallevel.eda.model.data.service

import app.mapper.fromHtml

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import javax.inject.Inject

import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import logging.ErrorLogger

import chat.SupportChat

import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.message.MessagePresenter
import ru.rallevel.eda.presentation.message.MessageView
import ru.rallevel.eda.ui.main.MainActivity

class EdaFirebaseMessagingService : FirebaseMessagingService(), MessageView {

    //region Mvp...
    @InjectPresenter
    @Inject
    lateinit var presenter: MessagePresenter

    /**
     * Returns the injected instance, so Moxy uses the Dagger-built presenter rather than
     * constructing its own. The generated binder reads it through this method.
     */
    @ProvidePresenter
    fun providePresenter(): MessagePresenter = presenter

    /**
     * Lazy, so the delegate is built on first use in onCreate, after injection.
     */
    private val mvpDelegate: MvpDelegate<*> by lazy { MvpDelegate(this) }
    //endregion

    override fun showNotification(title: String, body: String, groupId: Int, intent: Intent?) {
        var pendingIntent: PendingIntent? = null
        // Uses the same channel id string the channel below is created with. From Android O on, a
        // notification posted to a channel that does not exist is not shown.
        val builder = NotificationCompat.Builder(this, getString(R.string.my_channel_id))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_eda))
                .setContentTitle(title)
                .setContentText(fromHtml(body))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(fromHtml(body)))
        // Without an intent, the notification gets no content action and opens nothing when
        // tapped.
        if (intent != null) {
            // setClass points whatever intent the caller built at MainActivity and keeps its
            // extras.
            intent.setClass(applicationContext, MainActivity::class.java)
            // groupId is the request code, so different groupIds give separate PendingIntents.
            // With the same groupId and a matching intent, FLAG_UPDATE_CURRENT replaces the extras
            // of the existing one.
            pendingIntent = PendingIntent.getActivity(this, groupId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            builder.setContentIntent(pendingIntent)
        }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating an existing channel again is allowed and keeps
        // the settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(getString(R.string.my_channel_id), getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
              .apply {
                setShowBadge(true)
                canShowBadge()
                enableLights(true)
                enableVibration(true)
                vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L)
              }
            manager.createNotificationChannel(notificationChannel)
        }
        // groupId is also the notification id, so a later message with the same groupId replaces
        // the earlier notification.
        manager.notify(groupId, builder.build())
    }

    //region Dagger...
    override fun onCreate() {
        // Injection must come before the delegate calls so the presenter field is set when Moxy
        // attaches.
        EdaApp.DAGGER.appComponent.also { appComponent -> appComponent.inject(this) }
        super.onCreate()
        //region Mvp...
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
        //endregion
    }
    //endregion

    //region Mvp...
    override fun onDestroy() {
        super.onDestroy()
        mvpDelegate.onDetach()
        mvpDelegate.onDestroyView()
        mvpDelegate.onDestroy()
    }
    //endregion

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        presenter.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        ErrorLogger.log("onNewToken")
        // Backend registration runs as a queued job in FirebaseTokenService, not inside this
        // callback.
        FirebaseTokenService.enqueue(applicationContext, Intent().apply { putExtra("token", token) })
        SupportChat.updatePushToken(token)
    }
}
