/*
 * Navigates up from the cities filter through the fragment's nav controller, without writing any
 * city id.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.view.View
import androidx.navigation.fragment.findNavController

/** The toolbar's back arrow on the cities filter: leaves without choosing a city. */
object CitiesFilterFragmentToolbarClick {
    fun onClick(fragment: CitiesFilterFragment, view: View) {
        fragment.findNavController().navigateUp()
    }
}
