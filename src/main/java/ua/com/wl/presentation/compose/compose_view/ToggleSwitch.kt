/*
 * Draws a Material 3 switch in the app's brand colors and passes the checked state and change
 * callback through unchanged, so the caller owns the state.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import io.uployal.mashket.R

@Composable
fun ToggleSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // A non-null but empty thumbContent keeps the thumb at full size in both states with nothing
    // inside it; disabled-state colors are not set, so they fall back to SwitchDefaults.
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        thumbContent = {},
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(R.color.color_secondary_white),
            checkedTrackColor = colorResource(R.color.color_branded),
            uncheckedThumbColor = colorResource(R.color.color_secondary_white),
            uncheckedTrackColor = colorResource(R.color.color_button_disable_grey),
            uncheckedBorderColor = colorResource(R.color.color_button_disable_grey),
        )
    )
}
