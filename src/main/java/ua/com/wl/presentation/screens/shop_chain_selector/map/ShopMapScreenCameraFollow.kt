/*
 * Suspending effect that moves the camera to the selected shop's location at zoom 18. It shares
 * the isOpening flag with its caller. While the screen is opening, it waits 700 ms before the
 * first move. It clears the flag afterwards, so later moves start at once.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ua.com.wl.data.extensions.toLatLng
import ua.com.wl.dlp.data.db.entities.shop.Shop

internal class ShopMapScreenCameraFollow(
    private val cameraPositionState: CameraPositionState,
    private val currentShop: State<Shop?>,
    private val isOpening: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The location is read before the delay, so a shop selected during the wait is not used.
        val latLng = currentShop.value?.location.toLatLng()
        // While the screen is opening, wait before moving the camera
        delay(
            if (isOpening.value)
                700L else 0L
        )
        latLng?.let {
            cameraPositionState.animate(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.fromLatLngZoom(
                        it,
                        18.0f
                    )
                ),
                Int.MAX_VALUE
            )
            // Cleared only after a real animation, so with no location the next call waits again.
            isOpening.value = false
        }
    }
}
