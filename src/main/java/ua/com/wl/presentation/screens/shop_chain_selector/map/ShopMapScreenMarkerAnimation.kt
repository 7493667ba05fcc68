/*
 * Suspending effect that animates the marker last stored by a click through animateMarker with the
 * given context. It returns at once when no marker is stored.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.CoroutineScope
import ua.com.wl.core.extensions.map.animateMarker

internal class ShopMapScreenMarkerAnimation(
    private val currentMarker: MutableState<Marker?>,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        currentMarker.value?.let { animateMarker(context, it) }
    }
}
