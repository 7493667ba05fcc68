/*
 * Holds the coupons screen's state: a uiState flow that the fragment fills from adapter load
 * states, starting at PagingUiState.NONE, and the paged coupon stream.
 */
package ua.com.wl.presentation.screens.coupons

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.utils.createCompactPagingConfig

class CouponsFragmentVM(
    application: Application,
    couponsInteractor: CouponsInteractor
) : StatelessFragmentViewModel(application) {

    val uiState: MutableStateFlow<PagingUiState> = MutableStateFlow(PagingUiState.NONE)

    /**
     * cachedIn(viewModelScope) keeps loaded pages for the view model's lifetime, so a recreated
     * view collects cached data instead of starting over.
     */
    val pagingData: Flow<PagingData<CouponResponse>> =
        couponsInteractor.getCoupons(-1, 1, createCompactPagingConfig())
            .cachedIn(viewModelScope)
}
