/*
 * Centres content in a tappable box with rounded 10 dp corners filled with the branded colour.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R

/** A branded button surface with [content] centred on it; a tap runs [onClick]. */
@Composable
fun OverlapLayout(modifier: Modifier = Modifier, onClick: () -> Unit, content: @Composable () -> Unit) {
    // The clip comes before the background and the clickable, so both the fill and the tap ripple
    // follow the rounded corners. The caller's modifier comes first, so any padding or size it
    // sets lies outside the clip.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(colorResource(R.color.color_branded))
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
