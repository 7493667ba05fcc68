/*
 * Hosts Compose content in a bottom sheet dialog and runs a view model alongside the fragment
 * lifecycle. onCreateView returns a fresh ComposeView. onViewCreated builds the view model,
 * registers it as a lifecycle observer, calls its onViewCreated hook and then sets Content as the
 * composition. On rate screens it also stops the sheet from being dragged closed. Later lifecycle
 * callbacks go to the same view model, which subclasses read through viewModelCallbacks().
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.mashket.R
import ua.com.wl.archetype.core.android.view.fragment.dialog.BaseBottomSheetDialogFragment
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment

abstract class ComposeBottomSheetDialogFragment<VM : DialogFragmentViewModelCallbacks> :
    BaseBottomSheetDialogFragment() {
    private var composeView: ComposeView? = null
    private var viewModelCallbacks: DialogFragmentViewModelCallbacks? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is kept so that onViewCreated can set its content.
        return ComposeView(requireContext()).also {
            composeView = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the same window animation style as the data-binding bottom sheet.
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetDialogAnimation

        // The view model is stored and receives every later lifecycle call, in addition to the
        // observer events from the fragment lifecycle.
        viewModelCallbacks = createViewModel().also {
            lifecycle.addObserver(it)
        }

        // The hook runs before setContent, so the view model is set up before Content first
        // composes.
        viewModelCallbacks?.onViewCreated()

        composeView?.setContent {
            Content()
        }

        // This block runs only when the dialog is a BottomSheetDialog and isRateScreen() returns
        // true; otherwise it is skipped.
        dialog.takeIf { it is BottomSheetDialog && isRateScreen() }
            ?.let { dialog ->
                val bsd = dialog as BottomSheetDialog
                val bottomSheetBehavior = bsd.behavior
                val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // keep the sheet expanded instead of letting it be dragged away
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                }
                // The callback stays on the behavior for the dialog's lifetime and is not removed
                // anywhere in this class.
                bottomSheetBehavior.addBottomSheetCallback(callback)
            }
    }

    /**
     * By default this is true only for OrderRateFragment instances; subclasses can override it to
     * opt in or out.
     */
    open fun isRateScreen(): Boolean = this is OrderRateFragment

    abstract fun createViewModel(): DialogFragmentViewModelCallbacks

    /** The view model made by [createViewModel]; null before the view is created. */
    @Suppress("UNCHECKED_CAST")
    protected fun viewModelCallbacks(): VM? = viewModelCallbacks as VM?

    @Composable
    abstract fun Content()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * Removes the observer added in onViewCreated but keeps the reference, so onDestroy can still
     * forward to the view model.
     */
    final override fun onDestroyView() {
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
     * Resume and start notify the view model after super; pause, stop and destroy notify it before
     * super.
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
