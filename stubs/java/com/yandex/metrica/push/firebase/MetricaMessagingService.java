// Stand-in for AppMetrica Push's Firebase service (com.yandex.android:mobmetricapushlib), which the registry does
// not serve: the members the app calls. A push is AppMetrica's when its data carries the "yamp" payload; the
// stand-in shows it as AppMetrica does: a notification whose tap opens the app's launcher activity with the push's
// payload (the campaign's additional data) in YandexMetricaPush.EXTRA_PAYLOAD. AppMetrica's own encoding of "yamp"
// is internal to its library; the stand-in reads a JSON object with readable keys:
// {"id": notification id (int), "title", "text", "payload": the string handed to the app}.
package com.yandex.metrica.push.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.yandex.metrica.push.YandexMetricaPush;

import org.json.JSONException;
import org.json.JSONObject;

public class MetricaMessagingService extends FirebaseMessagingService {

    /** The data key AppMetrica puts its push payload under. */
    public static final String PAYLOAD_KEY = "yamp";
    /** The notification channel AppMetrica's pushes are shown on. */
    public static final String CHANNEL_ID = "yandex_metrica_push";

    public static boolean isNotificationRelatedToSDK(RemoteMessage remoteMessage) {
        return remoteMessage != null && remoteMessage.getData().containsKey(PAYLOAD_KEY);
    }

    /** Shows an AppMetrica push; tapping it opens the launcher with the payload extra. */
    public void processPush(Context context, RemoteMessage remoteMessage) {
        JSONObject push;
        try {
            push = new JSONObject(remoteMessage.getData().get(PAYLOAD_KEY));
        } catch (JSONException | NullPointerException e) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        int id = push.optInt("id", push.toString().hashCode());
        if (push.has("payload")) {
            launch.putExtra(YandexMetricaPush.EXTRA_PAYLOAD, push.optString("payload"));
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "AppMetrica Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent intent = PendingIntent.getActivity(context, id, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(push.optString("title"))
                .setContentText(push.optString("text"))
                .setAutoCancel(true)
                .setContentIntent(intent)
                .build());
    }
}
