/*
 * Rebuilds the offer screen's four navigation arguments from a Bundle. Only "offer_id" is
 * required, and the other three fall back to defaults when their keys are absent.
 */
package ua.com.wl.presentation.screens.offer

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfferFragmentArgs(
    val offerId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean,
    val isPreOrderAllowed: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = OfferFragmentArgs::class.java.classLoader
            val __offerId : Int
            if (bundle.containsKey("offer_id")) {
                __offerId = bundle.getInt("offer_id")
            } else {
                // A bundle without "offer_id" fails here, so every caller must supply it because
                // there is no fallback value.
                throw IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue")
            }
            val __shopId : Int
            if (bundle.containsKey("shop_id")) {
                __shopId = bundle.getInt("shop_id")
            } else {
                // A missing "shop_id" becomes 0, and missing flags become false below, so cart and
                // pre-order are both off by default.
                __shopId = 0
            }
            val __isCartEnabled : Boolean
            if (bundle.containsKey("is_cart_enabled")) {
                __isCartEnabled = bundle.getBoolean("is_cart_enabled")
            } else {
                __isCartEnabled = false
            }
            val __isPreOrderAllowed : Boolean
            if (bundle.containsKey("is_pre_order_allowed")) {
                __isPreOrderAllowed = bundle.getBoolean("is_pre_order_allowed")
            } else {
                __isPreOrderAllowed = false
            }
            return OfferFragmentArgs(__offerId, __shopId, __isCartEnabled, __isPreOrderAllowed)
        }
    }
}
