/*
 * Draws the map's markers: one for the current location and one ShopMarker per shop, each told
 * which shop is selected. A shop marker click sends the marker's tag to the view model as the shop
 * id. It also stores the marker in shared state, which the animation effect and the map-tap action
 * later read or clear.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.rememberMarkerState
import io.uployal.mashket.R
import ua.com.wl.core.extensions.map.toBitmapDescriptor
import ua.com.wl.dlp.data.db.entities.shop.Shop

internal class ShopMapScreenMarkers(
    private val latitude: Double?,
    private val longitude: Double?,
    private val context: Context,
    private val shops: State<List<Shop>?>,
    private val currentShop: State<Shop?>,
    private val viewModel: ShopMapFragmentVM,
    private val currentMarker: MutableState<Marker?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The location marker appears only when both coordinates are known. Null shops draw no
        // shop markers.
        if (latitude != null && longitude != null) {
            com.google.maps.android.compose.Marker(
                state = rememberMarkerState(position = LatLng(latitude, longitude)),
                icon = context.toBitmapDescriptor(R.drawable.ic_map_current_location)
            )
        }
        shops.value?.forEach {
            // The tag is cast to a nullable Int shop id. Returning true consumes the click, so the
            // map's default marker handling does not run.
            ShopMarker(
                context = context,
                selectedShop = currentShop.value,
                shop = it,
                onClick = { marker ->
                    viewModel.selectShop(marker.tag as Int?)
                    currentMarker.value = marker
                    true
                }
            )
        }
    }
}
