package ua.com.wl.utils.pagination

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan

/** Where a paged list stands: loading its first page, or showing what it loaded. */
enum class RemotePresentationState { INITIAL, LOADING, PRESENTED }

/**
 * The list's load states as presentation states: PRESENTED comes once after each first-page load
 * has settled, so a caller can act once per new result.
 */
fun Flow<CombinedLoadStates>.asPresentationStates(): Flow<RemotePresentationState> =
    scan(RemotePresentationState.INITIAL) { state, loadStates ->
        when (loadStates.refresh) {
            is LoadState.Loading -> RemotePresentationState.LOADING
            is LoadState.NotLoading -> if (state == RemotePresentationState.LOADING) RemotePresentationState.PRESENTED else state
            is LoadState.Error -> if (state == RemotePresentationState.LOADING) RemotePresentationState.INITIAL else state
        }
    }.distinctUntilChanged()
