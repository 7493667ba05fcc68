/*
 * Builds the navigation actions out of the chain selector, each carrying its arguments in a
 * Bundle.
 */
package ua.com.wl.presentation.screens.shop_chain_selector

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.uployal.mashket.R

object ShopChainSelectorFragmentDirections {
    fun actionShopChainSelectorFragmentToShopSelectorFragment(shopId: Int, currentLocation: String?): NavDirections =
        object : NavDirections {
            override val actionId = R.id.action_shopChainSelectorFragment_to_shopSelectorFragment
            // A getter, so each read builds a new Bundle; a null location is stored as a null
            // value under its key.
            override val arguments get() = bundleOf("shop_id" to shopId, "current_location" to currentLocation)
        }

    fun actionToSearchShop(currentLocation: String?): NavDirections = object : NavDirections {
        override val actionId = R.id.action_to_search_shop
        override val arguments get() = bundleOf("current_location" to currentLocation)
    }
}
