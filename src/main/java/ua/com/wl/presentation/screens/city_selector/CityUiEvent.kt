/*
 * Navigation targets that CitySelectorFragmentVM emits after a city is selected.
 */
package ua.com.wl.presentation.screens.city_selector

/** Where the city selector goes once a city is chosen. */
sealed class CityUiEvent {
    /** A shop chain must be chosen next. */
    object ToShopChain : CityUiEvent()
    /**
     * Go straight to the home screen.
     */
    object ToHome : CityUiEvent()
}
