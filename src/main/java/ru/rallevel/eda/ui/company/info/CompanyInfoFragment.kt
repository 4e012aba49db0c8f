/*
 * Shows a company's details screen: text sections, a payment line, a list of phone numbers and a
 * list of work times, filled in when the presenter calls showCompany and showWorkTimes. Dagger
 * injects the presenter in onCreate, and providePresenter hands that same instance to Moxy.
 * Tapping a phone row tracks an event and opens a CallDialog. Placing a call through call starts
 * CallService and dials. If CALL_PHONE is not granted, call first asks for it and
 * onRequestPermissionsResult finishes the call.
 */
package ru.rallevel.eda.ui.company.info

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import app.adapters.SpacingItemDecoration
import adapters.PhoneAdapter as PhoneDelegate
import adapters.WorkTimeAdapter as WorkTimeDelegate
import app.mapper.getColor
import app.mapper.setHtmlText
import app.mapper.setVisible
import javax.inject.Inject
import logging.ErrorLogger
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import app.binding2.DetailsScrollBinding
import ru.rallevel.eda.entity.Company
import ru.rallevel.eda.entity.Phone
import ru.rallevel.eda.entity.WorkTime
import ru.rallevel.eda.model.data.service.CallService
import ru.rallevel.eda.presentation.company.info.CompanyInfoPresenter
import ru.rallevel.eda.presentation.company.info.CompanyInfoView
import ru.rallevel.eda.ui.global.CallDialog
import ru.rallevel.eda.ui.global.views.NoScrollLinearLayoutManager
import viewbinding.FragmentViewBindingDelegate

class CompanyInfoFragment : BaseFragment(), CompanyInfoView, CallDialog.OnClickListener {
    /**
     * Filled by Dagger in onCreate and then returned by providePresenter, so Moxy works with the
     * injected instance rather than building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CompanyInfoPresenter

    @ProvidePresenter
    fun providePresenter(): CompanyInfoPresenter = presenter
    // region view
    private val layoutResId: Int = R.layout.details_scroll
    private val binding: DetailsScrollBinding by FragmentViewBindingDelegate(this, DetailsScrollBinding::class)
    // end region

    private val phoneAdapter = PhoneAdapter()
    private val workTimeAdapter = WorkTimeAdapter()

    /**
     * Null until showCompany runs; call and onRequestPermissionsResult both read its id with !!,
     * so they need it to be set.
     */
    private var company: Company? = null

    override val layoutId: Int get() = layoutResId

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so presenter is set before any base-class code in onCreate
        // can reach providePresenter; when companyComponent is null nothing is injected and
        // presenter stays uninitialized.
        EdaApp.DAGGER.companyComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Phone list: uses NoScrollLinearLayoutManager plus a transparent SpacingItemDecoration of
        // item_spacing pixels between rows.
        binding.itemList.apply {
            layoutManager = NoScrollLinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = phoneAdapter
            addItemDecoration(SpacingItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.item_spacing),
                    getColor(context, android.R.color.transparent)))
        }
        binding.extraList.apply {
            layoutManager = NoScrollLinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = workTimeAdapter
        }
    }

    override fun createFragment(factory: FragmentFactory): Fragment = this

    override fun showCompany(company: Company) {
        ErrorLogger.log(company.toString())
        this.company = company
        // Each title is shown only when its text is non-empty, but the body text is set either
        // way, so an empty string leaves an empty view under a hidden title.
        binding.titleImportantInfoTextView.setVisible(company.importantInfo.isNotEmpty())
        binding.importantInfoTextView.setHtmlText(company.importantInfo)
        binding.titleDescTextView.setVisible(company.description.isNotEmpty())
        binding.descTextView.setHtmlText(company.description)
        // The payment line uses by_card when company.card is true and cash otherwise.
        binding.timeText.text = resources.getString(
                if (company.card) R.string.by_card else R.string.cash)
        binding.deliveryTextView.setHtmlText(company.deliverText)
        if (company.phones.isNotEmpty()) {
            binding.titlePhonesTextView.setVisible(true)
            phoneAdapter.setPhones(company.phones)
        } else {
            binding.titlePhonesTextView.setVisible(false)
        }
        binding.legalInfoTextView.setHtmlText(company.legalInfo)
    }

    override fun showWorkTimes(workTimes: List<*>) {
        workTimeAdapter.setWorkTimes(workTimes as List<WorkTime>)
    }

    // Number waiting for the CALL_PHONE permission to be granted
    private var pendingPhone: String? = null

    override fun call(phone: String) {
        if (ContextCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            CallService.start(requireContext(), company!!.id, phone)
            // An eleven-digit number starting with 7 gets a leading plus: 79001234567 becomes
            // +79001234567, while 89001234567 and +79001234567 pass through unchanged.
            val number = if (phone.matches("7[0-9]{10}".toRegex())) "+$phone" else phone
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
            // The resolveActivity check skips devices with no app for ACTION_CALL, where
            // startActivity would throw ActivityNotFoundException.
            if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
        } else {
            pendingPhone = phone
            // The number is held until the permission answer arrives; 101 is the request code that
            // onRequestPermissionsResult matches.
            requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 101)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is interrupted, so it is checked before index
        // 0 is read; on denial pendingPhone stays set.
        if (requestCode == 101 && pendingPhone != null && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CallService.start(requireContext(), company!!.id, pendingPhone!!)
            val number = if (pendingPhone!!.matches("7[0-9]{10}".toRegex())) "+$pendingPhone" else pendingPhone
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$number"))
            // Cleared before the call starts, so a later result for request 101 finds no number
            // and does not dial again.
            pendingPhone = null
            if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
        }
    }

    /**
     * Phone rows: a tap tracks clickCompanyInfoCall and shows a CallDialog with a message built
     * from company?.name and the row's number.
     */
    private inner class PhoneAdapter : ListDelegationAdapter<List<Any>>() {
        init {
            items = mutableListOf()
            delegatesManager.addDelegate(PhoneDelegate { phone ->
                presenter.trackEvent("clickCompanyInfoCall")
                CallDialog.newInstance(getString(R.string.message_call, company?.name), phone.phone)
                        .show(childFragmentManager, "call_confirm_dialog")
            })
        }

        /**
         * Replaces the whole list and redraws every row; the casts hold because init creates items
         * as a mutable list.
         */
        fun setPhones(phones: List<Phone>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(phones)
            notifyDataSetChanged()
        }
    }

    private inner class WorkTimeAdapter : ListDelegationAdapter<List<Any>>() {
        init {
            items = mutableListOf()
            delegatesManager.addDelegate(WorkTimeDelegate())
        }

        fun setWorkTimes(workTimes: List<WorkTime>) {
            (items as MutableList<Any>).clear()
            (items as MutableList<Any>).addAll(workTimes)
            notifyDataSetChanged()
        }
    }

    companion object
}
