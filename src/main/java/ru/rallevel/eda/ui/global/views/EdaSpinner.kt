/*
 * Provides a spinner-like field that shows the current choice from a list of text entries and,
 * when tapped, lets the user pick another in an AlertDialog. Entries, title and start index come
 * from XML attributes in init, or later from setEntries or setEntriesResource. Each later change
 * of the choice goes through selectItem, which stores the index, updates the text and the arrow,
 * and notifies the listener only for picks made in the dialog.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.binding2.TitleBinding
import ru.rallevel.eda.R

class EdaSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    lateinit var binding: TitleBinding
    var title = ""
    private var entries: Array<CharSequence> = arrayOf()
    private var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * May hold an index outside the entries range; the shown text is then empty.
     */
    var selectedItem = 0
        private set

    init {
        val inflater = LayoutInflater.from(context)
        binding = TitleBinding.inflate(inflater, this, true)

        // Attributes are read by their index within the EdaSpinner styleable: 2 is the title, 0
        // the entries array and 1 the start index, which defaults to 0.
        context.theme.obtainStyledAttributes(attrs, R.styleable.EdaSpinner, 0, 0).apply {
            try {
                title = getString(2) ?: ""
                entries =
                    getTextArray(0) ?: arrayOf()
                selectedItem = getInt(1, 0)
                binding.textView.text = if (entries.isNotEmpty() && selectedItem < entries.size && selectedItem >= 0) {
                    onItemSelectedListener?.onItemSelected(this@EdaSpinner)
                    entries[selectedItem]
                } else ""

            } finally {
                // The TypedArray must be recycled even if reading fails, hence the finally block.
                recycle()
            }
        }

        binding.textView.setOnClickListener { view: View ->
            onClick(this, context, view)
        }
    }

    // The popup arrow is shown only when there is more than one entry to choose from
    private fun setDrawable(empty: Boolean) {
        binding.textView.setCompoundDrawablesWithIntrinsicBounds(
            null, null, if (empty) null else resources.getDrawable(R.drawable.ic_show_popup), null
        )
    }

    /**
     * A null selectedItemId selects the first entry; the selection is programmatic, so the
     * listener is not called.
     */
    fun setEntriesResource(arrayRes: Int, selectedItemId: Int? = null) {
        entries = context.resources.getTextArray(arrayRes)
        selectItem(selectedItemId ?: 0, false)
    }

    fun selectItem(index: Int, clicked: Boolean) {
        selectedItem = index
        with (binding) {
            textView.text =
                if (entries.isNotEmpty() && selectedItem < entries.size && selectedItem >= 0) {
                    if (clicked) onItemSelectedListener?.onItemSelected(this@EdaSpinner)
                    entries[selectedItem]
                } else ""
            // Hides the popup arrow for zero or one entry, matching onClick, which opens no dialog
            // in that case.
            setDrawable(entries.size <= 1)
        }
        invalidate()
        requestLayout()
    }

    fun getEntries(): List<String> {
        return entries.map { item -> item.toString() }
    }

    fun setEntries(list: List<String>) {
        entries = list.toTypedArray<CharSequence>()
        selectItem(0, false)
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        onItemSelectedListener = listener
    }

    private fun onClick(spinner: EdaSpinner, context: Context, view: View) {
        if (spinner.entries.size > 1) {
            AlertDialog.Builder(context)
                .setTitle(spinner.title)
                .setItems(spinner.entries) { di, i: Int ->
                    onItemChosen(spinner, di, i)
                }
                .create()
                .show()
        }
    }

    private fun onItemChosen(spinner: EdaSpinner, di: DialogInterface, i: Int) {
        // Picking the row that is already selected does not call the listener, but the dialog is
        // dismissed either way.
        if (i != spinner.selectedItem) {
            spinner.selectItem(i, clicked = true)
        }
        di.dismiss()
    }

    interface OnItemSelectedListener {
        fun onItemSelected(view: EdaSpinner)
    }
}
