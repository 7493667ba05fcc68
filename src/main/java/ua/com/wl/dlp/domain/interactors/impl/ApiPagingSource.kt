/*
 * Adapts page-numbered backend lists to Paging 3. pagedFlow builds a Pager whose source calls the
 * given loader with a page number and a page size, then turns the Result into a LoadResult. Pages
 * start at 1 and the neighbouring keys are one less and one more, so every load must use the same
 * size.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/** Pages a backend list from page 1; an empty first page is a [NoElementsException]. */
internal class ApiPagingSource<T : Any>(
    private val load: suspend (page: Int, pageSize: Int) -> Result<PagedResponse<T>>,
) : PagingSource<Int, T>() {
    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return when (val result = load(page, params.loadSize)) {
            is Result.Failure -> LoadResult.Error(result.error)
            is Result.Success -> {
                val items = result.value.items
                if (page == 1 && items.isEmpty()) return LoadResult.Error(NoElementsException())
                val count = result.value.count
                // With a count of 55 and a page size of 20, page 3 holding 20 items gives 40 + 20
                // = 60, which is not below 55, so paging stops there; without a count, a short
                // page ends it.
                val hasMore = if (count != null) (page - 1) * params.loadSize + items.size < count else items.size >= params.loadSize
                LoadResult.Page(items, if (page == 1) null else page - 1, if (hasMore) page + 1 else null)
            }
        }
    }
}

internal fun <T : Any> pagedFlow(config: PagingConfig, load: suspend (page: Int, pageSize: Int) -> Result<PagedResponse<T>>): Flow<PagingData<T>> =
    Pager(PagingConfig(config.pageSize, config.prefetchDistance, config.enablePlaceholders, config.pageSize)) {
        ApiPagingSource(load)
    }.flow
