package ru.rallevel.eda.push

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import chat.SupportChat
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.model.data.service.EdaFirebaseMessagingService
import java.nio.file.Files
import kotlin.concurrent.thread

/**
 * Robolectric's JobScheduler keeps only the JobInfo of enqueued work; this one also keeps the work item,
 * so a test can run a JobIntentService's work as the system would (see [PushTesting.runEnqueuedWork]).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class RecordingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        synchronized(enqueued) { enqueued += job to work }
        return super.enqueue(job, work)
    }

    companion object {
        /** Process-wide, as JobIntentService keeps the JobScheduler it enqueues to in a static map. */
        val enqueued = mutableListOf<Pair<JobInfo, JobWorkItem>>()
    }
}

/** What the push and service tests share: app settings written before the start, pushes, notifications, jobs. */
object PushTesting {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Writes string settings into the app's SharedPreferences file [name] before the Application exists. */
    fun writePrefs(name: String, values: Map<String, String>) {
        val entries = values.entries.joinToString("\n") { (k, v) -> "    <string name=\"$k\">$v</string>" }
        val xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n$entries\n</map>\n"
        for (dir in listOf("ru.rallevel.eda-dataDir", "userDataDir")) {
            val file = RuntimeEnvironment.getTempDirectory().createIfNotExists(dir).resolve("shared_prefs").resolve("$name.xml")
            Files.createDirectories(file.parent)
            Files.write(file, xml.toByteArray())
        }
    }

    /**
     * Robolectric runs each test in a new Application but with the same classes, so process-wide state is left from
     * the tests before; a real process starts without it: no enqueued work, and a chat SDK facade with no component
     * (it keeps the one made for the first Application) and no screen settings. Call before the app starts.
     */
    fun newProcess() {
        synchronized(RecordingJobScheduler.enqueued) { RecordingJobScheduler.enqueued.clear() }
        // JobIntentService keeps its enqueuers, each with the JobScheduler it got, in a static map
        (JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        for ((field, value) in listOf("component" to null, "supportDialog" to null, "header" to Triple("", "", ""), "helpUrl" to "")) {
            SupportChat::class.java.getDeclaredField(field).apply { isAccessible = true }.set(SupportChat, value)
        }
    }

    /** The app's messaging service as FCM starts it. */
    fun messagingService(): ServiceController<EdaFirebaseMessagingService> =
        Robolectric.buildService(EdaFirebaseMessagingService::class.java).create()

    fun push(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("123456@fcm.googleapis.com").setData(mapOf(*data)).build()

    private val notificationManager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun notifications(): List<Notification> = shadowOf(notificationManager).allNotifications

    /** Waits for notification [id] to be shown. */
    fun awaitNotification(id: Int): Notification {
        AppStart.await("notification $id") { shadowOf(notificationManager).getNotification(id) != null }
        return shadowOf(notificationManager).getNotification(id)
    }

    /** Taps notification [id]: its PendingIntent is sent (and, as it auto-cancels, it goes); returns the intent started. */
    fun tapNotification(id: Int): Intent {
        val notification = awaitNotification(id)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.nextStartedActivity != null) Unit
        notification.contentIntent.send()
        if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(id)
        return started.nextStartedActivity ?: error("the notification opened nothing")
    }

    /** The next activity [from] started, waiting for it. */
    fun nextStarted(from: Activity, what: String): Intent {
        var intent: Intent? = null
        AppStart.await(what) { intent = shadowOf(from).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Where an intent goes, for asserts: the activity's simple name and its extras, e.g. "CompanyActivity company_id=1". */
    fun route(intent: Intent): String {
        val extras = intent.extras ?: return intent.component!!.className.substringAfterLast('.')
        @Suppress("DEPRECATION")
        val values = extras.keySet().sorted().joinToString(" ") { "$it=${extras.get(it)}" }
        return "${intent.component!!.className.substringAfterLast('.')} $values".trim()
    }

    /** The shown view (under [root]) whose text is [text]. */
    fun viewWithText(root: android.view.View, text: String): android.view.View? {
        if (!root.isShown) return null
        if (root is android.widget.TextView && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Runs the JobIntentService work enqueued so far, as JobScheduler would: the job's service handles each item off the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun runEnqueuedWork(): List<String> {
        val enqueued = RecordingJobScheduler.enqueued
        val works = synchronized(enqueued) { enqueued.toList().also { enqueued.clear() } }
        val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
        return works.map { (job, work) ->
            val controller = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create()
            var failure: Throwable? = null
            thread { try { handle.invoke(controller.get(), work.intent) } catch (e: Throwable) { failure = e } }.join()
            controller.destroy()
            failure?.let { throw it }
            job.service.className
        }
    }
}
