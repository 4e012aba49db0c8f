package ru.rallevel.eda.browse

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.ui.company.reviews.CompanyReviewsFragment
import stub.api.EdaStubServer
import java.nio.file.Files
import java.nio.file.Paths

/**
 * A company's page shows its menu categories, its reviews page by page (20 a page) and its info: work times
 * and phones; a phone's call, once confirmed, opens the dialler. Opened again soon, the page finds its menu fresh.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompanyPageTest {

    /** The seed with 23 more reviews of Суши Север (which has 2): two pages of reviews. */
    private fun seedWithReviews(): java.nio.file.Path {
        val seed = JsonParser.parseString(String(Files.readAllBytes(Paths.get("stubs/data/eda-seed.json")))).asJsonObject
        for (i in 1..23) seed.getAsJsonArray("reviews").add(JsonObject().apply {
            addProperty("companyId", 2); addProperty("name", "Гость $i"); addProperty("text", "Отзыв $i")
            addProperty("rate", 5); addProperty("createDate", "01.05.2024"); add("tags", com.google.gson.JsonArray())
        })
        return Files.createTempFile("eda-seed", ".json").also { Files.write(it, seed.toString().toByteArray()) }
    }

    @Test
    fun companyPageShowsMenuReviewsAndInfo() {
        val server = EdaStubServer(seedWithReviews()).apply { start(0) }
        try {
            val main = Browse.start(server)
            Browse.tap(main.get(), "Работают сейчас")
            Browse.choose("Все")
            val controller = Browse.openCompany(main.get(), main, "Суши Север")
            val company = controller.get() as AppCompatActivity

            // The menu's categories
            AppStart.await("the categories") { AppStart.visibleTexts(company).containsAll(listOf("Роллы", "Сеты", "Супы и напитки")) }

            // Reviews (their tab): the first page, then the next one as the user scrolls down
            Browse.tap(company, "Отзывы")
            AppStart.settle(500)
            val reviews = company.supportFragmentManager.fragments.filterIsInstance<CompanyReviewsFragment>().single()
                .requireView().findViewById<RecyclerView>(R.id.recycler)
            AppStart.await("the first page") { reviews.adapter!!.itemCount >= 20 }
            assertTrue(AppStart.visibleTexts(company).containsAll(listOf("Олег", "Светлана")))
            for (position in 0 until 20) {
                reviews.scrollToPosition(position)
                AppStart.settle(50)
            }
            AppStart.await("the second page") { reviews.adapter!!.itemCount == 25 }
            reviews.scrollToPosition(24)
            AppStart.settle(300)
            assertTrue(AppStart.visibleTexts(company).toString(), "Гость 23" in AppStart.visibleTexts(company))

            // Info: work times (closed on Monday, a lunch break) and phones
            Browse.tap(company, "О ресторане")
            AppStart.settle(500)
            val info = AppStart.visibleTexts(company)
            assertTrue(info.toString(), info.containsAll(listOf("ПН", "Закрыто", "ВТ", "11:00 - 23:00", "обед 15:00 - 15:30", "+74112402001")))

            // A call, confirmed, opens the dialler
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
            val call = Intent(Intent.ACTION_CALL, Uri.parse("tel:+74112402001"))
            shadowOf(app.packageManager).addResolveInfoForIntent(call, ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.android.dialer"; name = "Dialer" }
            })
            Browse.tap(company, "+74112402001")
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(shadowOf(dialog).toString(), dialog.isShowing)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.settle(300)
            val started = shadowOf(company).nextStartedActivity
            assertEquals(Intent.ACTION_CALL, started?.action)
            assertEquals("tel:+74112402001", started.data.toString())

            // Opened again within two hours: the stored menu is fresh, so nothing is reloaded, and that is no error
            Browse.pressBack(controller, main)
            ShadowLog.clear()
            Browse.openCompany(main.get(), main, "Суши Север")
            AppStart.await("the menu checked") { ShadowLog.getLogsForTag("Eda").any { it.msg == "Обновление блюд..." } }
            assertTrue(ShadowLog.getLogsForTag("Eda").none { it.throwable is NoSuchElementException })
        } finally {
            server.stop()
        }
    }
}
