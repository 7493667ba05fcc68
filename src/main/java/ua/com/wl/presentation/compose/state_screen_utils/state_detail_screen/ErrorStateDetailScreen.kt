/*
 * Wraps the list error stub so a detail screen can show it at either full size or full width.
 */
package ua.com.wl.presentation.compose.state_screen_utils.state_detail_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ua.com.wl.presentation.compose.state_screen_utils.state_list_screen.ErrorStateListScreen
import ua.com.wl.presentation.screens.UiState

/**
 * The failure of a detail screen: the error stub of lists for the state's exception; a tap on it
 * runs [actionError] (retry).
 */
@Composable
fun ErrorStateDetailScreen(uiState: UiState<*>, fillMaxSize: Boolean, actionError: () -> Unit) {
    // The whole box is clickable, so a tap anywhere on the stub retries.
    Box((if (fillMaxSize) Modifier.fillMaxSize() else Modifier.fillMaxWidth()).clickable { actionError() }) {
        // Any state other than Failure passes null as the exception.
        ErrorStateListScreen((uiState as? UiState.Failure)?.exception)
    }
}
