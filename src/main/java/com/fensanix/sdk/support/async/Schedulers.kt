package com.fensanix.sdk.support.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's threads: one repository thread that applies state changes in order, a pool for network
 * and disk work, and the main thread for the UI.
 */
class Schedulers {
    val repository: ExecutorService = Executors.newSingleThreadExecutor { r -> Thread(r, "sdk-repository").apply { isDaemon = true } }
    val io: ExecutorService = Executors.newCachedThreadPool { r -> Thread(r, "sdk-io").apply { isDaemon = true } }
    val main: Executor = Executor { r -> Handler(Looper.getMainLooper()).post(r) }
}
