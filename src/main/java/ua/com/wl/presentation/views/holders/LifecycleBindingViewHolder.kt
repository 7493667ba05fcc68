/*
 * Gives data-bound rows the host lifecycle, taken from the row's context. If a subclass also
 * implements LifecycleObserver, bind registers it and sets the layout's lifecycle owner before the
 * item binding runs, and unbind removes it.
 */
package ua.com.wl.presentation.views.holders

import android.view.View
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

open class LifecycleBindingViewHolder<B : ViewDataBinding, in T : Any>(
    @Suppress("RedundantVisibilityModifier") itemView: View
) : BindingViewHolder<B, T>(itemView) {

    protected val lifecycleOwner: LifecycleOwner =
        root.context as? LifecycleOwner ?: throw NullPointerException()
    protected val lifecycleScope: LifecycleCoroutineScope =
        lifecycleOwner.lifecycle.coroutineScope

    @CallSuper
    final override fun bind(item: T?) {
        if (this is LifecycleObserver) {
            lifecycleOwner.lifecycle.addObserver(this)
            binding.lifecycleOwner = lifecycleOwner
        }
        super.bind(item)
    }

    @CallSuper
    override fun unbind() {
        if (this is LifecycleObserver) {
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    }
}
