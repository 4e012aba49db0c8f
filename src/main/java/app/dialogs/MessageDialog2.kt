/*
 * A plain dialog with a title, a message and up to two text buttons, filled in once from its
 * constructor values in init. Each shown button dismisses the dialog and then runs its callback,
 * while a hidden button is set GONE and gets no listener. The defaults give empty texts, both
 * buttons shown and callbacks that do nothing.
 */
package app.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import ru.rallevel.eda.R

class MessageDialog2(
    context: Context,
    private val titleText: String = "",
    private val messageText: String = "",
    private val positiveButtonText: String = "",
    private val negativeButtonText: String = "",
    private val showPositive: Boolean = true,
    private val showNegative: Boolean = true,
    private val onPositiveClick: () -> Unit = { },
    private val onNegativeClick: () -> Unit = { }
) : Dialog(context) {

    /** The confirm dialog as its callers build it: a title, a message, OK and cancel, and what OK does. */
    constructor(context: Context, title: String, message: String, okTitle: String, cancelTitle: String, onOkListener: () -> Unit) :
            this(context, titleText = title, messageText = message, positiveButtonText = okTitle,
                negativeButtonText = cancelTitle, onPositiveClick = onOkListener)

    init {
        setContentView(R.layout.dialog_message)

        // A transparent window background leaves only the layout's own shape visible.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        // findViewById returns null for an id missing from the layout, and the ?. calls below then
        // skip that view.
        val title = findViewById<TextView>(R.id.tv_dialog_title)
        val message = findViewById<TextView>(R.id.tv_dialog_message)

        title?.text = titleText
        message?.text = messageText

        val positiveButton = findViewById<TextView>(R.id.btn_dialog_positive)
        val negativeButton = findViewById<TextView>(R.id.btn_dialog_negative)

        // With showPositive false the text and listener are never set, so that button cannot run
        // onPositiveClick.
        if (showPositive) {
            positiveButton?.text = positiveButtonText
            positiveButton?.setOnClickListener { onPositiveButtonClick(it) }
        } else {
            positiveButton?.visibility = android.view.View.GONE
        }

        if (showNegative) {
            negativeButton?.text = negativeButtonText
            negativeButton?.setOnClickListener { onNegativeButtonClick(it) }
        } else {
            negativeButton?.visibility = android.view.View.GONE
        }
    }

    // Dismisses first, so the callback runs with this dialog already closing.
    private fun onPositiveButtonClick(view: android.view.View) {
        dismiss()
        onPositiveClick.invoke()
    }

    private fun onNegativeButtonClick(view: android.view.View) {
        dismiss()
        onNegativeClick.invoke()
    }
}
