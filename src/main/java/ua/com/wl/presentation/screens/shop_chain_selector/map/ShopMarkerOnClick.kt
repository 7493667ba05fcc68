/*
 * Adapts a marker callback into a Boolean-returning click handler.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import com.google.android.gms.maps.model.Marker

class ShopMarkerOnClick(
    private val onClick: (Marker) -> Unit
) : (Marker) -> Boolean {

    override operator fun invoke(marker: Marker): Boolean {
        onClick(marker)
        // Every click returns false after the callback runs, so it is never reported as consumed.
        return false
    }
}
