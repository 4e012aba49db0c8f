/*
 * Wraps an inflated input row (label, text field, icon and hint view) in one FrameLayout and
 * exposes its text, hint, title, input type, colours and enabled state as properties. The init
 * block applies the XML attributes through those same setters before it attaches any watcher, so
 * attribute values never reach a watcher. While the user types, afterTextChanged resets a red
 * error hint to grey, and with isShowCloseButton on it ties the icon's visibility to whether the
 * field has text. Callers attach their own watchers and editor actions through the forwarding
 * methods at the end.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.InputRowBinding
import app.mapper.getColorCompat
import app.mapper.setVisible
import ru.rallevel.eda.R

class EdaEditText(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    lateinit var binding: InputRowBinding
    /**
     * Only afterTextChanged reads this, and it starts false, so the icon stays hidden until a
     * caller sets isShowCloseButton to true.
     */
    private var showCloseButton = false

    init {
        binding = InputRowBinding.inflate(LayoutInflater.from(context), this, true)

        context.theme.obtainStyledAttributes(attrs, R.styleable.EdaEditableText, 0, 0).apply {
            try {
                text = getString(R.styleable.EdaEditableText_text) ?: ""
                hint = getString(R.styleable.EdaEditableText_android_hint) ?: ""
                title = getString(R.styleable.EdaEditableText_title) ?: ""
                // The integer maps by position onto the enum: 0 TEXT, 1 PHONE, 2 NUMBER, 3 EMAIL.
                // A missing attribute reads as 0, and any other number, say 7, also falls back to
                // TEXT.
                val inputTypeValue = getInteger(R.styleable.EdaEditableText_inputType, 0)
                val inputType = when(inputTypeValue) {
                    0 -> InputType.TEXT
                    1 -> InputType.PHONE
                    2 -> InputType.NUMBER
                    3 -> InputType.EMAIL
                    else -> InputType.TEXT
                }
                inputType.apply {
                    setInputType(this)
                }
                // With the error attribute true the hint starts red and stays red until the first
                // non-empty edit.
                applyHintColor(getBoolean(R.styleable.EdaEditableText_error, false))
            } finally {
                recycle()
            }
        }

        with(binding) {
            // Gaining focus, by the row click below or by a touch, asks for the soft keyboard with
            // SHOW_IMPLICIT; losing focus does not hide it.
            inputField.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            inputField.addTextChangedListener(EmptyTextWatcher())
            // A tap anywhere on the row moves focus into the field, which then raises the
            // keyboard; a disabled row ignores the tap.
            setOnClickListener {
                if (!isDisabled) inputField.requestFocus()
            }
            inputField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable) {
                    // Only a non-empty result clears the error colour; deleting back to empty does
                    // not make the hint red again.
                    if (p0.isNotEmpty()) {
                        applyHintColor(false)
                    }
                    if (isShowCloseButton) {
                        iconView.setVisible(p0.isNotEmpty())
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            })
            iconView.setVisible(false)
            // Clearing the field passes through the watcher above, so with the close button
            // enabled the icon hides itself again.
            iconView.setOnClickListener {
                inputField.setText("")
            }
        }
    }


    /**
     * Derived from the field's isEnabled, with no separate flag. The setter turns focusable,
     * clickable and enabled off together, which also stops the row click from focusing the field.
     */
    var isDisabled: Boolean
        get() = !binding.inputField.isEnabled
        set(disable) {
            with(binding.inputField) {
                isFocusable = !disable
                isClickable = !disable
                isEnabled = !disable
            }

        }

    var isShowCloseButton: Boolean
        get() = showCloseButton
        set(show) {
           showCloseButton = show
        }


    fun setText(value: CharSequence?) {
        text = value?.toString().orEmpty()
    }

    var text: String
        get() = binding.inputField.text.toString()
        set(text) {
            binding.inputField.setText(text)
            // Puts the cursor after the last character, e.g. at 5 for "hello".
            binding.inputField.setSelection(text.length)
            invalidate()
            requestLayout()
        }

    var hint: String
        get() = binding.inputField.hint.toString()
        set(hint) {
            binding.inputField.hint = hint
            invalidate()
            requestLayout()
        }

    var title: String
        get() = binding.labelView.text.toString()
        set(title) {
            binding.labelView.text = title
            binding.labelView.setVisible(title.isNotEmpty())
            invalidate()
        }

    fun clearBackground() {
        binding.inputLayout.background = null
    }

    fun applyHintColor(show: Boolean) {
        if (show) {
            binding.inputField.setHintTextColor(context.getColorCompat(R.color.redError))
        } else {
            binding.inputField.setHintTextColor(context.getColorCompat(R.color.grey))
        }
        invalidate()
        requestLayout()
    }

    /**
     * Unlike applyHintColor, this recolours both the typed text and the hint: red for an error,
     * otherwise the primary text colour and a grey hint.
     */
    fun applyTextColors(show: Boolean) {
        if (show) {
            binding.inputField.setTextColor(context.getColorCompat(R.color.redError))
            binding.inputField.setHintTextColor(context.getColorCompat(R.color.redError))
        } else {
            binding.inputField.setTextColor(context.getColorCompat(R.color.textPrimary))
            binding.inputField.setHintTextColor(context.getColorCompat(R.color.grey))
        }
        invalidate()
        requestLayout()
    }

    /**
     * Only PHONE makes hintView visible. PHONE and NUMBER set the same numeric class, TEXT
     * capitalises sentences and EMAIL uses the email-address variation.
     */
    fun setInputType(inputType: InputType) {
        when (inputType) {
            InputType.TEXT -> {
                binding.hintView.setVisible(false)
                binding.inputField.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            InputType.PHONE -> {
                binding.hintView.setVisible(true)
                binding.inputField.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }
            InputType.NUMBER -> {
                binding.hintView.setVisible(false)
                binding.inputField.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }

            InputType.EMAIL -> {
                binding.hintView.setVisible(false)
                binding.inputField.inputType =
                    android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }
        invalidate()
        requestLayout()
    }

    fun setMaxLength(length: Int) {
        // Replaces every existing filter with a single length limit.
        binding.inputField.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(length)))
    }

    fun setOnEditorActionListener(onEditorActionListener: TextView.OnEditorActionListener) {
        binding.inputField.setOnEditorActionListener(onEditorActionListener)
    }

    fun setTextChangedListener(textWatcher: TextWatcher) {
        // Adds rather than replaces, so each call stacks another watcher beside the built-in one.
        binding.inputField.addTextChangedListener(textWatcher)
    }

    enum class InputType {TEXT, PHONE, NUMBER, EMAIL}

    private class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {

        }
    }
}
