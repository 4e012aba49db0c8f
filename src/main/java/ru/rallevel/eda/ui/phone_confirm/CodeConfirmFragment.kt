/*
 * Shows a screen where a five-character confirmation code is typed into five separate fields, and
 * passes user actions to CodeConfirmPresenter. NextDigitWatcher moves focus forward as each field
 * gets a character, and a delete in an empty field moves focus back. After every text change the
 * watcher calls submitIfComplete, which submits once the joined code reaches five characters.
 * Dagger injects the presenter in onCreate, the fields are wired in onActivityCreated, and the
 * phone given to newInstance reaches the presenter in onStart; the presenter then drives the view
 * through the title, timer, dialog, loading and clear callbacks.
 */
package ru.rallevel.eda.ui.phone_confirm

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import app.dialogs.MessageDialog
import app.binding2.FormBinding
import app.mapper.getColor
import app.mapper.isIntentResolvable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.phone_confirm.CodeConfirmPresenter
import ru.rallevel.eda.presentation.phone_confirm.CodeConfirmView
import ru.rallevel.eda.ui.global.ConfirmDialog
import viewbinding.FragmentViewBindingDelegate

class CodeConfirmFragment : BaseFragment(), CodeConfirmView, ConfirmDialog.OnClickListener {
    /**
     * Dagger sets this in onCreate, and the presenter binder's bind assigns it again with the
     * instance Moxy keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: CodeConfirmPresenter

    override val layoutId = R.layout.form
    private val binding by FragmentViewBindingDelegate(this, FormBinding::class)

    /**
     * These five are aliases for the binding's input fields and are assigned in onActivityCreated;
     * any use before that throws because they are lateinit.
     */
    private lateinit var digit1: EditText
    private lateinit var digit2: EditText
    private lateinit var digit3: EditText
    private lateinit var digit4: EditText
    private lateinit var digit5: EditText

    companion object {
        /**
         * The phone is stored under "ccf_phone", and onStart reads it with !!, so a fragment
         * created without this factory fails in onStart.
         */
        fun newInstance(phone: String) = CodeConfirmFragment().apply {
            arguments = bundleOf("ccf_phone" to phone)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter is already set if the base class's
        // creation reads it through presenterInstance. If phoneConfirmComponent is null, nothing
        // is injected and the field stays unset.
        EdaApp.DAGGER.phoneConfirmComponent?.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * NextDigitWatcher calls this after every change in any field. For example, "1","2","3","4",""
     * joins to "1234" and nothing happens; typing "5" into the last field gives "12345", which is
     * submitted.
     */
    internal fun submitIfComplete() {
        if (getEnteredCode().length >= 5) {
            presenter.onCodeEntered(getEnteredCode())
        }
    }

    private fun getEnteredCode(): String {
        return digit1.text.toString() + digit2.text.toString() + digit3.text.toString() + digit4.text.toString() + digit5.text.toString()
    }

    private fun setupDigitInput(digit: EditText, digitBefore: EditText?, digitAfter: EditText?) {
        // The watcher gets the following field as its target. The last field passes null, so it
        // only triggers the submit check.
        digit.addTextChangedListener(NextDigitWatcher(digitAfter, this))

        digit.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && digit.text.isEmpty()) {
                digitBefore?.requestFocus()
                // Puts the cursor at the end of the previous field, so the next delete removes its
                // character.
                digitBefore?.setSelection(digitBefore.text.length)
                true
            } else {
                false
            }
        }
    }

    /**
     * The chain goes from field 1 to field 5; only the first field has no previous field and only
     * the last has no next field.
     */
    private fun setupInputListeners() {
        setupDigitInput(digit1, null, digit2)
        setupDigitInput(digit2, digit1, digit3)
        setupDigitInput(digit3, digit2, digit4)
        setupDigitInput(digit4, digit3, digit5)
        setupDigitInput(digit5, digit4, null)
    }

