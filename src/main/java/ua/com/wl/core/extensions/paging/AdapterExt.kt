package ua.com.wl.core.extensions.paging

import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.first

suspend fun PagingDataAdapter<*, *>.reload() {
    // Retry re-runs only failed loads, while refresh reloads everything after a success.
    if (loadStateFlow.first().refresh is LoadState.Error) {
        retry()
    } else {
        refresh()
    }
}
