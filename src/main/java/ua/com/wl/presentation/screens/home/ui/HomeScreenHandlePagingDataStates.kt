/*
 * Chooses what the home page shows from the load states of several paged feeds: a loading
 * indicator, an empty-page stub, an error screen, or the caller's content. Flags built from the
 * configurator template, configuration booleans and business info decide which promotion and
 * coupon feeds count towards loading. The empty and error checks read every feed whatever those
 * flags say. The branches are tested in a fixed order, so loading wins over the stub and the stub
 * wins over an error.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.compose.state_screen_utils.LoadingState
import ua.com.wl.presentation.compose.state_screen_utils.getError
import ua.com.wl.presentation.compose.state_screen_utils.isError
import ua.com.wl.presentation.compose.state_screen_utils.isLoading
import ua.com.wl.presentation.compose.state_screen_utils.state_list_screen.EmptyStateListScreen
import ua.com.wl.presentation.compose.state_screen_utils.state_list_screen.ErrorStateListScreen
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter

/**
 * A null noveltiesState never marks loading or an error. Novelty emptiness is read from the
 * adapter's item count rather than from a paging list.
 */
@Composable
fun HomeScreenHandlePagingDataStates(
    modifier: Modifier,
    isLogWithoutRegistration: Boolean?,
    shop: Shop?,
    configurator: Configurator,
    businessInfo: BusinessInfoPrefs?,
    socialProjects: List<BaseSocialProjectResponse>?,
    newsPagingData: LazyPagingItems<BaseArticleResponse>,
    noveltiesAdapter: HomeOffersNoveltiesAdapter,
    noveltiesState: CombinedLoadStates?,
    promotionsPagingData: LazyPagingItems<PromotionResponse>,
    cashBackPromosPagingData: LazyPagingItems<PromotionResponse>,
    discountPromosPagingData: LazyPagingItems<PromotionResponse>,
    couponsPagingData: LazyPagingItems<CouponResponse>,
    content: @Composable () -> Unit,
) {
    // Promotions count only on the premium or optimal template, with DLP_SHOW_PROMOTIONS not
    // turned off (it defaults to true) and the business info promotion flag true. A null
    // businessInfo disables them.
    val isPromotionsEnabled = (configurator.template == Template.PREMIUM ||
            configurator.template == Template.OPTIMAL) &&
            configurator.getBoolean("DLP_SHOW_PROMOTIONS", true) && businessInfo?.promotion == true
    // The cashback and discount feeds share this flag. For example, an optimal template with the
    // setting unset leaves both out, even when promotions are on.
    val isDiscountPromosEnabled =
        (configurator.template == Template.RETAIL ||
                configurator.getBoolean("DLP_SHOW_DISCOUNT_AND_CASHBACK_PROMOS", false)) &&
                businessInfo?.promotion == true
    // Coupons need the premium or retail template and a true business info coupon flag.
    val isCouponsEnabled = (configurator.template == Template.PREMIUM ||
            configurator.template == Template.RETAIL) && businessInfo?.coupon == true

    // Loading state
    val isLoading = newsPagingData.loadState.isLoading() ||
            (isPromotionsEnabled && promotionsPagingData.loadState.isLoading()) ||
            (isDiscountPromosEnabled && cashBackPromosPagingData.loadState.isLoading()) ||
            (isDiscountPromosEnabled && discountPromosPagingData.loadState.isLoading()) ||
            (isCouponsEnabled && couponsPagingData.loadState.isLoading()) || noveltiesState?.isLoading() == true

    // Empty state
    val isAllDataEmpty = newsPagingData.itemCount == 0 && noveltiesAdapter.itemCount == 0 &&
            promotionsPagingData.itemCount == 0 && cashBackPromosPagingData.itemCount == 0 &&
            discountPromosPagingData.itemCount == 0 && couponsPagingData.itemCount == 0
    // The stub needs social projects to be explicitly disabled and the project list to be known
    // and empty. A null permissions value or a null list keeps the stub hidden even when every
    // feed is empty.
    val isStubScreenVisible = isAllDataEmpty && shop?.permissions?.isSocialProjectsEnabled == false &&
            socialProjects?.size == 0 && !configurator.getBoolean("DLP_SHOW_INFO_BLOCK", false)


    // Error states
    val noPaginationError = newsPagingData.loadState.isError().not() && noveltiesState?.isError()?.not() ?: true &&
            promotionsPagingData.loadState.isError().not() && cashBackPromosPagingData.loadState.isError().not() &&
            discountPromosPagingData.loadState.isError().not() && couponsPagingData.loadState.isError().not()
    // The first error found is reported, checking news first and coupons last. noPaginationError
    // above is true only when no feed is in error, and in that check the elvis operator binds
    // tighter than &&, so a null novelties state counts as no error.
    val paginationError = newsPagingData.loadState.getError()
        ?: noveltiesState?.getError()
        ?: promotionsPagingData.loadState.getError()
        ?: cashBackPromosPagingData.loadState.getError()
        ?: discountPromosPagingData.loadState.getError()
        ?: couponsPagingData.loadState.getError()

    // A null login flag behaves like true here, so nothing is drawn until the flag is known to be
    // false and a shop is set.
    if (isLogWithoutRegistration == false && shop != null) {
        when {
            isLoading -> LoadingState()
            isStubScreenVisible -> {
                EmptyStateListScreen(
                    modifier = modifier,
                    message = stringResource(id = R.string.NOT_FOUND),
                    stub = painterResource(
                        id = R.drawable.ic_stub_empty_page
                    ),
                    scrollEnabled = false,
                )
            }
            // A NoElementsException does not open the error screen and falls through to the
            // content.
            !noPaginationError && paginationError !is NoElementsException -> {
                ErrorStateListScreen(
                    throwable = paginationError,
                    scrollEnabled = false,
                )
            }
            else -> {
                // Reached when nothing counted is loading, the stub is hidden, and there is either
                // no error or only a NoElementsException.
                content()
            }
        }
    }
}