    @SuppressLint("SetTextI18n")
    private fun setupHint() {
        // If the presenter has no phone, this is "", and the hint is hidden but still takes its
        // space, since it is made INVISIBLE.
        val phone: String = presenter.getPhoneNumber() ?: ""

        if (!phone.isNullOrEmpty()) {
            // The number is formatted for region "RU". The formatted string is shown in a fixed
            // colour and is also used as the dial target.
            val phoneHint = PhoneNumberUtils.formatNumber(phone, "RU")
            val secondHalf = "<font color='#FB6807'>${getString(R.string.code_confirm_contact_number_2)}$phoneHint</font>"
            binding.errorText.text = Html.fromHtml("${getString(R.string.code_confirm_contact_number_1)}$secondHalf")

            binding.errorText.setOnClickListener {
                val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneHint"))
                // The dialer opens only if some activity can handle the intent.
                if (isIntentResolvable(dial)) startActivity(dial)
            }
        } else {
            binding.errorText.visibility = View.INVISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.icon.setOnClickListener {
            presenter.showCancelConfirmDialog()
        }

        // These assignments must come before setupHint and setupInputListeners, which read the
        // lateinit fields.
        digit1 = binding.nameInput
        digit2 = binding.phoneInput
        digit3 = binding.emailInput
        digit4 = binding.commentInput
        digit5 = binding.codeInput

        setupHint()

        setupInputListeners()

        digit1.requestFocus()

        // Waits 200 ms on the main thread and then asks for the keyboard on the first field. If
        // the fragment has no context by then, it returns without doing anything.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            val imm = (context ?: return@launch).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(digit1, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.subtitleText.setOnClickListener {
            // Tapping the subtitle submits whatever has been typed, even if it is shorter than
            // five characters.
            presenter.onCodeEntered(getEnteredCode())
        }

        binding.hintText.setOnClickListener {
            presenter.resendCode()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the presenter receives the argument phone each time the
        // fragment becomes visible again.
        presenter.setPhone(requireArguments().getString("ccf_phone")!!)
    }

    override fun setTitle(titleText: String) {
        binding.submitText.text = titleText
    }

    override fun showDialog(title: String?, msg: String, positive: String?, negative: String?, tag: String) {
        // The same tag names the dialog for the fragment manager and is passed into the dialog, so
        // it comes back in onDialogCancel.
        ConfirmDialog.newInstance(title, msg, positive, negative, tag)
            .show(childFragmentManager, tag)
    }

    override fun onDialogCancel(tag: String) {
        // Only the cancel-confirm dialog leads to goBack; a cancel from any other tag is ignored.
        if (tag == "cancel_confirm_dialog") {
            presenter.goBack()
        }
    }

    override fun clearCodeInput() {
        binding.nameInput.setBackgroundResource(R.drawable.form_input_empty)
        binding.phoneInput.setBackgroundResource(R.drawable.form_input_empty)
        binding.emailInput.setBackgroundResource(R.drawable.form_input_empty)
        binding.commentInput.setBackgroundResource(R.drawable.form_input_empty)
        binding.codeInput.setBackgroundResource(R.drawable.form_input_empty)
        // Each clear fires that field's watcher. The joined code only gets shorter, so no submit
        // happens and focus does not move; focus is then placed on the first field.
        binding.nameInput.text.clear()
        binding.phoneInput.text.clear()
        binding.emailInput.text.clear()
        binding.commentInput.text.clear()
        binding.codeInput.text.clear()
        binding.nameInput.requestFocus()
    }

    override fun showResendTimer(time: Int) {
        // A positive time shows the countdown text with that number and the inactive colour. For
        // example, time 30 uses the timer string with 30, while 0 or less shows the ready text and
        // the ready colour.
        binding.hintText.text = if(time > 0) {
            binding.hintText.context.getString(R.string.code_confirm_resend_with_timer, time)
        } else {
            binding.hintText.context.getString(R.string.code_confirm_resend_with_ready)
        }

        // The colour is only reset when it differs from the one wanted.
        if(binding.hintText.currentTextColor != getColor(binding.hintText.context, if(time > 0) R.color.text_inactive else R.color.code_confirm_hint_ready)) {
            binding.hintText.setTextColor(getColor(binding.hintText.context, if(time > 0) R.color.text_inactive else R.color.code_confirm_hint_ready))
        }
    }

    override fun setLoading(show: Boolean) { showProgress(show) }

    /**
     * Back does not leave the screen directly; it asks the presenter to show the cancel
     * confirmation.
     */
    override fun onBackPressed() { presenter.showCancelConfirmDialog() }

    override fun showMessage(title: String?, message: String) {
        // The title is always the error string, whatever title is passed, and the builder sets a
        // 1000 ms auto-dismiss delay.
        MessageDialog.DialogBuilder(requireContext())
            .setTitle(getString(R.string.error))
            .setMessage(message)
            .setIconRes(R.drawable.snackbar_error_icon)
            .setAutoDismissDelay(1000L)
            .build()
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
    val presenterInstance: CodeConfirmPresenter
        get() = presenter
}
