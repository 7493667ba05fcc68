/*
 * Draws the column content of the user-location button, a single padded icon whose image is picked
 * by the isCentre flag.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R

class UserLocationButtonContent(
    private val isCentre: Boolean
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override operator fun invoke(scope: ColumnScope) {
        // run makes the ColumnScope the receiver, so the Image is emitted inside that column.
        scope.run {
            // 16 dp padding on each side of a 24 dp icon gives a 56 dp square (16 + 24 + 16).
            val modifier = Modifier
                .padding(16.dp)
                .size(24.dp)
            Image(
                painter = if (isCentre) {
                    painterResource(id = R.drawable.ic_location)
                } else {
                    painterResource(id = R.drawable.ic_location_not_centre)
                },
                contentDescription = null,
                modifier = modifier
            )
        }
    }
}
