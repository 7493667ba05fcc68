/*
 * Holds two pieces shared by the chain selector. One is a card frame whose border colour and
 * background colour resource come from the caller, with the caller's content drawn inside it. The
 * other is a helper that turns a tap on a chain's warning icon into a ChainInfo event on an event
 * flow.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.shop_chain_selector.ui_event.ShopChainUiEvent

/** A chain's card: its border in [color] (branded for the current chain). */
@Composable
fun shopChainSelectorCard(modifier: Modifier, color: Color, backgroundColorRes: Int, content: @Composable () -> Unit) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(2.dp, color),
        colors = CardDefaults.cardColors(containerColor = colorResource(backgroundColorRes)),
    ) { content() }
}

/** The warning icon of a chain's card asks for the chain's details. */
fun MutableStateFlow<UiEvent>.warningClickAction(chain: Chain?) {
    // A null chain emits nothing, so the flow keeps its previous event.
    if (chain != null) value = ShopChainUiEvent.ChainInfo(chain)
}
