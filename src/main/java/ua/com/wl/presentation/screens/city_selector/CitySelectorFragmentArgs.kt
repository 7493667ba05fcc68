/*
 * Navigation arguments of the city selector, written to and read from a Bundle under fixed string
 * keys.
 */
package ua.com.wl.presentation.screens.city_selector

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs

data class CitySelectorFragmentArgs(
    val navBackSupported: Boolean = true,
    val onlyUpdate: Boolean = false,
    val onlySelectCity: Boolean = false,
    val screen: String? = null,
) : NavArgs {
    /**
     * The keys must match those read in fromBundle, and only_select_city is also read by
     * CitySelectorFragmentVM.
     */
    fun toBundle(): Bundle = bundleOf(
        "nav_back_supported" to navBackSupported, "only_update" to onlyUpdate,
        "only_select_city" to onlySelectCity, "screen" to screen,
    )

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CitySelectorFragmentArgs(
            bundle.getBoolean("nav_back_supported", true), bundle.getBoolean("only_update"),
            bundle.getBoolean("only_select_city"), bundle.getString("screen"),
        )
    }
}
