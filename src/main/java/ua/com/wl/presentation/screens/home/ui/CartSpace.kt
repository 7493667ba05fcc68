/*
 * Two composables read the same nullable LiveData flag: CartSpace reserves a full-width 64 dp gap
 * while the flag is true, and CartBar draws a button of that same 64 dp height that runs the
 * caller's click handler. Keeping both heights equal lets the gap make room for the bar.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import io.uployal.mashket.R

@Composable
fun CartSpace(data: LiveData<Boolean>?) {
    // A null LiveData, or one that has not emitted yet, gives a null value, so nothing is drawn.
    if (data?.observeAsState()?.value == true) {
        Spacer(modifier = Modifier.fillMaxWidth().height(64.dp))
    }
}

/** The cart bar over the gap that [CartSpace] keeps, shown while the flag is true; a tap opens the cart. */
@Composable
fun CartBar(data: LiveData<Boolean>?, modifier: Modifier, onClick: () -> Unit) {
    if (data?.observeAsState()?.value == true) {
        Button(onClick = onClick, modifier = modifier.fillMaxWidth().height(64.dp)) { Text(stringResource(R.string.CART)) }
    }
}
