package ua.com.wl.presentation.compose.compose_view

import androidx.compose.runtime.Composable

// Empty composable content.
internal val toggleSwitchLambda: @Composable () -> Unit = {
}
