package ua.com.wl.presentation.screens.offers.search

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.PagingStateHolder
import ua.com.wl.presentation.screens.PagingUiState

/** The offers found by a search: the state of their paged list, which the layout binds. */
class SearchOffersFragmentVM(application: Application) : StatelessFragmentViewModel(application), Observable, PagingStateHolder {
    override val pagingUiState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    private val callbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)
}
