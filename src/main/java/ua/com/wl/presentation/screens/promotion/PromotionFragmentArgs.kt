/*
 * Turns a navigation Bundle back into the promotion screen's four arguments. Only promotion_id is
 * required. shop_id, is_cart_enabled and is_pre_order_allowed fall back to 0, false and false when
 * their keys are absent. fromBundle reads each key with a containsKey check and then a typed
 * getter.
 */
package ua.com.wl.presentation.screens.promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PromotionFragmentArgs(
    val promotionId: Int,
    val shopId: Int,
    val isCartEnabled: Boolean,
    val isPreOrderAllowed: Boolean
) : NavArgs {
    companion object {
        internal const val PROMOTION_ID_ARG = "promotion_id"

        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionFragmentArgs {
            bundle.classLoader = PromotionFragmentArgs::class.java.classLoader
            // containsKey is checked first because getInt returns 0 for a missing key, which could
            // not be told apart from a real id of 0.
            val promotionId: Int = if (bundle.containsKey(PROMOTION_ID_ARG)) {
                bundle.getInt(PROMOTION_ID_ARG)
            } else {
                // Throwing here instead of defaulting means a navigation call that omits the id
                // fails as soon as the arguments are parsed.
                throw IllegalArgumentException("Required argument \"promotion_id\" is missing and does not have an android:defaultValue")
            }

            val shopId: Int = if (bundle.containsKey("shop_id")) {
                bundle.getInt("shop_id")
            } else {
                0
            }

            val isCartEnabled: Boolean = if (bundle.containsKey("is_cart_enabled")) {
                bundle.getBoolean("is_cart_enabled")
            } else {
                false
            }

            val isPreOrderAllowed: Boolean = if (bundle.containsKey("is_pre_order_allowed")) {
                bundle.getBoolean("is_pre_order_allowed")
            } else {
                false
            }
            return PromotionFragmentArgs(promotionId, shopId, isCartEnabled, isPreOrderAllowed)
        }
    }
}
