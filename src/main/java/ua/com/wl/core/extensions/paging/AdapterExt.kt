package ua.com.wl.core.extensions.paging

import androidx.paging.LoadState
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import ua.com.wl.presentation.screens.PagingUiState

suspend fun PagingDataAdapter<*, *>.reload() {
    // Retry re-runs only failed loads, while refresh reloads everything after a success.
    if (loadStateFlow.first().refresh is LoadState.Error) {
        retry()
    } else {
        refresh()
    }
}

/**
 * The adapter's load states as a [PagingUiState]: loading (first page or next), failed, else loaded, with
 * whether the last page is in; an empty first page ([NoElementsException]) is a loaded empty list. Follows the adapter while [owner] lives.
 */
fun PagingDataAdapter<*, *>.loadStateLiveData(owner: LifecycleOwner): LiveData<PagingUiState> =
    loadStateFlow.map { states ->
        when {
            states.refresh is LoadState.Loading -> PagingUiState.Loading(isRefresh = true)
            states.append is LoadState.Loading -> PagingUiState.Loading(isRefresh = false)
            (states.refresh as? LoadState.Error)?.error is NoElementsException -> PagingUiState.Loaded(true, isEmpty = true)
            states.refresh is LoadState.Error -> PagingUiState.Error
            else -> PagingUiState.Loaded(states.append.endOfPaginationReached, itemCount == 0)
        }
    }.asLiveData(owner.lifecycleScope.coroutineContext)
