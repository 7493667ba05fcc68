/*
 * Builds the action from the shop map to the destination R.id.shop. Each read of arguments makes a
 * new Bundle holding the shop id under "shop_id".
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

class ShopMapFragmentDirections private constructor() {
    companion object {
    }

    data class Shop(
        val shopId: Int
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.shop

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("shop_id", this.shopId)
                return result
            }
    }
}
