package com.yandex.metrica.impl.subscription

import android.content.Context
import android.os.Build
import android.util.Log

/**
 * Calls into a system service so that a missing service or any exception gives null instead of
 * reaching the caller.
 */
object SafeExecutor {

    /**
     * Looks the service up by name on the context and applies the action to it. Returns null when
     * the service is not there or the lookup or the action throws; the failure is logged under
     * the service's description.
     */
    @JvmStatic
    fun <T> executeSafely(
        action: (T) -> Any?,
        context: Context,
        serviceName: String,
        whileWhat: String,
        serviceDescription: String
    ): Any? = try {
        @Suppress("UNCHECKED_CAST")
        val service = context.getSystemService(serviceName) as T?
        if (service == null) null else action(service)
    } catch (t: Throwable) {
        Log.w(serviceDescription, "Exception while $whileWhat", t)
        null
    }

    @JvmStatic
    fun isApiLevelAtLeast(apiLevel: Int): Boolean = Build.VERSION.SDK_INT >= apiLevel
}
