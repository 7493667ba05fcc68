/*
 * Draws a UserLocationButton from a stored modifier and flag each time it is invoked as a
 * composable lambda.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class UserLocationButtonRestart(
    private val modifier: Modifier,
    private val isCentre: Boolean
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        UserLocationButton(
            modifier = modifier,
            enabled = isCentre
        )
    }
}
