/*
 * Rebuilds the shop map screen's arguments from a Bundle. Both keys must be present or fromBundle
 * throws IllegalArgumentException; a present "current_location" may still hold null.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopMapFragmentArgs(
    val currentLocation: String?,
    val shopId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopMapFragmentArgs {
            // The class loader is set before any read, so the bundle can unparcel values using
            // this module's classes.
            bundle.setClassLoader(ShopMapFragmentArgs::class.java.classLoader)
            val __currentLocation : String?
            if (bundle.containsKey("current_location")) {
                __currentLocation = bundle.getString("current_location")
            } else {
                throw IllegalArgumentException("Required argument \"current_location\" is missing and does not have an android:defaultValue")
            }
            val __shopId : Int
            if (bundle.containsKey("shop_id")) {
                __shopId = bundle.getInt("shop_id")
            } else {
                throw IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue")
            }
            return ShopMapFragmentArgs(__currentLocation, __shopId)
        }
    }
}
