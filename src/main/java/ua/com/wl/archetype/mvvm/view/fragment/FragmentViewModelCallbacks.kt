/*
 * Parameterless overloads that the host fragments call directly; the owner-taking
 * DefaultLifecycleObserver hooks still arrive through the fragment's lifecycle.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Lifecycle hooks forwarded by the hosting fragment; all of them do nothing by default. The view
 * model is also a lifecycle observer of the fragment.
 */
interface FragmentViewModelCallbacks : DefaultLifecycleObserver {

    fun onViewCreated() {}

    fun onDestroyView() {}

    fun onPause() {}

    fun onStop() {}

    fun onResume() {}

    fun onStart() {}

    fun onDestroy() {}
}
