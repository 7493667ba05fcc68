/*
 * Loads cities on the IO dispatcher, then hands the result to CitiesEmitter back in the caller's
 * context. Emission happens only through the onSuccess path.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.utils.ioDispatcher

class CitiesLiveDataBuilder(private val vm: SignUpFragmentVM) {

    suspend fun run(scope: LiveDataScope<List<CityResponse>>) {
        withContext(ioDispatcher) {
            CitiesLoader(vm).run()
        }.onSuccess { CitiesEmitter(scope).invoke(it) }
    }
}
