/*
 * Drives a data-binding screen. onCreateView inflates the layout once and keeps the binding.
 * onViewCreated creates the view model once, registers it as a lifecycle observer and binds it,
 * and every lifecycle step is then forwarded to it. Teardown steps reach the view model before the
 * fragment's own super call, and setup steps reach it after.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.dlp.BR

/**
 * Inflates layout B, builds the view model from it, binds it as variable 21 and forwards the
 * lifecycle steps to it. A recreated view is the first one again, with the same view model
 * observing the fragment: [isInitialized] turns true once the first view is gone, so a recreated
 * view can skip one-time setup.
 */
abstract class BindingFragment<B : ViewDataBinding, VM : FragmentViewModelCallbacks> : BaseFragment() {
    var binding: B? = null
    var viewModel: VM? = null
    protected var isInitialized = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container, because the fragment manager adds the returned root
        // itself.
        binding = binding ?: DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return binding?.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding the rest is skipped, the view model's hooks included.
        val binding = binding ?: return
        // Created and added as an observer only while still null, so a recreated view never
        // registers it twice; the cast to VM is unchecked.
        viewModel = viewModel ?: (createViewModel(binding) as VM).also { lifecycle.addObserver(it) }
        // Each new view brings a new view lifecycle owner, so this is set on every pass.
        binding.lifecycleOwner = viewLifecycleOwner
        setupBindingListeners()
        binding.setVariable(BR.viewModel, viewModel)
        // Applies pending values now, so the view shows the view model's state before its
        // onViewCreated runs.
        binding.executePendingBindings()
        viewModel?.onViewCreated()
        // A recreated view still holds its state: the copy saved when it went is not put back over it
        // (a pager would hand it to the adapter it already has, which refuses it).
        if (isInitialized) (view as? ViewGroup)?.children?.forEach { it.isSaveFromParentEnabled = false }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (isInitialized) (view as? ViewGroup)?.children?.forEach { it.isSaveFromParentEnabled = true }
    }

    abstract fun getLayoutResId(): Int

    /** Runs once the binding exists, before the view model is bound to it. */
    abstract fun setupBindingListeners()

    abstract fun createViewModel(binding: B): FragmentViewModelCallbacks

    override fun onDestroyView() {
        viewModel?.onDestroyView()
        // From here on, every onViewCreated counts as a recreation.
        isInitialized = true
        super.onDestroyView()
    }

    override fun onDestroy() {
        viewModel?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        viewModel?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel?.onStart()
    }

    override fun onStop() {
        viewModel?.onStop()
        super.onStop()
    }
}
