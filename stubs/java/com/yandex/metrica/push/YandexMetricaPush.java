// Stand-in for AppMetrica Push's entry point (com.yandex.android:mobmetricapushlib), which the registry does not
// serve: the members the app calls (its start, and the payload extra its launcher reads). The real init registers the push token with AppMetrica; here pushes
// reach the app only through its own Firebase messaging service (see MetricaMessagingService beside this package).
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    /** The extra under which a push's payload reaches the activity the push opens. */
    public static final String EXTRA_PAYLOAD = "com.yandex.metrica.push.extra.PAYLOAD";

    private YandexMetricaPush() {
    }

    public static void init(Context context) {
    }
}
