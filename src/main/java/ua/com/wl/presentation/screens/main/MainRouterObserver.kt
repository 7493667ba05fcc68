/*
 * Wraps a function as an Observer of the nav controller and forwards each value to it. Equality
 * follows the wrapped function, so two wrappers around the same function count as one observer.
 */
package ua.com.wl.presentation.screens.main

import androidx.lifecycle.Observer
import androidx.navigation.NavController

class MainRouterObserver(
	private val function: (NavController?) -> Unit
) : Observer<NavController?> {
	override fun onChanged(value: NavController?) {
		function(value)
	}

	override fun equals(other: Any?): Boolean =
		other is MainRouterObserver && function == other.function

	/**
	 * Kept consistent with equals by hashing the same function.
	 */
	override fun hashCode(): Int = function.hashCode()
}
