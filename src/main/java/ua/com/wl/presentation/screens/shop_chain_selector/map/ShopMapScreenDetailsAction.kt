/*
 * Opens the selected shop's screen by its id. Nothing happens when no shop is selected or when the
 * navigation controller is null.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import androidx.compose.runtime.State
import androidx.navigation.NavController
import ua.com.wl.dlp.data.db.entities.shop.Shop

internal class ShopMapScreenDetailsAction(
    private val currentShop: State<Shop?>,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        currentShop.value?.let {
            navController?.navigate(ShopMapFragmentDirections.Shop(it.id))
        }
    }

}
