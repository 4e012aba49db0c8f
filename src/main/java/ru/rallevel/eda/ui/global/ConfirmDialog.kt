package ru.rallevel.eda.ui.global

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A question with up to two answers. The answer is reported, with the dialog's tag, to the parent
 * fragment or else the activity when it implements [OnClickListener]: the positive button as
 * [OnClickListener.onDialogConfirmed], the negative one as [OnClickListener.onDialogCancel].
 * A button whose text is null is not shown.
 */
class ConfirmDialog : DialogFragment() {

    interface OnClickListener {
        fun onDialogConfirmed(tag: String) {}
        fun onDialogCancel(tag: String) {}
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val tag = args.getString(ARG_TAG).orEmpty()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE))
        args.getString(ARG_POSITIVE)?.let { text ->
            builder.setPositiveButton(text) { _, _ -> listener()?.onDialogConfirmed(tag) }
        }
        args.getString(ARG_NEGATIVE)?.let { text ->
            builder.setNegativeButton(text) { _, _ -> listener()?.onDialogCancel(tag) }
        }
        return builder.create()
    }

    private fun listener(): OnClickListener? =
        parentFragment as? OnClickListener ?: activity as? OnClickListener

    companion object {
        private const val ARG_TITLE = "confirm_title"
        private const val ARG_MESSAGE = "confirm_message"
        private const val ARG_POSITIVE = "confirm_positive"
        private const val ARG_NEGATIVE = "confirm_negative"
        private const val ARG_TAG = "confirm_tag"

        fun newInstance(
            title: String? = null,
            message: String,
            positiveText: String? = null,
            negativeText: String? = null,
            tag: String
        ): ConfirmDialog = ConfirmDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_POSITIVE, positiveText)
                putString(ARG_NEGATIVE, negativeText)
                putString(ARG_TAG, tag)
            }
        }
    }
}
