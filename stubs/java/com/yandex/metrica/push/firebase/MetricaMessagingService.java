// Stand-in for AppMetrica Push's Firebase service (com.yandex.android:mobmetricapushlib), which the registry does
// not serve: the members the app calls. A push is AppMetrica's when its data carries the "yamp" payload; this
// stand-in recognises such pushes and does not show them (AppMetrica's own notification handling is not built).
package com.yandex.metrica.push.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MetricaMessagingService extends FirebaseMessagingService {

    /** The data key AppMetrica puts its push payload under. */
    public static final String PAYLOAD_KEY = "yamp";

    public static boolean isNotificationRelatedToSDK(RemoteMessage remoteMessage) {
        return remoteMessage != null && remoteMessage.getData().containsKey(PAYLOAD_KEY);
    }

    /** Takes an AppMetrica push; the stand-in drops it. */
    public void processPush(Context context, RemoteMessage remoteMessage) {
    }
}
