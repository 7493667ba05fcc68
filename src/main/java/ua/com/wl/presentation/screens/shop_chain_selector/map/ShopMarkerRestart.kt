/*
 * Captures a context, the currently selected shop, one shop and a click handler. Each call as a
 * composable lambda draws a ShopMarker from these captured values.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.Marker
import ua.com.wl.dlp.data.db.entities.shop.Shop

class ShopMarkerRestart(
    private val context: Context,
    private val currentShop: Shop,
    private val shop: Shop,
    private val onClick: (Marker) -> Boolean
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        ShopMarker(
            context = context,
            selectedShop = currentShop,
            shop = shop,
            onClick = onClick
        )
    }
}
