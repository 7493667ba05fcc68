/*
 * Chooses which one view to show for a paged list, based on its current load state and, on search
 * screens, on the query. Checks run in a fixed order: short query first, then loading, then error,
 * then content. Because of this order, the search stub hides loading and error states, and loading
 * hides any error.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_list_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems

import io.uployal.mashket.R

import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.compose.state_screen_utils.LoadingState
import ua.com.wl.presentation.compose.state_screen_utils.getError
import ua.com.wl.presentation.compose.state_screen_utils.isError
import ua.com.wl.presentation.compose.state_screen_utils.isLoading

@Composable
fun StateListScreen(
    emptyScreenMessage: Int = R.string.NOT_FOUND,
    emptyScreenDrawable: Int = R.drawable.ic_stub_empty_offers,
    isSearchStub: Boolean = false,
    isSearchScreen: Boolean = false,
    searchQuery: String? = null,
    searchScreenInfoStub: (@Composable () -> Unit)? = null,
    pagingData: LazyPagingItems<*>,
    addInfoToEmptyState: (@Composable () -> Unit)? = null,
    addInfoToErrorState: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val states = pagingData.loadState

    // A query that is null, blank or shorter than three characters (for example "ab") shows only
    // the info stub, even when data is loaded. If no stub is passed, nothing is drawn.
    if (isSearchScreen && (searchQuery == null || searchQuery.isBlank() || searchQuery.length < 3))
        searchScreenInfoStub?.invoke()
    else if (states.isLoading())
        LoadingState()
    else if (states.isError()) {
        // A NoElementsException is shown as the empty screen with the given message and drawable.
        // Any other error goes to the error screen.
        states.getError().let { error ->
            if (error is NoElementsException)
                EmptyStateListScreen(
                    message = stringResource(emptyScreenMessage),
                    stub = painterResource(emptyScreenDrawable),
                    isSearchStub = isSearchStub,
                    addInfo = addInfoToEmptyState
                )
            else
                ErrorStateListScreen(error, addInfo = addInfoToErrorState)
        }
    } else if (pagingData.itemCount > 0) content()
}
