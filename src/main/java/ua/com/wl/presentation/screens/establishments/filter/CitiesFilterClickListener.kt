package ua.com.wl.presentation.screens.establishments.filter

import android.view.View

/**
 * Click listener of the cities filter screen: mode 0 handles the toolbar action,
 * any other mode clears the search query.
 */
class CitiesFilterClickListener(
    val fragment: CitiesFilterFragment,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode is fixed when the listener is created, so one class serves both buttons.
     */
    override fun onClick(view: View) {
        when (mode) {
            0 -> CitiesFilterFragmentToolbarClick.onClick(fragment, view)

            else -> {
                val vm = fragment.viewModel
                // An empty string, not null, clears the query; a missing view model is ignored.
                vm?.searchQuery?.value = ""
            }
        }
    }

}
