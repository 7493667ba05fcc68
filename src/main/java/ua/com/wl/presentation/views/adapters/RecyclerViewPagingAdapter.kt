/*
 * Base for paging adapters. The PagingDataAdapter supplies the items, subclasses create holders
 * from the RecyclerView, and only BindingViewHolder holders are bound and unbound. The click
 * listener is a plain field, so taps reach it only through onItemClick, which does nothing while
 * the listener is null.
 */
package ua.com.wl.presentation.views.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.presentation.views.holders.BindingViewHolder

/**
 * Paging adapter over binding view holders; without a diff callback, items are compared by equality.
 */
abstract class RecyclerViewPagingAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>?) :
    PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback ?: EqualityDiff()) {

    /** Set by the owner; rows hand their tapped item to it through [onItemClick]. */
    var itemClickListener: ((T) -> Unit)? = null

    fun onItemClick(item: T) {
        itemClickListener?.invoke(item)
    }

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent as RecyclerView, viewType)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BindingViewHolder<*, T>)?.bind(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BindingViewHolder<*, *>)?.unbind()
    }

    /**
     * Identity and content use the same equality test. Any changed field therefore makes a row
     * count as removed and re-inserted, not as updated in place.
     */
    private class EqualityDiff<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
