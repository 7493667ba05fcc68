package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import ua.com.wl.archetype.mvvm.BaseViewModel

/**
 * View models of this kind can keep values in savedState across process recreation; their screen
 * sets some of them (a pull to refresh, for one).
 */
open class StatefulFragmentViewModel(
    application: Application,
    val savedState: SavedStateHandle
) : BaseViewModel(application), FragmentViewModelCallbacks {

    /**
     * Final, so subclasses cannot take over the view-created hook that the fragment fires.
     */
    final override fun onViewCreated() {

    }
}
