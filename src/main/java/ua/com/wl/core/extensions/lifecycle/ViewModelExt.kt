/*
 * Gives a view model's coroutine context, and a contract for view models that publish a list's
 * paging state.
 */
package ua.com.wl.core.extensions.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.presentation.screens.PagingUiState

/** The context of the view model's scope: work in it ends when the view model is cleared. */
fun ViewModel.viewModelContext(): CoroutineContext = viewModelScope.coroutineContext

/** A view model with a paged list, whose loading state the list's progress and stubs show. */
interface PagingStateHolder {
    val pagingUiState: MutableStateFlow<PagingUiState>
}

/**
 * Returns the same flow typed read-only, for collectors that shouldn't set it.
 */
fun PagingStateHolder.pagingUiStateFlow(): Flow<PagingUiState> = pagingUiState
