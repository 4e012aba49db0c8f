package ru.rallevel.eda.ui.phone_confirm

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Этот свойство когда вводим 1 цифру автоматически переходим к следующей цифре
 * */
class NextDigitWatcher(
    private val nextDigit: EditText?,
    private val fragment: CodeConfirmFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 1) {
            nextDigit?.requestFocus()
        }

        // Пробуем вызвать submit после изменения текста
        fragment.submitIfComplete()
    }
}
