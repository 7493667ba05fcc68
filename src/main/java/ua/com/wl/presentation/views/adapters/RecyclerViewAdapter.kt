/*
 * Base adapter over a mutable list. Subclasses create holders from the RecyclerView, and binding
 * and recycling are forwarded only to holders that are BindingViewHolder. Holders of any other
 * type are neither bound nor unbound here.
 */
package ua.com.wl.presentation.views.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.presentation.views.holders.BindingViewHolder

/**
 * List adapter over binding view holders: each holder binds its item (the layout's `item` variable).
 */
abstract class RecyclerViewAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val items: MutableList<T> = mutableListOf()

    /** Replaces the items; `hasToConsumeApply` appends them to the current ones instead. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>, hasToConsumeApply: Boolean) {
        if (!hasToConsumeApply) this.items.clear()
        this.items.addAll(items)
        // The whole list is redrawn after every change, including an append, because no changed
        // range is tracked.
        notifyDataSetChanged()
    }

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): VH

    /**
     * The parent an adapter receives is its RecyclerView, which is why the cast holds.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(parent as RecyclerView, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (holder as? BindingViewHolder<*, T>)?.bind(items[position])
    }

    override fun onViewRecycled(holder: VH) {
        (holder as? BindingViewHolder<*, *>)?.unbind()
    }

    override fun getItemCount(): Int = items.size
}
