/*
 * Reads the card destination's arguments from a bundle. A missing show_back_navigation reads as
 * false, the same as the constructor default.
 */
package ua.com.wl.presentation.screens.card

import android.os.Bundle
import androidx.navigation.NavArgs

/** The card destination's arguments (show_back_navigation: a back arrow instead of the logo). */
data class CardFragmentArgs(val showBackNavigation: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CardFragmentArgs(bundle.getBoolean("show_back_navigation", false))
    }
}
