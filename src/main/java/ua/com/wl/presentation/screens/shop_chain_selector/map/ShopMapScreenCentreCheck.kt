package ua.com.wl.presentation.screens.shop_chain_selector.map

import com.google.maps.android.compose.CameraPositionState

internal class ShopMapScreenCentreCheck(
    private val latitude: Double?,
    private val cameraPositionState: CameraPositionState,
    private val longitude: Double?
) : () -> Boolean {
    // True when the camera target matches the given coordinates to five decimal places
    override fun invoke(): Boolean =
        "%.05f".format(latitude) == "%.05f".format(cameraPositionState.position.target.latitude) &&
                "%.05f".format(longitude) == "%.05f".format(cameraPositionState.position.target.longitude)
}
