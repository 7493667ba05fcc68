/*
 * Navigation action from the shop search to one shop, with its id under the "shop_id" key that
 * ShopFragmentArgs reads.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.uployal.mashket.R

object SearchShopFragmentDirections {
    fun shop(shopId: Int): NavDirections = object : NavDirections {
        override val actionId = R.id.shop
        override val arguments get() = bundleOf("shop_id" to shopId)
    }
}
