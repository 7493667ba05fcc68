/*
 * Reads the required current_rank integer from navigation arguments.
 */
package ua.com.wl.presentation.screens.ranks

import android.os.Bundle
import androidx.navigation.NavArgs

data class RanksFragmentArgs(val currentRank: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): RanksFragmentArgs {
            bundle.classLoader = RanksFragmentArgs::class.java.classLoader

            // A bundle without the key throws instead of falling back to 0, which getInt would
            // otherwise return.
            return if (bundle.containsKey("current_rank")) {
                RanksFragmentArgs(bundle.getInt("current_rank"))
            } else {
                throw IllegalArgumentException("Required argument \"current_rank\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
