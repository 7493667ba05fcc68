/*
 * Applies a chosen City by sending its id to the view model as a City event and writing its name
 * into emailField.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.dlp.data.db.entities.shop.City

internal class CityPickedHandler(private val fragment: SignUpFragment) : (City) -> Unit {
    override fun invoke(city: City) {
        fragment.viewModel?.uiEvents?.value = SignUpUiEvent.City(city.id)
        fragment.binding?.emailField?.setText(city.name)
    }
}
