/*
 * Requests cities from the view model's shops interactor as one page with a page size of 128.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.domain.Result

class CitiesLoader(private val vm: SignUpFragmentVM) {

    suspend fun run(): Result<PagedResponse<CityResponse>> {
        return vm.shopsInteractor.getCities(pageSize = 128)
    }
}
