/*
 * Publishes a page of cities to a LiveData scope. When no response arrived it emits an empty list,
 * so observers still receive a value.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.lifecycle.LiveDataScope
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse

class CitiesEmitter(private val scope: LiveDataScope<List<CityResponse>>) {

    suspend fun invoke(response: PagedResponse<CityResponse>?) {
        when (response) {
            null -> scope.emit(emptyList())
            else -> scope.emit(response.items)
        }
    }
}
