/*
 * Draws a full-size error placeholder whose icon and text both come from the given throwable,
 * through getErrorIconRes and getErrorMessage, with optional extra content pinned to the top. Its
 * layout matches the empty-list stub, but it takes no modifier and no painter, and it has no
 * search variant. Its icon is drawn at its own size.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ua.com.wl.presentation.compose.greyLargeTextStyle
import ua.com.wl.presentation.views.stub_utils.getErrorIconRes
import ua.com.wl.presentation.views.stub_utils.getErrorMessage

@Composable
fun ErrorStateListScreen(
    throwable: Throwable?,
    scrollEnabled: Boolean = true,
    addInfo: (@Composable () -> Unit)? = null,
) {
    // getErrorMessage takes a Context, so the current one is read during composition.
    val context = LocalContext.current
    // The box always fills the available space and scrolls only when scrollEnabled is true. Both
    // columns share this area, so addInfo overlaps the top of the error content.
    Box(
        modifier = if (scrollEnabled)
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        else
            Modifier
                .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {
            addInfo?.let {
                it()
            }
        }
        // The error content is always centred, then shifted down by 16dp of top padding.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The throwable, which may be null, goes unchanged to both helpers. The icon has no
            // content description and no size modifier.
            Image(
                painter = painterResource(id = getErrorIconRes(throwable)),
                contentDescription = null
            )
            Text(
                modifier = Modifier
                    .padding(top = 12.dp),
                text = getErrorMessage(context, throwable),
                style = greyLargeTextStyle(),
                textAlign = TextAlign.Center
            )
        }
    }
}
