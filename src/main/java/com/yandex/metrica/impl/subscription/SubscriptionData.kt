package com.yandex.metrica.impl.subscription

/**
 * One active SIM subscription as SubscriptionInfoHelper reads it.
 */
data class SubscriptionData(
    val mcc: Int?,
    val mnc: Int?,
    val isRoaming: Boolean,
    val carrier: String?
)
