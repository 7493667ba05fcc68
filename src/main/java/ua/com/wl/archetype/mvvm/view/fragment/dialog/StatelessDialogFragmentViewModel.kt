/*
 * Base dialog view model without saved state; its final, empty onViewCreated cannot be overridden.
 */
package ua.com.wl.archetype.mvvm.view.fragment.dialog

import android.app.Application
import ua.com.wl.archetype.mvvm.BaseViewModel

open class StatelessDialogFragmentViewModel(application: Application) :
        BaseViewModel(application), DialogFragmentViewModelCallbacks {

    final override fun onViewCreated() {

    }
}
