package ru.rallevel.eda.push

import android.Manifest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.rallevel.eda.AppStart
import ru.rallevel.eda.R
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.model.data.service.CallService
import ru.rallevel.eda.ui.company.CompanyActivity
import ru.rallevel.eda.ui.company.info.CompanyInfoFragment
import ru.rallevel.eda.ui.main.company_list.CompanyListFragment

/** Calling a company from its info page has CallService send the call-back request, which the server stores. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [RecordingJobScheduler::class])
class CallBackTest {

    @Test
    fun callingACompanySendsTheCallBackRequest() {
        val server = AppStart.startServer()
        try {
            AppStart.pointAppAt(server.baseUrl())
            PushTesting.newProcess()
            val main = AppStart.launch().get()
            shadowOf(main.application).grantPermissions(Manifest.permission.CALL_PHONE)
            val list = main.supportFragmentManager.findFragmentByTag("company_list_screen") as CompanyListFragment
            AppStart.await("the catalogue") { AppStart.visibleTexts(main).contains("Пельменная «Тайга»") }
            AppStart.closeAddressSheet(main)

            // The company's page, its info tab: tap the delivery phone and confirm the call
            val recycler = main.findViewById<RecyclerView>(R.id.recycler)
            list.presenter.onCompanyClick(((recycler.adapter as ListDelegationAdapter<*>).items as List<*>).filterIsInstance<Company>().first { it.id == 1 })
            val company = Robolectric.buildActivity(CompanyActivity::class.java, PushTesting.nextStarted(main, "the company")).setup().get()
            company.findViewById<ViewPager>(R.id.pager).currentItem = 1
            val info = company.supportFragmentManager.fragments.filterIsInstance<CompanyInfoFragment>().single()
            AppStart.await("the company's phones") { PushTesting.viewWithText(info.requireView(), "+74112401001") != null }
            PushTesting.viewWithText(info.requireView(), "+74112401001")!!.performClick()
            AppStart.settle(200)
            val dialog = info.childFragmentManager.findFragmentByTag("call_confirm_dialog") as DialogFragment
            (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.settle(200)

            assertEquals(listOf(CallService::class.java.name), PushTesting.runEnqueuedWork())
            val request = server.callRequests().single()
            assertEquals(1, request.get("companyId").asInt)
            assertEquals("+74112401001", request.get("to").asString)
        } finally {
            server.stop()
        }
    }
}
