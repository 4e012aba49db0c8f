package com.fensanix.sdk.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** The chat list's items: entries of the chat (messages, forms, events). */
typealias ChatItems = List<Any>

/** A chat list delegate that inflates one data binding layout and binds an item of type [T] to it. */
abstract class BindingDelegate<T : Any, B : ViewDataBinding>(
    private val layout: Int,
    private val type: Class<T>
) : AdapterDelegate<ChatItems>() {

    class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(items: ChatItems, position: Int): Boolean {
        val item = items[position]
        return type.isInstance(item) && accepts(type.cast(item)!!)
    }

    /** Narrows the items of type [T] this delegate shows. */
    protected open fun accepts(item: T): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layout, parent, false)
        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(parent)
        return Holder(binding)
    }

    override fun onBindViewHolder(items: ChatItems, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        val binding = (holder as Holder<B>).binding
        bind(binding, type.cast(items[position])!!)
        binding.executePendingBindings()
    }

    protected abstract fun bind(binding: B, item: T)
}
