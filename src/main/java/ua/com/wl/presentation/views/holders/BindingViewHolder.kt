/*
 * Base holder for data-bound rows: it binds the view once, then each bind call sets the layout's
 * item variable and passes non-null items to the onBind hook.
 */
package ua.com.wl.presentation.views.holders

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.dlp.BR

open class BindingViewHolder<B : ViewDataBinding, in T : Any>(
    @Suppress("RedundantVisibilityModifier") itemView: View
) : RecyclerView.ViewHolder(itemView) {

    @Suppress("RedundantVisibilityModifier")
    protected val binding = DataBindingUtil.bind<B>(itemView)!!
    protected val root = binding.root
    protected val context = root.context

    @CallSuper
    open fun bind(item: T?) {
        binding.setVariable(BR.item, item)
        // Applies the bindings now, so the views show this item before onBind runs.
        binding.executePendingBindings()
        if (item != null) onBind(item)
    }

    protected open fun onBind(item: T) {}

    open fun unbind() {}
}
