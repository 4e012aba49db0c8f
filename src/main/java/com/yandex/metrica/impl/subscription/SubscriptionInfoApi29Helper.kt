package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.telephony.SubscriptionInfo

/**
 * From API 29 on, MCC and MNC come as strings; a value that is not a number gives null.
 */
@TargetApi(29)
object SubscriptionInfoApi29Helper {

    @JvmStatic
    fun getMcc(subscriptionInfo: SubscriptionInfo): Int? = subscriptionInfo.mccString?.toIntOrNull()

    @JvmStatic
    fun getMnc(subscriptionInfo: SubscriptionInfo): Int? = subscriptionInfo.mncString?.toIntOrNull()
}
