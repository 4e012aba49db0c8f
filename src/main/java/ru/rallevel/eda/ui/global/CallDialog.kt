package ru.rallevel.eda.ui.global

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.rallevel.eda.R

/**
 * Asks whether to call [phone]; on "call" the parent fragment or else the activity, when it
 * implements [OnClickListener], is asked to call the number.
 */
class CallDialog : DialogFragment() {

    interface OnClickListener {
        fun call(phone: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val phone = args.getString(ARG_PHONE).orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage(args.getString(ARG_MESSAGE))
            .setPositiveButton(R.string.call_dialog_positive) { _, _ -> listener()?.call(phone) }
            .setNegativeButton(R.string.call_dialog_negative, null)
            .create()
    }

    private fun listener(): OnClickListener? =
        parentFragment as? OnClickListener ?: activity as? OnClickListener

    companion object {
        private const val ARG_MESSAGE = "call_message"
        private const val ARG_PHONE = "call_phone"

        fun newInstance(message: String, phone: String): CallDialog = CallDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_MESSAGE, message)
                putString(ARG_PHONE, phone)
            }
        }
    }
}
