package ua.com.wl.presentation.screens

/**
 * State of a paged list: nothing yet, a page loading, or pages loaded. [isLastPage] tells that no
 * page follows; a loaded list can be empty or have failed to load.
 */
sealed class PagingUiState(@JvmField val isError: Boolean = false, @JvmField val isEmpty: Boolean = false) {
    object NONE : PagingUiState()
    class Loading(val isRefresh: Boolean, val isLastPage: Boolean = false) : PagingUiState()
    class Loaded(val isLastPage: Boolean, isEmpty: Boolean = false, isError: Boolean = false) : PagingUiState(isError, isEmpty)

    fun isLoaded() = this is Loaded
}
