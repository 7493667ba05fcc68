/*
 * Layout helpers for home-screen lists. One gives a content width in dp taken from the current
 * screen configuration. The other is a section header row with a title that fills the free width
 * and a tappable show-all label at the end.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R
import ua.com.wl.presentation.compose.brandedRegularTextStyle
import ua.com.wl.presentation.compose.primaryLargeTextStyle

@Composable
fun screenContentWidth(): Float {
   // The screen width in dp minus 58, as a Float. For example, a 360 dp wide screen yields 302.
   return LocalConfiguration.current.screenWidthDp.toFloat() - 58
}

@Composable
fun ListTitle(
    @StringRes textRes: Int,
    showAll: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the title take all remaining width, which pushes the show-all label to
        // the row's end edge.
        Text(
            text = stringResource(id = textRes),
            style = primaryLargeTextStyle(FontWeight.SemiBold),
            modifier = Modifier.weight(1f)
        )
        // Only this label reacts to taps, not the whole row. Because padding comes before
        // clickable, the padded area also takes the tap.
        Text(
            text = stringResource(id = R.string.SHOW_ALL),
            style = brandedRegularTextStyle(),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable {
                    showAll()
                }
        )
    }
}
