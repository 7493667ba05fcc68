/*
 * Hosts a screen drawn with Compose: the fragment's view is a bare ComposeView, whose content is
 * set once the view model exists. Unlike the binding host, nothing here survives the view. Each
 * onViewCreated creates and registers a new view model, and onDestroyView unregisters it and drops
 * the view.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/**
 * Hosts Compose content ([SetComposeView]) and forwards the lifecycle steps to the view model.
 */
abstract class ComposeFragment<VM : FragmentViewModelCallbacks> : BaseFragment() {
    private var composeView: ComposeView? = null
    var viewModel: VM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).also {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view is merely detached.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView = it
        }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The previous view model was removed as an observer in onDestroyView, so only the current
        // one observes the fragment.
        viewModel = (createViewModel() as VM).also { lifecycle.addObserver(it) }
        viewModel?.onViewCreated()
        // Content is set after the view model, so SetComposeView can read it.
        composeView?.setContent { SetComposeView() }
    }

    abstract fun createViewModel(): FragmentViewModelCallbacks

    @Composable
    abstract fun SetComposeView()

    override fun onDestroyView() {
        viewModel?.let {
            it.onDestroyView()
            lifecycle.removeObserver(it)
        }
        composeView = null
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
