/*
 * Shows a branded loading spinner and reads Paging's combined load states. The helpers look only
 * at refresh. A running or failed load of a later page (append or prepend) therefore counts as
 * neither loading nor error. getError is null whenever refresh is not an Error.
 */
package ua.com.wl.presentation.compose.state_screen_utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import io.uployal.mashket.R

/** A progress spinner in the middle of the screen, or of a strip when not [fillMaxSize]. */
@Composable
fun LoadingState(fillMaxSize: Boolean = true) {
    // In full-size mode the spinner is centred on the whole screen. Otherwise it sits centred in a
    // full-width strip padded 16 dp on every side.
    Box(
        modifier = if (fillMaxSize) Modifier.fillMaxSize() else Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The spinner is indeterminate, with no progress value, tinted with the branded colour.
        CircularProgressIndicator(color = colorResource(R.color.color_branded))
    }
}

/** The list is loading its first page. */
fun CombinedLoadStates.isLoading(): Boolean = refresh is LoadState.Loading

/** Loading the first page failed. */
fun CombinedLoadStates.isError(): Boolean = refresh is LoadState.Error

/** Why loading the first page failed, if it did. */
fun CombinedLoadStates.getError(): Throwable? = (refresh as? LoadState.Error)?.error
