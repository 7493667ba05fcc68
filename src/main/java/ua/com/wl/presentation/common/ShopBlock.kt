/*
 * Composes the shop part of an order card: always a name line, and a grey chain-and-address line
 * while expanded.
 */
package ua.com.wl.presentation.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.greySmallTextStyle
import ua.com.wl.presentation.compose.primaryRegularTextStyle

/** The shop an order goes to: its name, and its chain and address when the card is expanded. */
@Composable
fun ShopBlock(modifier: Modifier, chain: Chain?, shop: Shop?, isCardExpanded: Boolean) {
    Column(modifier) {
        // A missing shop still leaves an empty name line in place.
        Text(text = shop?.name.orEmpty(), style = primaryRegularTextStyle())
        // Null parts are dropped before joining, so a single part has no comma. With both null the
        // line is empty.
        if (isCardExpanded) Text(text = listOfNotNull(chain?.name, shop?.address).joinToString(", "), style = greySmallTextStyle())
    }
}
