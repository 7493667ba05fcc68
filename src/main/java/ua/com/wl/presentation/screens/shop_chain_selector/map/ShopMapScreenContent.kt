/*
 * Supplies the map screen's composable body, passing the view model, navigation controller and
 * close callback to ShopMapScreen.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class ShopMapScreenContent(
    private val viewModel: ShopMapFragmentVM,
    private val navController: NavController,
    private val onClose: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShopMapScreen(viewModel, navController, onClose)
    }
}
