/*
 * On a map tap, clears the selection by giving the view model a null shop id and forgetting the
 * stored marker. The tapped coordinate is ignored.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

internal class ShopMapScreenMarkerAction(
    private val viewModel: ShopMapFragmentVM,
    private val currentMarker: MutableState<Marker?>
) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        viewModel.selectShop(null)
        currentMarker.value = null
    }
}
