package ua.com.wl.archetype.mvvm.view.fragment.dialog

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Lifecycle hooks forwarded by the hosting dialog fragment; all of them do nothing by default.
 */
interface DialogFragmentViewModelCallbacks : DefaultLifecycleObserver  {

    /**
     * Every callback is empty by default, so an implementer overrides only the ones it needs.
     */
    fun onViewCreated() {}

    fun onDestroyView() {}

    fun onPause() {}

    fun onStop() {}

    fun onResume() {}

    fun onStart() {}

    fun onDestroy() {}
}
