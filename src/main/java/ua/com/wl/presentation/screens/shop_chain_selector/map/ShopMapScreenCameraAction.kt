/*
 * Animates the map camera to a fixed coordinate at zoom 18 when invoked. The animation runs in a
 * coroutine launched in the supplied scope, so plain callers such as click handlers need not
 * suspend.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShopMapScreenCameraAction(
    private val scope: CoroutineScope,
    private val latitude: Double?,
    private val longitude: Double?,
    private val cameraPositionState: CameraPositionState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // When either coordinate is null, the launched coroutine ends without moving the
            // camera.
            if (latitude != null && longitude != null) {
                cameraPositionState.animate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.fromLatLngZoom(
                            LatLng(latitude, longitude), 18.0f
                        )
                    ),
                    Int.MAX_VALUE
                )
            }
        }
    }
}
