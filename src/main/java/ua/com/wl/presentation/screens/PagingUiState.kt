package ua.com.wl.presentation.screens

/**
 * State of a paged list: nothing yet, a page loading, or pages loaded. [isLastPage] tells that no
 * page follows.
 */
sealed class PagingUiState {
    object NONE : PagingUiState()
    class Loading(val isRefresh: Boolean, val isLastPage: Boolean = false) : PagingUiState()
    class Loaded(val isLastPage: Boolean) : PagingUiState()
}
