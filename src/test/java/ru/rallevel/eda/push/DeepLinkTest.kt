package ru.rallevel.eda.push

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment
import ru.rallevel.eda.push.PushTesting.route
import ru.rallevel.eda.ui.main.MainActivity

/** A link the manifest gives to MainActivity opens the company, the category or the kitchen's companies. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class DeepLinkTest {

    /** The link as the system sends it: a VIEW intent resolved through the manifest's filters. */
    private fun link(url: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val target = PushTesting.app.packageManager.resolveActivity(intent, 0)?.activityInfo ?: error("nothing opens $url")
        return intent.setClassName(target.packageName, target.name)
    }

    @Test
    fun linksOpenCompanyCategoryOrKitchen() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            // The app starts from a company link
            val start = link("https://eda.example/companies/3")
            assertEquals(MainActivity::class.java.name, start.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, start).setup()
            val routes = mutableListOf(route(PushTesting.nextStarted(main.get(), "the company")))
            // While it runs (singleTask), later links reach the same activity
            for (url in listOf("https://eda.example/company/1/12", "https://eda.example/companies/2#category_21", "https://eda.example/#/companies/5")) {
                main.newIntent(link(url))
                routes += route(PushTesting.nextStarted(main.get(), url))
            }
            assertEquals(
                listOf(
                    "CompanyActivity company_id=3",
                    "CategoryActivity ca_category_id=12 ca_company_id=1",
                    "CategoryActivity ca_category_id=21 ca_company_id=2",
                    "CompanyActivity company_id=5"
                ),
                routes
            )

            // A kitchen link: the company list shows that kitchen's companies, once it knows where the device is
            AppStart.closeAddressSheet(main.get())
            main.newIntent(link("https://eda.example/#/kitchen?id=1"))
            val list = main.get().findViewById<RecyclerView>(R.id.recycler)
            fun companies() = ((list.adapter as ListDelegationAdapter<*>).items as List<*>).filterIsInstance<Company>()
            AppStart.await("the kitchen's companies") { AppStart.gpsFix(); companies().isNotEmpty() && companies().all { 1 in it.kitchenIds } }
            // All of the kitchen's companies, open now or not: the two of kitchen 1
            (main.get().supportFragmentManager.findFragmentByTag("company_list_screen") as CompanyListFragment).presenter.onFilterChanged(1)
            AppStart.await("all of the kitchen's companies") { companies().map { it.id }.toSet() == setOf(1, 5) }
        } finally {
            server.stop()
        }
    }
}
