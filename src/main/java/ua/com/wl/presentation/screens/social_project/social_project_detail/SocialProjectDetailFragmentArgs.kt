/*
 * Carries one required integer argument for a navigation destination and rebuilds it from a
 * Bundle, throwing when the "charity_id" key is absent.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class SocialProjectDetailFragmentArgs(
    val charityId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialProjectDetailFragmentArgs {
            bundle.classLoader = SocialProjectDetailFragmentArgs::class.java.classLoader
            val __charityId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would be
            // indistinguishable from a real id of 0.
            if (bundle.containsKey("charity_id")) {
                __charityId = bundle.getInt("charity_id")
            } else {
                throw IllegalArgumentException("Required argument \"charity_id\" is missing and does not have an android:defaultValue")
            }
            return SocialProjectDetailFragmentArgs(__charityId)
        }
    }
}
