/*
 * Holds the home dashboard's data: LiveData for the profile, rank, business info, chosen shop and
 * cart visibility, plus cached paging flows for the content rows. onRefresh, started from init,
 * reloads the profile, rank and business info. It then takes the first shop of the native city and
 * pushes it into shop and shopFlow, which points the novelties stream at that shop and loads its
 * cart. Per-offer cart counts live in cartCounts and are merged into every novelties page, so
 * onNoveltyAdd changes the shown amounts without reloading pages.
 */
package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import io.uployal.mashket.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.utils.createCompactPagingConfig

/**
 * Home dashboard: profile, rank and balance, the current shop, the paged blocks (news, novelties,
 * promotions, coupons) and the cart of the shop. Pull to refresh reloads all of them.
 */
class HomeFragmentVM(
    application: Application,
    couponsInteractor: CouponsInteractor,
    newsFeedInteractor: NewsFeedInteractor,
    promotionsInteractor: PromotionsInteractor,
    val configurator: Configurator,
    private val cartInteractor: CartInteractor,
    private val shopsInteractor: ShopsInteractor,
    offersInteractor: OffersInteractor,
    private val consumerInteractor: ConsumerInteractor,
    private val authInteractor: AuthInteractor,
    socialProjectInteractor: SocialProjectInteractor,
    val warnScheduleDataStore: WarnScheduleDataStore,
    private val analytics: Analytics,
    businessDataStore: BusinessDataStore,
    private val ordersInteractor: OrdersInteractor,
) : StatelessFragmentViewModel(application) {

    val profile = consumerInteractor.observeProfile().asLiveData(viewModelScope.coroutineContext)
    /**
     * filterNotNull keeps an unstored rank from reaching observers, so rank only emits once a
     * value exists.
     */
    val rank: LiveData<Rank> = consumerInteractor.observeRank().filterNotNull().asLiveData(viewModelScope.coroutineContext)
    val businessInfo = businessDataStore.businessInfoFlow().asLiveData(viewModelScope.coroutineContext)
    val shop = MutableLiveData<Shop>()
    val cartVisible = MutableLiveData(false)

    /** One-off navigation the screen performs (offer of a novelty). */
    val directions = MutableLiveData<NavDirections?>()

    /** Set when a guest chose to log in; the screen then restarts the sign-in flow. */
    val loginRequested = MutableLiveData(false)

    /**
     * Starts as null. novelties waits on filterNotNull, so no offers load until onRefresh has
     * found a shop.
     */
    private val shopFlow = MutableStateFlow<Shop?>(null)

    /**
     * The map only widens ArticleResponse to BaseArticleResponse. cachedIn keeps loaded pages
     * across collectors for the life of viewModelScope.
     */
    val news: Flow<PagingData<BaseArticleResponse>> =
        newsFeedInteractor.getNews(createCompactPagingConfig()).map { page -> page.map<ArticleResponse, BaseArticleResponse> { it } }
            .cachedIn(viewModelScope)
    val socialProjects: Flow<PagingData<BaseSocialProjectResponse>> =
        socialProjectInteractor.getSocialProjects(createCompactPagingConfig())
            .map { page -> page.map<SocialProjectResponse, BaseSocialProjectResponse> { it } }.cachedIn(viewModelScope)
    val promotions: Flow<PagingData<PromotionResponse>> =
        promotionsInteractor.getPromotions(null, createCompactPagingConfig()).cachedIn(viewModelScope)
    val cashBackPromotions: Flow<PagingData<PromotionResponse>> =
        promotionsInteractor.getPromotions("CASH_BACK", createCompactPagingConfig()).cachedIn(viewModelScope)
    val discountPromotions: Flow<PagingData<PromotionResponse>> =
        promotionsInteractor.getPromotions("DISCOUNT", createCompactPagingConfig()).cachedIn(viewModelScope)
    val coupons: Flow<PagingData<CouponResponse>> =
        couponsInteractor.getCoupons(-1, 1, createCompactPagingConfig()).cachedIn(viewModelScope)
    /**
     * Maps offer id to its count in the shop's cart. It is empty until loadCart runs, so every
     * offer shows 0 until then.
     */
    private val cartCounts = MutableStateFlow<Map<Int, Int>>(emptyMap())
    /**
     * flatMapLatest drops an earlier shop's offers when a new shop arrives. cachedIn sits before
     * combine, so a cart change only remaps the cached pages and does not reload them. For
     * example, with counts {42 to 3}, offer 42 is rebuilt with 3 and any offer absent from the map
     * with 0.
     */
    val novelties: Flow<PagingData<Offer>> = shopFlow.filterNotNull().flatMapLatest { shop ->
        offersInteractor.getOffers(shop.id, true, null, createCompactPagingConfig())
    }.cachedIn(viewModelScope).combine(cartCounts) { page, counts ->
        page.map { it.toOffer(counts[it.id] ?: 0) }
    }

    init {
        onRefresh()
    }

    /**
     * The steps run one after another in a single coroutine. A failed native city lookup gives a
     * null cityId, which is still passed to getShops. If no shop comes back, shop, shopFlow and
     * the cart keep their old values.
     */
    fun onRefresh() {
        viewModelScope.launch {
            consumerInteractor.getProfile()
            consumerInteractor.fetchRank()
            consumerInteractor.loadBusinessInfo()
            val cityId = shopsInteractor.getNativeCity().getOrNull()?.id
            shopsInteractor.getShops(cityId, false, null, null, 1, 1).getOrNull()?.firstOrNull()?.let {
                shop.value = it
                shopFlow.value = it
                loadCart(it.id)
            }
        }
    }

    /** Each time Home shows again (back from an offer or an article), the balance and the cart are read anew. */
    override fun onResume() {
        viewModelScope.launch {
            consumerInteractor.getProfile()
            // Skipped until onRefresh has chosen a shop.
            shop.value?.let { loadCart(it.id) }
        }
    }

    /** A guest who wants to log in leaves the demo session for the sign-in flow. */
    fun onLoginClick() {
        viewModelScope.launch {
            // signOut finishes before loginRequested flips, so the screen restarts sign-in only
            // after the session is gone.
            authInteractor.signOut(true)
            loginRequested.value = true
        }
    }

    /** Adds one step (one piece, or one weight step) of the novelty to the cart of the shop, or takes one away. */
    fun onNoveltyAdd(offer: Offer, shopId: Int?, direction: Int = 1) {
        // Without a shop there is no cart to change, so the tap is ignored.
        shopId ?: return
        viewModelScope.launch {
            // Works from the offer's shown amount: amount 2 with direction -1 stores 1, and amount
            // 0 with -1 is clamped to 0. The cart is reread afterwards so the counts and
            // cartVisible match the stored cart.
            cartInteractor.setCount(shopId, offer.id, maxOf(0, offer.amount + direction))
            loadCart(shopId)
        }
    }

    fun onNoveltyClick(offer: Offer, shopId: Int?) {
        // A missing shop id is sent as 0.
        directions.value = object : NavDirections {
            override val actionId = R.id.offer
            override val arguments = bundleOf("offer_id" to offer.id, "shop_id" to (shopId ?: 0))
        }
    }

    private suspend fun loadCart(shopId: Int) {
        val cart = cartInteractor.getCart(shopId).getOrNull()
        // A failed or empty cart read clears the counts and hides the cart, so stale numbers never
        // remain.
        cartCounts.value = cart?.items.orEmpty().associate { it.offer.id to it.count }
        cartVisible.value = (cart?.count ?: 0) > 0
    }
}
