/*
 * Pull-to-refresh callback that raises a refreshing flag and asks the view model to refresh. It
 * then requests a reload from five paged lists and the novelties adapter, one after another in
 * this order, before clearing the flag.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems

import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.presentation.screens.home.HomeFragmentVM
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter

internal class PullRefreshAction(
    private val viewModel: HomeFragmentVM,
    private val newsPagingData: LazyPagingItems<BaseArticleResponse>,
    private val noveltiesAdapter: HomeOffersNoveltiesAdapter,
    private val promotionsPagingData: LazyPagingItems<PromotionResponse>,
    private val cashBackPromosPagingData: LazyPagingItems<PromotionResponse>,
    private val discountPromosPagingData: LazyPagingItems<PromotionResponse>,
    private val couponsPagingData: LazyPagingItems<CouponResponse>,
    private val refreshing: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        // Set before any refresh call so observers of this state see the refresh start.
        refreshing.value = true

        viewModel.onRefresh()
        newsPagingData.refresh()
        noveltiesAdapter.refresh()
        promotionsPagingData.refresh()
        cashBackPromosPagingData.refresh()
        discountPromosPagingData.refresh()
        couponsPagingData.refresh()

        // Cleared as soon as the refresh requests return, without waiting for the loads they
        // start.
        refreshing.value = false
    }
}
