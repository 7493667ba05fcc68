/*
 * Handles taps in the city selector with one listener class, choosing the behaviour from the
 * integer fixed when the listener is built.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.view.View
import androidx.navigation.fragment.findNavController

// action 0 navigates back, any other value clears the search query
class CitySelectorClickListener(
        private val fragment: AuthCitySelectorFragment,
        private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                // The safe cast gives null if the fragment's viewModel is absent or of another
                // type, and then nothing is cleared.
                val vm = fragment.viewModel as AuthCitySelectorFragmentVM?
                vm?.searchQuery?.value = ""
            }
        }
    }
}
