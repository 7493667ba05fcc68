package ua.com.wl.presentation.screens.promotions

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor

/** The promotions, paged, of the chosen type (DISCOUNT, CASH_BACK, or null for all). */
@OptIn(ExperimentalCoroutinesApi::class)
class PromotionsFragmentVM(application: Application, promotionsInteractor: PromotionsInteractor) :
    StatelessFragmentViewModel(application) {
    val type = MutableStateFlow<String?>(null)

    val promotions = type.flatMapLatest { promotionsInteractor.getPromotions(it, PagingConfig(20)) }.cachedIn(viewModelScope)
}
