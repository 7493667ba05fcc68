package ua.com.wl.utils

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Creates a default [PagingConfig] with a prefetch distance of 10.
 */
fun createDefaultPagingConfig(): PagingConfig {
    return PagingConfig(
        pageSize = 20,
        prefetchDistance = 10,
        initialLoadSize = 20,
    )
}

/**
 * Creates a [PagingConfig] with a prefetch distance of 5.
 */
fun createSmallPagingConfig(): PagingConfig {
    // Same values as createCompactPagingConfig; a prefetch distance of 5 loads the next page when
    // 5 items remain, versus 10 in the default.
    return PagingConfig(
        pageSize = 20,
        prefetchDistance = 5,
        initialLoadSize = 20,
    )
}

/**
 * Creates a [PagingConfig] with a prefetch distance of 5.
 */
fun createCompactPagingConfig(): PagingConfig {
    return PagingConfig(
        pageSize = 20,
        prefetchDistance = 5,
        initialLoadSize = 20,
    )
}

/**
 * Creates a custom [PagingConfig] with specified pageSize, initial load size and prefetch distance.
 */
fun createPagingConfig(
    pageSize: Int,
    initialLoadSize: Int,
    prefetchDistance: Int,
): PagingConfig {
    // Argument order differs from the PagingConfig call; callers pass initialLoadSize second and
    // prefetchDistance third.
    return PagingConfig(
        pageSize = pageSize,
        prefetchDistance = prefetchDistance,
        initialLoadSize = initialLoadSize,
    )
}

/** A paged list that shows its first page loading and holds no items yet. */
fun <T : Any> loaderFlow(): Flow<PagingData<T>> = flowOf(
    PagingData.empty(LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false)))
)
