/*
 * Moves screen state held in a MutableStateFlow between loading, idle, success and failure. Also
 * turns interactor results and typed text into the values screens use.
 */
package ua.com.wl.core.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.dlp.domain.Result
import ua.com.wl.presentation.screens.UiState

/** An interactor's result as a screen state: its value as a success, its error as a failure. */
fun <T> Result<T>.toUiState(): UiState<T> = when (this) {
    is Result.Success -> UiState.Success(value)
    is Result.Failure -> UiState.Failure(error)
}

fun <T> MutableStateFlow<UiState<T>>.startLoading() {
    value = UiState.Loading()
}

/** Ends loading; a result or failure set meanwhile stays. */
fun <T> MutableStateFlow<UiState<T>>.stopLoading() {
    // For example, startLoading, then setState(x), then stopLoading leaves Success(x); only a
    // state still loading turns idle.
    if (value is UiState.Loading) value = UiState.IDLE
}

fun <T> MutableStateFlow<UiState<T>>.setIdle() {
    value = UiState.IDLE
}

fun <T> MutableStateFlow<UiState<T>>.setState(data: T) {
    value = UiState.Success(data)
}

/**
 * A null throwable is stored as it is.
 */
fun <T> MutableStateFlow<UiState<T>>.raiseError(throwable: Throwable?) {
    value = UiState.Failure(throwable)
}

/** Text typed into an input: null when blank. */
fun String.toInputValue(): String? = ifBlank { null }

/** A number written as text, fractions cut off; null when it is no number. */
fun String.toNullableInt(): Int? = toDoubleOrNull()?.toInt()
