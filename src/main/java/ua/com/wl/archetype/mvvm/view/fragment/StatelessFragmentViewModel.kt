/*
 * Base fragment view model without saved state whose onViewCreated hook is final and does nothing.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.app.Application
import ua.com.wl.archetype.mvvm.BaseViewModel

open class StatelessFragmentViewModel(application: Application) :
    BaseViewModel(application), FragmentViewModelCallbacks {

    final override fun onViewCreated() {

    }
}
