/*
 * Reads the required city id argument for the city selector screen from a navigation Bundle.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthCitySelectorFragmentArgs(
    val cityId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthCitySelectorFragmentArgs {
            bundle.setClassLoader(AuthCitySelectorFragmentArgs::class.java.classLoader)
            val __cityId : Int
            // A missing key throws here instead of falling back, because getInt would otherwise
            // return 0 and silently pass that on as the city id.
            if (bundle.containsKey("city_id")) {
                __cityId = bundle.getInt("city_id")
            } else {
                throw IllegalArgumentException("Required argument \"city_id\" is missing and does not have an android:defaultValue")
            }
            return AuthCitySelectorFragmentArgs(__cityId)
        }
    }
}
