/*
 * Wraps a search text field with a clear button and forwards three events to optional listeners:
 * each edit, an IME search action and a tap on the field. The field asks for focus once the posted
 * request runs after construction. Every text change goes through one watcher, whether it is
 * typed, set by setQuery or cleared by the button. That watcher toggles the clear button and
 * reports the new query.
 */
package ru.rallevel.eda.ui.global.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.binding2.SearchFieldBinding
import app.mapper.setVisible
import ru.rallevel.eda.R

class EdaSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)  : FrameLayout(context, attrs, defStyle) {

    lateinit var binding: SearchFieldBinding
    /**
     * Each setter below keeps a single listener, so a second call replaces the first.
     */
    private var textChangedListener: OnTextChangedListener? = null
    private var actionListener: OnEditorActionListener? = null
    private var searchClickListener: OnSearchClickListener? = null

    init {
        binding = SearchFieldBinding.inflate(LayoutInflater.from(context), this, true)
        // Posted so the focus request runs later on the UI thread, after construction has
        // finished, not from inside the constructor.
        binding.query.post { focusQueryField(this) }
        binding.query.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                // The clear button's visibility follows whether the query is non-empty. It starts
                // hidden below to match the empty field.
                binding.clear.setVisible(s.isNotEmpty())
                with(this@EdaSearchView) {
                    textChangedListener?.onQueryChanged(s.toString())
                }
            }
        })
        binding.query.setOnClickListener { notifySearchClick(this) }
        binding.clear.setVisible(false)
        binding.clear.setOnClickListener {
            clearQuery(this)
        }
        binding.query.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(this@EdaSearchView, v, actionId, event)
        }
    }

    private fun focusQueryField(view: EdaSearchView) {
        view.binding.query.requestFocus()
    }

    private fun notifySearchClick(view: EdaSearchView) {
        view.searchClickListener?.onSearchClick()
    }

    private fun clearQuery(view: EdaSearchView) {
        view.binding.query.setText("")
    }

    /**
     * Only IME_ACTION_SEARCH forwards the text, but true is returned for every action id, so the
     * field's default handling of other actions is consumed.
     */
    private fun onEditorAction(view: EdaSearchView, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            view.actionListener?.let {
                it.onQuerySubmitted(v.text.toString()) }
        }
        return true
    }

    fun getEditText(): EditText = binding.query

    fun getQuery(): String = binding.query.text.toString()

    fun setQuery(query: String) {
        binding.query.setText(query)
        // Moves the cursor to the end of the new query, e.g. to position 4 after "cafe".
        binding.query.setSelection(binding.query.text.length)
    }

    fun setHint(text: String) {
        binding.query.setHint(text)
    }

    fun setOnActionSearchListener(actionListener: OnEditorActionListener) {
        this.actionListener = actionListener
    }

    fun setOnSearchClickListener(actionListener: OnSearchClickListener) {
        this.searchClickListener = actionListener
    }

    interface OnTextChangedListener {
        fun onQueryChanged(newText: String?)
    }

    interface OnEditorActionListener {
        fun onQuerySubmitted(query: String)
    }

    interface OnSearchClickListener {
        fun onSearchClick()
    }

    fun setOnTextChangedListener(textChangedListener: OnTextChangedListener) {
        this.textChangedListener = textChangedListener
    }
}
