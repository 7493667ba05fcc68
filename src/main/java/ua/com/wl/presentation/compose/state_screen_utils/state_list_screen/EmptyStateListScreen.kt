/*
 * Draws a full-size placeholder for an empty list: a caller-supplied image above a centred grey
 * message, with optional extra content pinned to the top. Both columns sit in the same Box, so
 * addInfo overlays the top of the area instead of pushing the stub down.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.com.wl.presentation.compose.greyLargeTextStyle

@Composable
fun EmptyStateListScreen(
    modifier: Modifier = Modifier,
    message: String,
    stub: Painter,
    scrollEnabled: Boolean = true,
    isSearchStub: Boolean = false,
    addInfo: (@Composable () -> Unit)? = null
) {
    // The caller's modifier is extended in both branches, so it is applied before fillMaxSize.
    // Only when scrollEnabled is true does the box also scroll vertically.
    Box(
        modifier = if (scrollEnabled)
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        else
            modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When addInfo is null, this column is still placed but draws nothing.
            addInfo?.let {
                it()
            }
        }
        // A search stub hangs from the top centre with 48dp of top padding. Any other stub is
        // centred in the box and shifted down by 16dp of padding.
        Column(
            modifier = Modifier
                .align(if (isSearchStub) Alignment.TopCenter else Alignment.Center)
                .padding(top = if (isSearchStub) 48.dp else 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is fixed at 250dp square and has a null content description, so only the
            // message text carries meaning.
            Image(
                painter = stub,
                modifier = Modifier.size(250.dp),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(top = 16.dp),
                text = message,
                style = greyLargeTextStyle(),
                textAlign = TextAlign.Center
            )
        }
    }
}
