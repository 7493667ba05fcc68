package ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen

import androidx.compose.runtime.Composable
import ua.com.wl.presentation.compose.state_screen_utils.LoadingState
import ua.com.wl.presentation.screens.UiState

/**
 * The simple ability to place next to each other states: loading state, error state, content
 */
@Composable
fun StateDetailScreen(
    uiState: UiState<*>?,
    fillMaxSize: Boolean = true,
    actionError: () -> Unit,
    content: @Composable () -> Unit
) {
    // Branches are checked in order, so loading wins over content and error if several flags are
    // set. A null state, or one with no flag set, renders nothing.
    when {
        uiState?.isLoading == true -> LoadingState(fillMaxSize = fillMaxSize)
        uiState?.isContent == true -> content()
        uiState?.isError == true ->
            ErrorStateDetailScreen(uiState, fillMaxSize) { actionError() }
    }
}
