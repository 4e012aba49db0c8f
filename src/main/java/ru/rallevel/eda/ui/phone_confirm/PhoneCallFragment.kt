/*
 * Shows a screen that gives the user a number to call and passes actions to PhoneCallPresenter.
 * onActivityCreated reads the two phones from the arguments, sets up copy, dial and resend taps,
 * and starts polling with the user's phone. Each onResume after the first asks the presenter for a
 * call check. The presenter updates the title, the resend text and state, the loading state and
 * the errors through the view methods.
 */
package ru.rallevel.eda.ui.phone_confirm

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import app.dialogs.MessageDialog
import app.binding2.OrderDetailsBinding
import app.mapper.copyToClipboard
import app.mapper.getColor
import app.mapper.isIntentResolvable
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.phone_confirm.PhoneCallPresenter
import ru.rallevel.eda.presentation.phone_confirm.PhoneCallView
import viewbinding.FragmentViewBindingDelegate

class PhoneCallFragment : BaseFragment(), PhoneCallView {
    @Inject
    @InjectPresenter
    lateinit var presenter: PhoneCallPresenter

    override val layoutId = R.layout.fragment_call_phone

    private val binding by FragmentViewBindingDelegate(this, OrderDetailsBinding::class)

    /**
     * phone is the user's number, sent to requestSms, startPolling and requestCall. callPhone is
     * the number to dial; both stay empty if their argument is missing.
     */
    private var phone = ""
    private var callPhone = ""

    /**
     * Skips the first resume, so requestCall only runs when the screen comes back to the
     * foreground, for example after the dialer opened by the title tap.
     */
    private var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        EdaApp.DAGGER.phoneConfirmComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun showLoading(show: Boolean) { showProgress(show) }

    override fun onBackPressed() { presenter.closeScreen() }

    override fun showErrorDialog(title: String, message: String) {
        MessageDialog.DialogBuilder(requireContext())
            .setTitle(getString(R.string.error))
            .setMessage(message)
            .setIconRes(R.drawable.snackbar_error_icon)
            .setAutoDismissDelay(1000L)
            .build()
    }

    @SuppressLint("SetTextI18n")
    companion object {
        fun newInstance(data: List<String>) = PhoneCallFragment().apply {
            // data[0] becomes the user's phone and data[1] the call phone; a list with fewer than
            // two entries throws.
            arguments = bundleOf("pcf_phone" to data[0], "pcf_call_phone" to data[1])
        }
    }

    override fun showTitle(title: String) {
        binding.footerText.text = title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.iconView.setOnClickListener { presenter.closeScreen() }

        var phoneHint = ""
        if (arguments != null) {
            if (requireArguments().getString("pcf_call_phone") != null) {
                // A "+" is put in front of the stored digits. The raw value is used for copying
                // and dialing, and the formatted one is only displayed.
                callPhone = "+" + arguments?.getString("pcf_call_phone")
                phoneHint = PhoneNumberUtils.formatNumber(callPhone, "RU")
            }

            if (requireArguments().getString("pcf_phone") != null) {
                phone = requireArguments().getString("pcf_phone")!!
            }
        }

        // If there is no call phone, the status view is left blank.
        binding.statusView.text = phoneHint

        binding.statusView.setOnClickListener { _ ->
            copyToClipboard(requireContext(), callPhone)
            MessageDialog(requireContext()).showText(getString(R.string.copied))
        }

        binding.actionView.setOnClickListener {
            if (phone.isNotEmpty()) {
                // No SMS is requested while phone is empty.
                presenter.requestSms(phone)
            }
        }

        binding.titleView.setOnClickListener {
            val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$callPhone"))
            if (isIntentResolvable(dial)) startActivity(dial)
        }

        // Polling starts even when phone is empty.
        presenter.startPolling(phone)
    }

    override fun onDestroyView() {
        // The presenter's onDestroy is called each time the view is torn down, before the base
        // class handles it.
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (firstResume) {
            firstResume = false
            return
        }

        if (phone.isNotEmpty()) {
            presenter.requestCall(phone)
        }
    }

    override fun setResendText(text: String) {
        binding.actionView.text = text
    }

    override fun setResendEnabled(isEnabled: Boolean) {
        binding.actionView.setTextColor(
            getColor(requireContext(), if (isEnabled) R.color.phone_call_links else R.color.text_inactive))
        // Disabling also stops the resend click listener from firing; the colour marks the state.
        binding.actionView.isEnabled = isEnabled
    }

    /**
     * Returns this fragment itself and ignores the factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        return this
    }

    /**
     * The presenter binder reads this in providePresenter, so Moxy uses the injected instance.
     */
    val presenterInstance: PhoneCallPresenter
        get() = presenter
}
