/*
 * Shows a Google map of shops in a rounded panel, with a marker for the user's position, a close
 * button, a button that returns the camera to the user, and a card for the selected shop. The
 * selection lives in viewModel.selectedShop: a shop marker click writes it, an effect animates the
 * camera to that shop, ShopMarker highlights the matching icon, and the card shows it. Clicking
 * the card navigates to the shop screen with its id. The user position comes from a
 * "latitude;longitude" string on the view model, and an empty-map click can clear the selection.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import android.annotation.SuppressLint
import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState

import io.uployal.mashket.R

import kotlinx.coroutines.launch

import ua.com.wl.core.extensions.map.toBitmapDescriptor
import ua.com.wl.data.extensions.toLatLng
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.views.binding.AttrsShop

/**
 * Builds the whole screen; onClose is only invoked by the close button, and navController may be
 * null, in which case the card click does nothing.
 */
@SuppressLint("PotentialBehaviorOverride")
@Composable
fun ShopMapScreen(
    viewModel: ShopMapFragmentVM,
    navController: NavController?,
    onClose: () -> Unit
) {
    // The context is needed to build marker bitmaps, load the map style and format shop text.
    val context = androidx.compose.ui.platform.LocalContext.current
    // The scope lets the suspending camera animation start from a click callback, which runs
    // outside composition.
    val coroutineScope = rememberCoroutineScope()

    // observeAsState yields null until the LiveData has a value; a null shop means nothing is
    // selected.
    val shop by viewModel.selectedShop.observeAsState()
    // While this is null no shop markers are drawn.
    val shopList by viewModel.shops.observeAsState()

    // "latitude;longitude"
    val currentLocation = viewModel.currentLocation?.split(";")

    // Either value is null when the string is missing, lacks that part, or is not a number; for
    // example "12.5;7.25" gives 12.5 and 7.25, while "12.5" gives a null longitude.
    val (latitude, longitude) = Pair(
        currentLocation?.getOrNull(0)?.toDoubleOrNull(),
        currentLocation?.getOrNull(1)?.toDoubleOrNull()
    )

    // Holds the platform marker last clicked; the keyed effect below runs again only when this
    // reference changes, so clicking the same marker twice does not repeat it.
    var selectedMarker by remember { mutableStateOf<com.google.android.gms.maps.model.Marker?>(null) }

    // update selected marker
    LaunchedEffect(selectedMarker) {
        // The icon follows the marker's tag type. An Int tag and a Shop tag both get the
        // highlighted drawable. Any other tag type throws inside the effect.
        selectedMarker?.setIcon(
            when (val data = selectedMarker?.tag) {
                is Int -> context.toBitmapDescriptor(
                    R.drawable.ic_map_marker_highlighted
                )

                is Shop -> context.toBitmapDescriptor(
                    R.drawable.ic_map_marker_highlighted
                )

                else -> error("Wrong data $data passed to marker tag")
            }
        )
    }

    // properties
    var mapProperties by remember {
        // The style is loaded from the raw resource once, inside remember, and not on every
        // recomposition.
        mutableStateOf(
            MapProperties(
                mapType = MapType.NORMAL,
                mapStyleOptions = MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.google_map_style
                )
            )
        )
    }
    // Zoom controls and the built-in location button are off because the screen draws its own
    // location button.
    var mapUiSettings by remember {
        mutableStateOf(
            MapUiSettings(
                compassEnabled = true,
                myLocationButtonEnabled = false,
                zoomControlsEnabled = false
            )
        )
    }

    // cameras position
    val cameraPositionState = rememberCameraPositionState()

    // True only when the camera target exactly equals the parsed coordinates; if either coordinate
    // is null, the comparison is false. It is passed as the location button's enabled flag, which
    // only changes that button's tint.
    val isCentre by remember {
        derivedStateOf {
            cameraPositionState.position.target
                .let { it.latitude == latitude && it.longitude == longitude }
        }
    }

    var buttonsEnabled by remember { mutableStateOf(true) }

    // select shop effect
    LaunchedEffect(shop) {
        // Returning on null leaves the camera where it is when the selection is cleared.
        val shop = shop ?: return@LaunchedEffect
        // A null location skips the animation, while a missing or non-numeric latitude or
        // longitude becomes 0.0 for that coordinate alone.
        shop.location
            ?.let { shopLocation ->
                LatLng(
                    shopLocation.latitude?.toDoubleOrNull() ?: 0.0,
                    shopLocation.longitude?.toDoubleOrNull() ?: 0.0
                )
            }
            ?.let { shopLatLng ->
                buttonsEnabled = false
                // animate suspends until the camera arrives; if shop changes meanwhile,
                // LaunchedEffect cancels this run and starts a new one for the new shop.
                cameraPositionState.animate(
                    update = CameraUpdateFactory.newCameraPosition(
                        CameraPosition.Builder()
                            .target(shopLatLng)
                            .zoom(15f)
                            .build()
                    )
                )

                buttonsEnabled = true
            }
    }

    // The panel spans the full width and 90% of the height, and the clip keeps the map inside the
    // rounded top corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
    ) {


        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraPositionState,
            uiSettings = mapUiSettings,
            properties = mapProperties,
            onMapClick = {
                selectedMarker?.run {
                    // The selection is cleared only when the selected marker's tag is an Int.
                    // Clearing viewModel.selectedShop hides the card and makes ShopMarker draw
                    // default icons on the next recomposition.
                    if (selectedMarker?.tag is Int) {
                        selectedMarker = null
                        viewModel.selectedShop.value = null
                    }
                }
            }
        ) {
            // user location marker
            if (latitude != null && longitude != null) {
                // This marker has no click handler, so it never becomes selectedMarker.
                val pos = LatLng(latitude, longitude)
                Marker(
                    state = MarkerState(
                        position = pos
                    ),
                    icon = context.toBitmapDescriptor(R.drawable.ic_my_loc_round),
                    tag = 0
                )
            }

            // shop markers
            shopList?.forEach { targetShop ->
                ShopMarker(
                    context = context,
                    selectedShop = shop,
                    shop = targetShop,
                    onClick = {
                        viewModel.selectedShop.value = targetShop
                        selectedMarker = it
                        true
                    }
                )
            }
        }

        // close button
        CloseMapButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable { onClose() }
        )

        // bottom buttons
        InfoButtonsBlock(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.BottomCenter),
            shop = shop,
            buttonsEnabled = isCentre,
            onRouteNav = {},
            onShopDetailNav = {},
            toUserLocation = {
                coroutineScope.launch {
                    // With missing coordinates the camera falls back to 0.0, 0.0; zoom 15 matches
                    // the zoom used when focusing a shop.
                    cameraPositionState.animate(
                        update = CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder()
                                .target(
                                    LatLng(
                                        latitude ?: 0.0,
                                        longitude ?: 0.0
                                    )
                                )
                                .zoom(15f)
                                .build()
                        )
                    )
                }
            },
            toShopDetail = {
                shop?.let { selected ->
                    navController?.navigate(
                        R.id.shopFragment,
                        bundleOf("shop_id" to selected.id)
                    )
                }
            }
        )
    }
}

