/*
 * Declares the domain contracts that sit between the screens and the backend, the database and the
 * data stores, each implemented by a BaseInteractor subclass. One-shot actions are suspend
 * functions returning Result, so network and parsing errors arrive as a Result.Failure carrying an
 * ApiException rather than as thrown exceptions. Long lists come as Flow<PagingData> built by
 * pagedFlow, where an empty first page is reported as a NoElementsException error instead of an
 * empty list. Stored state such as the profile, rank, current city and orders is exposed as flows
 * that the matching load calls refresh, so a screen observes the flow and triggers the load
 * separately.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.CardsStatusResponse
import ua.com.wl.dlp.data.api.responses.auth.CodeResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.history.NotificationResponse
import ua.com.wl.dlp.data.api.responses.history.TransactionResponse
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.data.api.responses.offer.CartResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopDetailResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents

/**
 * Token handling sits behind this contract: signIn, signUp and refreshToken store the returned
 * token only when the backend answers with a body, and isSignedIn only checks that a token is
 * stored.
 */
interface AuthInteractor {
    suspend fun authenticate(request: AuthRequest): Result<AuthResponse>
    suspend fun requestCode(request: CodeRequest): Result<CodeResponse>
    /**
     * The firebaseToken replaces the request's fcmToken before sending, so a null argument sends
     * the request with that field null.
     */
    suspend fun signIn(request: SignInRequest, firebaseToken: String?): Result<SignResponse>
    /**
     * appId overrides whatever appId the request already carries.
     */
    suspend fun signUp(request: SignUpRequest, appId: String): Result<SignResponse>
    suspend fun cardsStatus(request: CardsStatusRequest): Result<CardsStatusResponse>
    suspend fun refreshToken(): Result<SignResponse>
    /**
     * The stored token is cleared whatever the backend answers; clearDatabase set to true also
     * empties every table of the main database.
     */
    suspend fun signOut(clearDatabase: Boolean): Result<Unit>
    fun isSignedIn(): Boolean
}

interface ConsumerInteractor {
    /**
     * A hot flow without replay: a collector sees only the rank changes emitted after it
     * subscribes, and events emitted while nobody collects are lost.
     */
    val rankEvents: SharedFlow<ConsumerEvents.RanksEvent>
    suspend fun getProfile(): Result<Profile>
    suspend fun updateProfile(request: ProfileRequest): Result<Profile>
    suspend fun deleteProfile(): Result<Unit>
    fun observeProfile(): Flow<Profile?>
    suspend fun loadQrCode(): Result<QrCodeResponse>
    /**
     * Returns the same flow as observeProfile, so the QR code is read from the stored profile.
     */
    fun qrCodeFlow(): Flow<Profile?>
    suspend fun loadBusinessInfo(): Result<BusinessInfoResponse>
    fun observeBusinessInfo(): Flow<BusinessInfoPrefs>
    /**
     * Refreshes the current rank from the backend, then answers with what the database holds
     * afterwards, which may be null.
     */
    suspend fun fetchRank(): Result<Rank?>
    fun observeRank(): Flow<Rank?>
    suspend fun getRanks(): Result<List<RankResponse>>
    suspend fun getReferrals(): Result<PagedResponse<ConsumerReferralsResponse>>
    suspend fun getClosedGroups(): Result<List<Int>>
    /**
     * Never fails: the result holds "lat;lng" of the last known position, or null when no provider
     * has one or the permission is missing.
     */
    suspend fun saveCurrentLocation(): Result<String?>
    suspend fun sendFeedback(email: String?, phone: String?, message: String, applicationId: String): Result<Unit>
}

