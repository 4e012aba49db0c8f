package ru.rallevel.eda.ui.global

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title over a list of choices. A tap on a choice closes the sheet and
 * reports the choice's position, with the dialog's tag, to the parent fragment or else the
 * activity when it implements [OnClickListener].
 */
class BottomDialog : BottomSheetDialogFragment() {

    interface OnClickListener {
        fun onItemChanged(position: Int, tag: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val context = inflater.context
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        list.addView(TextView(context).apply {
            text = args.getString(ARG_TITLE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setPadding(padding, padding, padding, padding)
        })
        args.getStringArrayList(ARG_ITEMS).orEmpty().forEachIndexed { position, item ->
            list.addView(TextView(context).apply {
                text = item
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onItemClick(position) }
            })
        }
        return list
    }

    private fun onItemClick(position: Int) {
        val listener = parentFragment as? OnClickListener ?: activity as? OnClickListener
        listener?.onItemChanged(position, requireArguments().getString(ARG_TAG).orEmpty())
        dismiss()
    }

    companion object {
        private const val ARG_TITLE = "bottom_title"
        private const val ARG_ITEMS = "bottom_items"
        private const val ARG_TAG = "bottom_tag"

        fun newInstance(title: String, items: List<String>, tag: String): BottomDialog = BottomDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putStringArrayList(ARG_ITEMS, ArrayList(items))
                putString(ARG_TAG, tag)
            }
        }
    }
}
