/*
 * Sets up app-wide services when the Android process starts. onCreate checks whether it is running
 * in the main process, the one named after the package. Only there does it fill the companion's
 * shared preferences and dependency component, and set up error logging, the push token, the HTTP
 * cache and the support chat. Analytics starts in every process, but its push module starts only
 * in the main one. The companion fields are lateinit, so reading them before onCreate in the main
 * process, or at all in other processes, throws.
 */
package ru.rallevel.eda

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.appcompat.app.AppCompatDelegate
import app.orders.view.DebugPrefs
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.fensanix.sdk.model.pojo.CustomData
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.push.YandexMetricaPush
import cache.HttpCache
import bootstrap.Bootstrap
import chat.SupportChat
import reporting.ErrorTree
import logging.ErrorLogger
import support.SupportDialog
import prefs.AppPreferences
import app.di.main.AppComponent2

class EdaApp : Application() {

    companion object {
        lateinit var prefs: AppPreferences

        lateinit var debugPrefs: DebugPrefs

        lateinit var DAGGER: AppComponent2
    }

    override fun onCreate() {
        super.onCreate()
        // Order matters here: initDagger reads debugPrefs and prefs, so both of their init calls
        // must come before it.
        if(isMainProcess()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            initSupport()
            initPrefs()
            initDebugPrefs()
            initDagger()
            initBootstrap()
            initFcmToken()
            initHttpCache()
            initJivo()
        }
        // This call sits outside the main-process checks, so every process of the app activates
        // analytics.
        initYandexMetrica()
        if(isMainProcess()) {
            initYandexPush()
        }
    }

    private fun initSupport() {
        ErrorLogger.plant(ErrorTree())
    }

    private fun initPrefs() {
        prefs = AppPreferences(this)
    }

    private fun initDebugPrefs() {
        debugPrefs = DebugPrefs(this)
    }

    private fun initDagger() {
        DAGGER = AppComponent2(
            this,
            debugPrefs,
            prefs
        )
    }

    private fun initBootstrap() {
        Bootstrap.init(this)
    }

    private fun initFcmToken() {
        // Firebase starts from its manifest provider before onCreate; where providers are not run (Robolectric)
        // it starts here (a no-op when it is already up).
        FirebaseApp.initializeApp(this)
        val prefs = this.getSharedPreferences("auth_data", 0)
        var token: String = ""
        // The listener completes after this method returns. Only then is the token saved to
        // auth_data, and it becomes the Crashlytics user id only when no phone number is stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                token = it.result!!
                prefs.edit().putString("fcm_token", token).apply()
                if (prefs.getString("auth_phone", null) == null) FirebaseCrashlytics.getInstance().setUserId(token)
            }
        }
        // This runs before the token request finishes, and a stored phone number takes precedence
        // as the Crashlytics user id.
        prefs.getString("auth_phone", null)?.let { phone ->
            FirebaseCrashlytics.getInstance().setUserId(phone)
        } ?: FirebaseCrashlytics.getInstance().setUserId(token)
    }

    private fun initHttpCache() {
        HttpCache.getInstance().setMaxCacheSize(31457280L) // 30MB
        // The cleanup size is set below the maximum, and both values are in bytes, so 20971520 =
        // 20 × 1024 × 1024.
        HttpCache.getInstance().setCleanupCacheSize(20971520L) // 20MB
        HttpCache.getInstance().setCacheDir(cacheDir)
    }

    private fun initJivo() {
        SupportChat.init(this)
        val supportDialogInfo = SupportDialog.SupportDialogBuilder()
            .setTitle(R.string.jivo_express_info_title)
            .setMessage(R.string.jivo_express_message_body)
            .setIcon(R.drawable.button_mail)
            .setColor(R.color.colorAccent)
            .build()
        SupportChat.setDialogInfo(supportDialogInfo)

        val helpUrl = getString(R.string.help_url)
        SupportChat.setHelpUrl(helpUrl, "", "")
        // Attaches the OS release and the app version to support chats as labelled fields.
        SupportChat.setCustomData(listOf(
            CustomData("Android ${Build.VERSION.RELEASE}", "ОС", "", ""),
            CustomData("EdaYkt 2.20.0", "версия приложения", "", "")
        ))
    }

    private fun isMainProcess(): Boolean {
        // A secondary process has a different name, and a pid missing from the running list gives
        // null, so both cases count as not main.
        return packageName == getCurrentProcessName()
    }

    private fun getCurrentProcessName(): String? {
        val pid = Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans the running processes for the entry whose pid matches this process.
        for (processInfo in manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }

    private fun initYandexPush() {
        YandexMetricaPush.init(applicationContext)
    }

    private fun initYandexMetrica() {
        val builder = YandexMetricaConfig.newConfigBuilder("00000000-0000-0000-0000-000000000000")
        builder
            .withNativeCrashReporting(false)
            .withCrashReporting(false)
        val config = builder.build()
        YandexMetrica.activate(this, config)
        YandexMetrica.enableActivityAutoTracking(this)
    }

}