interface ShopsInteractor {
    fun isChainsEnabled(): Boolean
    suspend fun getNativeCity(): Result<City?>
    fun observeCurrentCity(): Flow<City?>
    suspend fun selectCity(cityId: Int): Result<City?>
    /**
     * Only fetches, and unlike loadCities it stores nothing; the defaults ask for the first 128
     * cities.
     */
    suspend fun getCities(page: Int = 1, pageSize: Int = 128): Result<PagedResponse<CityResponse>>
    suspend fun loadCities(page: Int, forceUpdate: Boolean): Result<PagedResponse<CityResponse>>
    suspend fun loadAndStoreGroups(): Result<List<Chain>>
    /**
     * Reads only the stored chains; with no current chain it fails with an ApiException whose
     * message is NO_CHAIN.
     */
    suspend fun getCurrentShopChain(): Result<Chain>
    suspend fun selectChain(chainId: Int): Result<Chain?>
    suspend fun getShop(shopId: Int, position: String?): Result<Shop>
    suspend fun getShopDetail(shopId: Int, position: String?): Result<ShopDetailResponse>
    /**
     * Paged by pagedFlow; shopTypes are sent as one comma-joined string, and an empty first page
     * ends in NoElementsException.
     */
    fun getShops(
        cityId: Int?, chainId: Int?, shopTypes: List<String>?, searchQuery: String?, filter: Boolean,
        showClosed: Boolean, filterAllowedForOrder: Boolean, pagingConfig: PagingConfig,
    ): Flow<PagingData<Shop>>
    /**
     * A single page, returned as a plain list without the paging metadata.
     */
    suspend fun getShops(
        cityId: Int?, hideWithoutHallById: Boolean, chainId: Int?, position: String?, page: Int, pageSize: Int,
    ): Result<List<Shop>>
    /**
     * Emits once, after one request for up to 500 shops; a failed request gives an empty list
     * rather than an error.
     */
    fun observeShops(gln: String?, chainId: Int?, onlyLegal: Boolean): Flow<List<Shop>>
}

interface CouponsInteractor {
    /**
     * page is the backend page that the paging starts from, so page 3 makes the first load ask for
     * page 3; a negative shopId asks for all shops.
     */
    fun getCoupons(shopId: Int, page: Int, pagingConfig: PagingConfig): Flow<PagingData<CouponResponse>>
    suspend fun getCoupon(id: Int): Result<CouponResponse>
}

interface CartInteractor {
    suspend fun getCart(shopId: Int): Result<CartResponse>
    suspend fun setCount(shopId: Int, offerId: Int, count: Int): Result<CartResponse>
    suspend fun clearCart(shopId: Int): Result<Unit>
    /**
     * On success, the new pre-order is also written to the database as the last pre-order.
     */
    suspend fun createPreOrder(shopId: Int, params: ShopPreOrderParams, payment: PreOrderPaymentMethod): Result<BasePreOrderResponse>
}

interface OffersInteractor {
    /** The offers of a shop (or of all shops), the novelties only, those whose name holds [search], those of one [rubric]. */
    fun getOffers(shopId: Int?, novelty: Boolean?, search: String?, pagingConfig: PagingConfig, rubric: String? = null): Flow<PagingData<OfferResponse>>
    suspend fun getOffer(offerId: Int): Result<OfferResponse>
    suspend fun collectBonuses(offerId: Int): Result<OfferResponse>
}

interface OrdersInteractor {
    /**
     * The orders are stored, not returned; read them through observeOrders.
     */
    suspend fun loadOrders(page: Int, pageSize: Int): Result<Unit>
    fun observeOrders(): Flow<List<Order>>
    /**
     * Answers with the stored order after the backend's copy has been processed, so the result can
     * be null.
     */
    suspend fun loadOrder(orderId: Int): Result<Order?>
    suspend fun rateOrder(orderId: Int, rating: Int, comment: String?): Result<BaseOrderRateResponse>
    fun getPreOrders(pagingConfig: PagingConfig): Flow<PagingData<BasePreOrderResponse>>
    fun getBookings(pagingConfig: PagingConfig): Flow<PagingData<Booking>>
    suspend fun getBooking(id: Int): Result<Booking>
    suspend fun book(shopId: Int, dateTime: String, personsCount: Int): Result<Booking>
}

interface PromotionsInteractor {
    fun getPromotions(type: String?, pagingConfig: PagingConfig): Flow<PagingData<PromotionResponse>>
    suspend fun getPromotion(promotionId: Int): Result<PromotionResponse>
    fun getPromotionOffers(promotionId: Int, pagingConfig: PagingConfig): Flow<PagingData<OfferResponse>>
}

interface NewsFeedInteractor {
    fun getNews(pagingConfig: PagingConfig): Flow<PagingData<ArticleResponse>>
    suspend fun getArticle(articleId: Int): Result<ArticleResponse>
    suspend fun collectBonuses(articleId: Int): Result<ArticleResponse>
}

interface SocialProjectInteractor {
    fun getSocialProjects(pagingConfig: PagingConfig): Flow<PagingData<SocialProjectResponse>>
    suspend fun getSocialProject(projectId: Int): Result<SocialProjectResponse>
    suspend fun donate(projectId: Int, amount: Long): Result<SocialProjectResponse>
}

interface HistoryInteractor {
    fun getTransactions(pagingConfig: PagingConfig): Flow<PagingData<TransactionResponse>>
    fun getNotifications(pagingConfig: PagingConfig): Flow<PagingData<NotificationResponse>>
}
