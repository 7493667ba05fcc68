/*
 * UiState is covariant, so a Success of a subtype fits wherever a UiState of its supertype is
 * expected. The states without data are typed Nothing, so they fit any UiState.
 */
package ua.com.wl.presentation.screens

import android.content.Context

/**
 * State of a screen's one request: nothing yet, idle, loading, a result or a failure.
 */
sealed class UiState<out T> {
    object NONE : UiState<Nothing>()
    object IDLE : UiState<Nothing>()
    class Loading(val isRefresh: Boolean = false) : UiState<Nothing>()
    class Success<out T>(val data: T) : UiState<T>()
    class Failure(val exception: Throwable?) : UiState<Nothing>() {
        /** The text to show for the failure; empty when the exception has none. */
        fun getMessage(context: Context): String = exception?.localizedMessage.orEmpty()
    }
    /** Nothing to show; [wrapped] is the state that gave the empty result. */
    class Empty(val wrapped: UiState<*>) : UiState<Nothing>()

    val isLoading: Boolean get() = this is Loading
    /**
     * True only for a Loading created with isRefresh, so a first load is not a refresh.
     */
    val isRefreshing: Boolean get() = this is Loading && isRefresh
    /**
     * Empty is not content, even when it wraps a Success.
     */
    val isContent: Boolean get() = this is Success
    val isError: Boolean get() = this is Failure
}
