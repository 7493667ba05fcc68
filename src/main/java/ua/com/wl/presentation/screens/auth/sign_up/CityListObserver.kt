/*
 * Looks for the city whose id matches the given one and, if found, sends it to the view model as a
 * City event and puts its name into emailField, now unclickable; a null id or no match does
 * nothing.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse

internal class CityListObserver(private val id: Int?,
                                private val fragment: SignUpFragment) : (List<CityResponse>) -> Unit {
    override fun invoke(cities: List<CityResponse>) {
        cities.firstOrNull { id != null && it.id == id }?.let {
            fragment.viewModel?.uiEvents?.value = SignUpUiEvent.City(it.id)
            fragment.binding?.emailField?.apply {
                setText(it.name)
                isClickable = false
            }
        }
    }
}
