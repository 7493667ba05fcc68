/*
 * Lists the shops found by a search, in pages, and turns each tap into an event on the view model
 * instead of navigating. The screen asks the location client once for a position, and only if
 * location permissions are already granted. It stores the position on the view model as
 * "latitude;longitude". StateListScreen receives the same paging items, so it can show the empty
 * stub. Each row writes a ShopInfo event or a ShopMap event, both carrying the shop id, to the
 * view model's uiEvent. The screen holding that view model has to act on the event.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.search_shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.mashket.R
import ua.com.wl.data.system.LocationClient
import ua.com.wl.presentation.compose.state_screen_utils.state_list_screen.StateListScreen
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent
import ua.com.wl.utils.LOCATION_PERMISSIONS
import ua.com.wl.utils.hasPermissions

/** The found shops: a tap opens the shop, "Route" shows it on the map. */
@Composable
fun SearchShopScreen(viewModel: SearchShopFragmentVM, locationClient: LocationClient) {
    val context = LocalContext.current
    // Keyed on Unit, so the location is requested once each time the screen enters the
    // composition, not on every recomposition. Without permission nothing is requested, and
    // currentLocation keeps whatever value it already had.
    LaunchedEffect(Unit) {
        if (context.hasPermissions(LOCATION_PERMISSIONS)) {
            locationClient.getLocation({}) { viewModel.currentLocation.value = "${it.latitude};${it.longitude}" }
        }
    }
    val shops = viewModel.shops.collectAsLazyPagingItems()
    StateListScreen(emptyScreenDrawable = R.drawable.ic_stub_empty_page, pagingData = shops) {
        LazyColumn {
            // A null item is a placeholder for a row whose page has not loaded yet, so no row is
            // drawn for it. Reading shops[index] is also what tells the paging items to load
            // further pages.
            items(shops.itemCount) { index ->
                val shop = shops[index] ?: return@items
                Row(Modifier.fillMaxWidth().clickable { viewModel.uiEvent.value = ShopChainUiEvent.ShopInfo(shop.id) }.padding(16.dp)) {
                    Column(Modifier.weight(1f)) {
                        Text(shop.name.orEmpty(), style = primaryRegularTextStyle())
                        Text(shop.address.orEmpty(), style = greySmallTextStyle())
                    }
                    Text(
                        text = stringResource(R.string.ROUTE),
                        modifier = Modifier.clickable { viewModel.uiEvent.value = ShopChainUiEvent.ShopMap(shop.id) },
                    )
                }
            }
        }
    }
}
