/*
 * Carries the shop id between the navigation graph and ShopFragment under the "shop_id" key, the
 * same key that ShopFragmentVM reads from its extras.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopFragmentArgs(val shopId: Int = 0) : NavArgs {
    fun toBundle() = Bundle().apply { putInt("shop_id", shopId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ShopFragmentArgs(bundle.getInt("shop_id"))
    }
}
