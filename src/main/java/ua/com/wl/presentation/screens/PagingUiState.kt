/*
 * Paged-list states carry isEmpty and isError as plain flags. Only Error sets isError and only
 * Loaded can set isEmpty, so every other state reports both as false.
 */
package ua.com.wl.presentation.screens

/**
 * State of a paged list: nothing yet, a page loading, or pages loaded. [isLastPage] tells that no
 * page follows.
 */
sealed class PagingUiState(@JvmField val isEmpty: Boolean = false, @JvmField val isError: Boolean = false) {
    object NONE : PagingUiState()
    class Loading(val isRefresh: Boolean, val isLastPage: Boolean = false) : PagingUiState()
    class Loaded(val isLastPage: Boolean, isEmpty: Boolean = false) : PagingUiState(isEmpty)
    object Error : PagingUiState(isError = true)

    fun isLoaded() = this is Loaded
}