/**
 * Draws a circular card holding a 24dp icon. The caller attaches the click, so the click still
 * fires when enabled is false; enabled only switches the tint between primary and gray.
 */
@Composable
fun UserLocationButton(modifier: Modifier, enabled: Boolean) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.color_background_card_primary)
        ),
        elevation = CardDefaults.cardElevation(4.dp),
        shape = CircleShape
    ) {
        // The 12dp padding surrounds a 24dp icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_my_location_accent),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .size(24.dp),
            tint = if (enabled) {
                colorResource(id = R.color.color_text_primary)
            } else {
                colorResource(id = R.color.color_text_gray_disabled)
            }
        )
    }
}

/**
 * Applies 16dp padding around a 32dp circle. Because the caller adds clickable before this
 * padding, the touch area is 64dp square (32 + 2 × 16), while only the 32dp circle is painted.
 */
@Composable
fun CloseMapButton(modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(16.dp)
            .size(32.dp)
            .background(
                color = colorResource(id = R.color.color_background_primary),
                shape = CircleShape
            )
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_nav_close),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = colorResource(id = R.color.color_text_primary)
        )
    }
}

/**
 * Fills a rounded card with two centred lines. The first is the shop's formatted text, or the
 * "select shop" string when shop is null. The second is the formatted distance, or the route
 * string when the distance is null.
 */
@Composable
fun ShopInfo(modifier: Modifier, shop: Shop?) {
    val context = androidx.compose.ui.platform.LocalContext.current

    val distance = shop?.distance
        ?.let { AttrsShop.formatDistance(context, it) }
        ?: stringResource(id = R.string.ROUTE)

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.color_background_card_primary)
        ),
        elevation = CardDefaults.cardElevation(4.dp),
        shape = RoundedCornerShape(14.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(13.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = shop?.format(context) ?: stringResource(
                    id = R.string.SELECT_SHOP
                ),
                color = colorResource(id = R.color.color_text_primary)
            )
            Text(
                modifier = Modifier.padding(top = 2.dp),
                text = distance,
                color = colorResource(id = R.color.color_text_primary)
            )
        }
    }
}

/**
 * Stacks the location button, aligned to the end, above the shop card. The card appears only when
 * shop is non-null, and clicking it calls toShopDetail.
 */
@Composable
fun InfoButtonsBlock(
    modifier: Modifier,
    shop: Shop?,
    buttonsEnabled: Boolean,
    onRouteNav: () -> Unit,
    onShopDetailNav: () -> Unit,
    toUserLocation: () -> Unit,
    toShopDetail: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        UserLocationButton(
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.End)
                .clickable { toUserLocation() },
            enabled = buttonsEnabled
        )

        if (shop != null) {
            ShopInfo(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .clickable { toShopDetail() },
                shop = shop
            )
        }
    }
}

@Composable
fun ShopMarker(
    context: Context,
    selectedShop: Shop?,
    shop: Shop,
    onClick: (com.google.android.gms.maps.model.Marker) -> Boolean
) {
    // Shops whose location does not convert to a LatLng get no marker.
    val position = shop.location.toLatLng()
    if (position != null) {
        val id = shop.id
        // The icon is chosen by comparing ids with the current selection, so the highlight follows
        // viewModel.selectedShop whichever way it was set.
        val iconRes = if (selectedShop != null && selectedShop.id == id) {
            R.drawable.ic_map_marker_highlighted
        } else {
            R.drawable.ic_map_marker_default
        }
        // rememberMarkerState uses position only as its initial value, so a later location change
        // for the same slot does not move the marker.
        val markerState = rememberMarkerState(position = position)

        // The tag holds the shop id, and ShopMapScreen reads its type to pick the icon and to
        // decide whether a map click clears the selection. Returning true from onClick, as
        // ShopMapScreen does, marks the click as consumed, so the map's default marker behaviour
        // does not run.
        Marker(
            state = markerState,
            icon = context.toBitmapDescriptor(iconRes),
            tag = id,
            onClick = { onClick(it) }
        )
    }
}
