package app.adapters

import android.app.Application
import com.google.gson.Gson
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rallevel.eda.entity.Company

/** Which card a company gets in the company list: the background card only while backgrounds are shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyCardChoiceTest {

    private val plainCard = CompanyAdapter {}
    private val backgroundCard = CompanyWithBackgroundAdapter {}
    // the company list adds the plain card first, then the background one
    private val adapter = ListDelegationAdapter<List<Any>>(plainCard, backgroundCard).also {
        it.items = listOf(company("""{"id":1,"backgroundUrl":"http://127.0.0.1/bg.png"}"""), company("""{"id":2}"""))
    }

    private fun company(json: String) = Gson().fromJson(json, Company::class.java)

    @Test
    fun backgroundsShownGiveTheBackgroundCardOnlyToCompaniesWithOne() {
        plainCard.hideWithoutBackground = true
        backgroundCard.showBackgroundImages = true
        assertEquals(listOf(1, 0), listOf(adapter.getItemViewType(0), adapter.getItemViewType(1)))

        plainCard.hideWithoutBackground = false
        backgroundCard.showBackgroundImages = false
        assertEquals(listOf(0, 0), listOf(adapter.getItemViewType(0), adapter.getItemViewType(1)))
    }
}
