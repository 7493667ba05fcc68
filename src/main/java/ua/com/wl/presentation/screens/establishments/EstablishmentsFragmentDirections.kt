/*
 * Builds navigation actions from the shops screens, each carrying one Int argument under its key.
 */
package ua.com.wl.presentation.screens.establishments

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.uployal.mashket.R

object EstablishmentsFragmentDirections {
    fun actionToShop(shopId: Int): NavDirections = Directions(R.id.shop, "shop_id", shopId)

    fun actionToShopsFilter(cityId: Int): NavDirections = Directions(R.id.action_to_shops_filter, "city_id", cityId)

    private data class Directions(override val actionId: Int, val key: String, val value: Int) : NavDirections {
        // Built on each read, e.g. actionToShop(5) gives a bundle with shop_id 5 for destination
        // R.id.shop.
        override val arguments get() = bundleOf(key to value)
    }
}
