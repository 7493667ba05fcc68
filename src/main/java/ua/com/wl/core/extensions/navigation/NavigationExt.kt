/*
 * Helpers built on the fragment's NavController: finding the current destination, jumping through
 * chained actions from the start screen, and passing results between back-stack entries through
 * their SavedStateHandle. A value written with setSavedState on the previous entry is read with
 * getSavedStateLiveData once that entry is current, and removeSavedState clears it.
 */
package ua.com.wl.core.extensions.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment

/**
 *  Gets NavController depending on current destination.
 */
fun Fragment.getNavControllerForDestination(@IdRes destinationId: Int): NavController? {
    // Returns the controller only while it sits at the given destination, so callers do not
    // navigate from the wrong screen.
    return if (getCurrentDestination()?.id == destinationId) {
        findNavController()
    } else null
}

/**
 * Gets current destination.
 */
fun Fragment.getCurrentDestination(): NavDestination? = findNavController().currentDestination

/**
 * Returns null unless the key is already set, because getLiveData would otherwise create an empty
 * entry.
 */
fun <T> Fragment.getSavedStateLiveData(key: String): MutableLiveData<T>? {
    val navController = findNavController()
    val backStackEntry = navController.currentBackStackEntry
    val savedStateHandle = backStackEntry?.savedStateHandle

    if (savedStateHandle != null && savedStateHandle.contains(key)) {
        return savedStateHandle.getLiveData(key)
    }
    return null
}

/**
 * Returns the screen label associated with this destination as a string.
 */
fun NavDestination.getLabelString(): String? = this.label?.toString()

/**
 * Each action must be valid from the destination the previous one reached. For example, ids [a, b]
 * with a bundle run navigate(a, null) and then navigate(b, bundle), so only the last screen gets
 * the arguments.
 */
fun navigateToActions(navController: NavController, actionIds: List<Int>, bundle: Bundle? = null) {
    clearBackStack(navController)
    actionIds.forEachIndexed { index, id ->
        if (index == actionIds.lastIndex) navController.navigate(id, bundle)
        else navController.navigate(id, null)
    }
}

fun clearBackStack(navController: NavController) {
    // The pop is not inclusive, so the start destination stays on the stack.
    navController.popBackStack(navController.graph.startDestinationId, false)
}

fun <T : Any> BindingFragment<*, *>.removeSavedState(key: String) {
    val navController = findNavController()
    val backStackEntry = navController.currentBackStackEntry
    val savedStateHandle = backStackEntry?.savedStateHandle
    // Acts on the current entry; if there is no entry, nothing happens.
    savedStateHandle?.remove<T>(key)
}

fun <T : Any?> BaseFragment.setSavedState(key: String, value: T) {
    val navController = findNavController()
    val backStackEntry = navController.previousBackStackEntry
    val savedStateHandle = backStackEntry?.savedStateHandle
    // Writes to the entry below the current one, so the screen being returned to gets the result;
    // with no previous entry this does nothing.
    savedStateHandle?.set(key, value)
}
