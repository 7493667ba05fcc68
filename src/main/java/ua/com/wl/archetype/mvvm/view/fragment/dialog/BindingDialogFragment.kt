/*
 * Hosts a data-bound layout in a plain dialog fragment and forwards fragment lifecycle events to a
 * view model. The binding is inflated in onCreateView. In onViewCreated the view model is created,
 * observed, bound under the viewModel variable and then told the view exists. Unlike the bottom
 * sheet variant, this one sets no window animation and binds no fragment variable.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseDialogFragment
import ua.com.wl.dlp.BR

abstract class BindingDialogFragment<B : ViewDataBinding, VM : DialogFragmentViewModelCallbacks> :
    BaseDialogFragment() {
    private var binding: ViewDataBinding? = null
    private var viewModelCallbacks: DialogFragmentViewModelCallbacks? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here; the fragment adds it to the dialog.
        binding = DataBindingUtil.inflate<B>(inflater, getLayoutResId(), container, false, null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // createViewModel runs on every view creation, and its result replaces the stored
        // callbacks.
        viewModelCallbacks = createViewModel(binding as B).also {
            lifecycle.addObserver(it)
        }

        // Binding expressions observe LiveData only while the view lifecycle is active.
        binding?.setLifecycleOwner(viewLifecycleOwner)

        binding?.let {
            setupBinding()

            it.setVariable(BR.viewModel, viewModelCallbacks!!)
        }
        // Forces the bindings to be evaluated before the view model's onViewCreated hook.
        binding?.executePendingBindings()

        viewModelCallbacks?.onViewCreated()
    }

    abstract fun getLayoutResId(): Int

    abstract fun createViewModel(binding: B): DialogFragmentViewModelCallbacks

    abstract fun setupBinding()

    final override fun onDestroyView() {
        // Pairs with addObserver in onViewCreated, so a recreated view does not leave the old
        // registration behind.
        viewModelCallbacks?.let {
            it.onDestroyView()
            lifecycle.removeObserver(it)
        }
        super.onDestroyView()
    }

    final override fun onDestroy() {
        viewModelCallbacks?.onDestroy()
        super.onDestroy()
    }

    final override fun onPause() {
        viewModelCallbacks?.onPause()
        super.onPause()
    }

    /**
     * super runs first for start and resume, and last for pause, stop and destroy.
     */
    final override fun onResume() {
        super.onResume()
        viewModelCallbacks?.onResume()
    }

    final override fun onStart() {
        super.onStart()
        viewModelCallbacks?.onStart()
    }

    final override fun onStop() {
        viewModelCallbacks?.onStop()
        super.onStop()
    }
}
