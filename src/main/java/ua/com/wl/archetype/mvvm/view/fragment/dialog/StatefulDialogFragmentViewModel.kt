/*
 * Base dialog view model that takes a SavedStateHandle; onViewCreated is final and empty, so
 * subclasses cannot override it.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import ua.com.wl.archetype.mvvm.BaseViewModel

open class StatefulDialogFragmentViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel(application), DialogFragmentViewModelCallbacks {

    final override fun onViewCreated() {

    }
}
