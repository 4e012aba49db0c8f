/*
 * Reads the device's active SIM subscriptions through SubscriptionManager and turns each one into
 * a SubscriptionData holding MCC, MNC, data roaming state and carrier name.
 */
package com.yandex.metrica.impl.subscription

import android.annotation.TargetApi
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import com.yandex.metrica.DoNotInline

@TargetApi(23)
@DoNotInline
object SubscriptionInfoHelper {

    @JvmStatic
    fun getActiveSubscriptionInfoList(context: Context): List<SubscriptionData> {
        // The untyped SafeExecutor result is cast to a nullable list, so a null result gives an
        // empty list through orEmpty rather than failing.
        val subscriptionManager = SafeExecutor.executeSafely(
            { manager: SubscriptionManager -> manager.activeSubscriptionInfoList },
            context,
            Context.TELEPHONY_SUBSCRIPTION_SERVICE,
            "getting active subcription info list",
            "SubscriptionManager"
        ) as List<SubscriptionInfo>?
        return subscriptionManager.orEmpty().map { subscriptionInfo ->
            SubscriptionData(
                // From API 29 on, MCC and MNC are read through a separate helper
                mcc = if (SafeExecutor.isApiLevelAtLeast(29)) SubscriptionInfoApi29Helper.getMcc(subscriptionInfo) else subscriptionInfo.mcc,
                mnc = if (SafeExecutor.isApiLevelAtLeast(29)) SubscriptionInfoApi29Helper.getMnc(subscriptionInfo) else subscriptionInfo.mnc,
                isRoaming = subscriptionInfo.dataRoaming == SubscriptionManager.DATA_ROAMING_ENABLE,
                carrier = subscriptionInfo.carrierName?.toString()
            )
        }
    }
}
