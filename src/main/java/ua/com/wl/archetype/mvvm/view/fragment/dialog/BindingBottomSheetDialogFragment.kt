/*
 * Hosts a data-bound layout in a bottom sheet dialog and runs a view model alongside the fragment
 * lifecycle. onCreateView inflates the binding. onViewCreated builds the view model, registers it
 * as a lifecycle observer, binds it and the fragment into the layout, and then calls its
 * onViewCreated hook. Each later lifecycle callback is forwarded to that same view model, which
 * stays referenced until the fragment is destroyed.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.uployal.mashket.R
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseBottomSheetDialogFragment
import ua.com.wl.dlp.BR

abstract class BindingBottomSheetDialogFragment<B : ViewDataBinding, VM : DialogFragmentViewModelCallbacks> :
    BaseBottomSheetDialogFragment() {
    private var binding: ViewDataBinding? = null
    private var viewModelCallbacks: DialogFragmentViewModelCallbacks? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate<B>(inflater, getLayoutResId(), container, false, null)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation

        // Unchecked cast to B. Registering the view model also delivers the fragment lifecycle's
        // DefaultLifecycleObserver events to it.
        viewModelCallbacks = createViewModel(binding as B).also {
            lifecycle.addObserver(it)
        }

        // Ties LiveData in binding expressions to the view lifecycle, so updates stop once the
        // view is destroyed.
        binding?.setLifecycleOwner(viewLifecycleOwner)

        binding?.let {
            // Runs before the viewModel variable is set.
            setupBinding()

            it.setVariable(BR.viewModel, viewModelCallbacks!!)
        }
        binding?.setVariable(BR.fragment, this)
        // Applies the pending bindings now, so the layout is filled before the view model's
        // onViewCreated runs.
        binding?.executePendingBindings()

        viewModelCallbacks?.onViewCreated()
    }

    abstract fun getLayoutResId(): Int

    abstract fun createViewModel(binding: B): DialogFragmentViewModelCallbacks

    abstract fun setupBinding()

    final override fun onDestroyView() {
        // Undoes the registration made in onViewCreated. The field keeps its value, so onDestroy
        // still reaches the view model.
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

    /**
     * Pause, stop and destroy reach the view model before super; start and resume reach it after
     * super.
     */
    final override fun onPause() {
        viewModelCallbacks?.onPause()
        super.onPause()
    }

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
