/*
 * Shows the phone entry form and relays user actions to PhoneConfirmPresenter, which drives the
 * screen back through the PhoneConfirmView methods. As the user types, a TextWatcher rewrites the
 * field into the +7 (XXX) XXX-XX-XX layout and switches the next button between enabled and
 * disabled backgrounds. On submit, the text is stripped to digits without the leading country
 * digit and passed to the presenter. The back icon, the back button and goBack all open the
 * support chat, and the offer line opens a web page through the presenter.
 */
package ru.rallevel.eda.ui.phone_confirm

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialogs.BaseFragment
import app.dialogs.MessageDialog
import app.binding2.FormBinding2
import viewbinding.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlin.math.min
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.rallevel.eda.EdaApp
import ru.rallevel.eda.R
import ru.rallevel.eda.presentation.phone_confirm.PhoneConfirmPresenter
import ru.rallevel.eda.presentation.phone_confirm.PhoneConfirmView

class PhoneConfirmFragment :
    BaseFragment(),
    PhoneConfirmView {

    private val binding: FormBinding2 by FragmentViewBindingDelegate(this, FormBinding2::class)

    override val layoutId: Int = R.layout.form2

    @Inject
    @InjectPresenter
    lateinit var presenter: PhoneConfirmPresenter

    @ProvidePresenter
    fun createPhoneConfirmPresenter(): PhoneConfirmPresenter {
        return presenter
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter field is set before
        // createPhoneConfirmPresenter can be called; if the activity's component has already been
        // cleared, injection is skipped.
        val component = EdaApp.DAGGER.phoneConfirmComponent
        component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.iconView.setOnClickListener(this::onBackClick)
        // Starts with the disabled look; the watcher and setPhone switch it later. The button
        // keeps its click listener either way, so onNextClick can still run with a short number.
        binding.nextButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_disabled)
        addPhoneFormatter(binding.phoneEditText, binding.nextButton)
        setupOfferLink()
        binding.nextButton.setOnClickListener(this::onNextClick)
        binding.phoneEditText.requestFocus()
    }

    override fun setTitles(title: String, label: String) {
        binding.submitView.text = title
        binding.dateView.text = label
    }

    override fun setPhone(phone: String) {
        // setText first runs the formatting watcher, so the shown number is formatted, and this
        // assignment then replaces whatever background the watcher chose.
        binding.phoneEditText.setText(phone)
        binding.nextButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.btn_primary)
    }

    override fun setPhoneChangeable(
        isChangeable: Boolean,
    ) {
        if (isChangeable) {
            binding.phoneEditText.apply {
                isFocusable = true
                isClickable = true
                isCursorVisible = true
                inputType = InputType.TYPE_CLASS_PHONE
            }
        } else {
            binding.phoneEditText.apply {
                isFocusable = false
                isClickable = false
                isCursorVisible = false
                // TYPE_NULL together with the focus flags stops the keyboard and editing while
                // keeping the number visible.
                inputType = InputType.TYPE_NULL
            }
        }
    }

    override fun goBack() {
        // Back navigation is replaced by opening the support chat, the same action as the back
        // icon.
        presenter.openSupportChat()
    }

    override fun showError(title: String, message: String) {
        MessageDialog(requireContext()).showAlertDialog(title, message)
    }

    override fun showProgress(show: Boolean) {
        setProgressVisible(show)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.openSupportChat()
    }

    private fun setupOfferLink() {
        // The color and underline spans cover the text from offset 42 to its end, so the string
        // resource must be at least 42 characters long or setSpan throws.
        val offer_link = getString(R.string.phone_confirm_offer)
        val hint = SpannableString(offer_link).apply {
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.black_45,
                        context?.theme
                    )
                ),
                42,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                UnderlineSpan(),
                42,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val softKeyboardPriceView: TextView = binding.priceView
        softKeyboardPriceView.text = hint
        softKeyboardPriceView.setOnClickListener(this::openOffer)
    }

    private fun openOffer(@Suppress("UNUSED_PARAMETER") v: View) {
        presenter.openWebPage(
            getString(R.string.user_offer_title),
            "https://delivery.example/offer"
        )
    }

    private fun addPhoneFormatter(editText: EditText, nextButton: TextView) {
        editText.addTextChangedListener(object : TextWatcher {

            private var deletedOnTextChanged = false
            private var deletedBeforeTextChange = false
            private var isFormatting = false


            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                deletedBeforeTextChange = count > 0 && after == 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                deletedOnTextChanged = before > 0 && count == 0
            }

            override fun afterTextChanged(s: Editable?) {
                // isFormatting stops the nested afterTextChanged call, triggered by
                // editText.setText below, from formatting the text again.
                if (isFormatting || s == null) return

                isFormatting = true

                val formatted = s.toString().formatPhone()
                if (s.toString() != formatted) {
                    editText.setText(formatted)
                    // Replacing the text resets the cursor, so it is moved to the end of the
                    // formatted number.
                    editText.setSelection(min(editText.text?.length ?: 0, formatted.length))
                }

                val text = editText.text?.toString() ?: ""
                nextButton.background =
                    if (text.length >= 18)
                        ContextCompat.getDrawable(requireContext(), R.drawable.btn_primary)
                    else
                        ContextCompat.getDrawable(requireContext(), R.drawable.btn_disabled)

                isFormatting = false
            }
        })
    }

    private fun onNextClick(@Suppress("UNUSED_PARAMETER") v: View) {

        var phone = binding.phoneEditText.text.toString().trim()
        // An empty field skips the stripping and the presenter receives an empty string; for +7
        // (916) 123-45-67 it receives 9161234567.
        if (phone.isNotEmpty()) {
            // Keep only digits and drop the leading country digit
            phone = phone.replace("\\D".toRegex(), "").removeRange(startIndex = 0, endIndex = 1)
        }

        presenter.onPhoneSubmitted(phone)
    }

    /**
     * Keeps only the digits, forces a leading country digit, then always writes +7 in place of
     * that first digit, so a leading 8 also becomes +7, and inserts separators by digit position.
     * Example: 9161234567 becomes 79161234567, then +7 (916) 123-45-67.
     */
    private fun String.formatPhone(): String {

        // Удаляем все символы, кроме цифр
        var digits = this.replace("\\D".toRegex(), "")

        // Если номер пустой, возвращаем пустую строку
        if (digits.isEmpty()) return ""

        // Убедимся, что номер начинается с 7 или 8
        if (digits.startsWith("7").not() && digits.startsWith("8").not()) {
            // Prefixing 7 gives input typed without a country digit the eleven-digit form; the
            // loop below never copies this digit.
            digits = "7$digits"
        }

        // Форматируем номер телефона
        val formatted = StringBuilder("+7 ")

        // Index 0 is the country digit and is skipped; separators go before digits 1, 4, 7 and 9,
        // and digits past the eleventh are appended without separators.
        for (i in 1 until digits.length) {
            when (i) {
                1 -> formatted.append("(")
                4 -> formatted.append(") ")
                7, 9 -> formatted.append("-")
            }
            formatted.append(digits[i])
        }

        return formatted.toString()
    }

    /**
     * Returns this same instance instead of building a new one with the factory.
     */
    override fun createFragment(factory: FragmentFactory): Fragment {
        return this
    }

    companion object

}
