/*
 * Composes the home screen's content blocks from paged news, promotions and coupons plus profile
 * and shop state, and turns item and "see more" clicks into navigation. HomeScreenBlocks holds all
 * inputs as constructor fields, so the caller builds it once and calls it like a composable
 * function. invoke emits the news feed, info block, optional novelties, three promotion lists and
 * coupons, in that order. Shop state is read inside the click lambdas, so the shop id used is the
 * one current at click time.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import io.uployal.mashket.R
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.home.HomeFragmentDirections
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.home.ui.novelties.OffersNoveltiesRecyclerViewBlock

/**
 * Every navigate call in this class uses a safe call, so with a null navController these clicks do
 * nothing.
 */
internal class HomeScreenBlocks(
    private val newsPagingData: LazyPagingItems<BaseArticleResponse>,
    private val configurator: Configurator,
    private val noveltiesAdapter: HomeOffersNoveltiesAdapter,
    private val promotionsPagingData: LazyPagingItems<PromotionResponse>,
    private val cashBackPromosPagingData: LazyPagingItems<PromotionResponse>,
    private val discountPromosPagingData: LazyPagingItems<PromotionResponse>,
    private val couponsPagingData: LazyPagingItems<CouponResponse>,
    private val navController: NavController?,
    private val profileState: State<Profile>,
    private val shopState: State<Shop?>,
) {

    @Composable
    operator fun invoke() {
        NewsFeedBlock(
            blocks = newsPagingData,
            onItemClick = newsItemClick(navController),
            onArchiveClick = {
                navController?.navigate(HomeFragmentDirections.actionHomeToNewsArchive())
            },
        )

        // Because profileState.value is read during composition, this block recomposes when the
        // profile state is replaced.
        InfoBlock(
            configurator = configurator,
            profile = profileState.value,
        )

        // This block is skipped when the adapter has no items, so an empty novelties list shows no
        // block at all.
        if (noveltiesAdapter.itemCount > 0) OffersNoveltiesRecyclerViewBlock(
            adapter = noveltiesAdapter,
            onSeeMoreClick = {
                navController?.navigate(R.id.noveltyOffers)
            }
        )

        // All three promotion blocks handle an item click the same way, passing the promo id and
        // the current shop id, or 0 when no shop is selected. For example, promo 12 with no shop
        // navigates with businessId 0.
        PromotionsBlock(
            topStrId = R.string.PROMO,
            promoPagingData = promotionsPagingData,
            onItemClick = { promo ->
                navController?.navigate(
                    HomeFragmentDirections.actionHomeToPromotion(
                        promoId = promo.id,
                        businessId = shopState.value?.id ?: 0,
                    )
                )
            },
            onSeeMoreClick = {
                navController?.navigate(R.id.promotions)
            },
        )

        // Under the RETAIL template, "see more" opens the promotions list with the "CASH_BACK"
        // argument. Any other template goes to the plain promotions destination with no argument.
        PromotionsBlock(
            topStrId = R.string.CASHBACK_PROMOTIONS,
            promoPagingData = cashBackPromosPagingData,
            onItemClick = { promo ->
                navController?.navigate(
                    HomeFragmentDirections.actionHomeToPromotion(
                        promoId = promo.id,
                        businessId = shopState.value?.id ?: 0,
                    )
                )
            },
            onSeeMoreClick = {
                navController?.navigate(
                    if (configurator.template == Template.RETAIL)
                        HomeFragmentDirections.actionHomeToPromotions("CASH_BACK")
                    else ActionOnlyNavDirections(R.id.promotions)
                )
            }
        )

        // This works like the cashback block, but passes the "DISCOUNT" argument under RETAIL.
        PromotionsBlock(
            topStrId = R.string.DISCOUNT_PROMOTIONS,
            promoPagingData = discountPromosPagingData,
            onItemClick = { promo ->
                navController?.navigate(
                    HomeFragmentDirections.actionHomeToPromotion(
                        promoId = promo.id,
                        businessId = shopState.value?.id ?: 0,
                    )
                )
            },
            onSeeMoreClick = {
                navController?.navigate(
                    if (configurator.template == Template.RETAIL)
                        HomeFragmentDirections.actionHomeToPromotions("DISCOUNT")
                    else ActionOnlyNavDirections(R.id.promotions)
                )
            }
        )

        // A coupon click navigates by coupon id only; unlike the promotion clicks, it passes no
        // shop id.
        CouponsBlock(
            blocks = couponsPagingData,
            onItemClick = { coupon ->
                navController?.navigate(HomeFragmentDirections.actionHomeToCoupon(coupon.id))
            },
            onSeeMoreClick = {
                navController?.navigate(R.id.coupons)
            }
        )
    }
}
