/*
 * Draws the empty-result placeholder for city search. A centered column sits 48 dp down inside the
 * caller's modifier and holds a 250 dp image with a centered title string below it. The image has
 * a null content description, so accessibility services treat it as decorative.
 */
package ua.com.wl.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.mashket.R

@Composable
fun SearchCityScreenInfoStub(modifier: Modifier) {
    // The top padding is chained after the caller's modifier, so the caller's size and offset
    // apply first.
    Column(
        modifier = modifier.padding(top = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_stub_search_city),
            contentDescription = null,
            modifier = Modifier
                .size(250.dp)
        )
        // The 54 dp side padding narrows the title, so longer text wraps centered under the image.
        Text(
            text = stringResource(id = R.string.SEARCH_CITIES_EMPTY_TITLE),
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    start = 54.dp,
                    end = 54.dp
                ),
            style = greyLargeTextStyle(),
            textAlign = TextAlign.Center
        )
    }
}
