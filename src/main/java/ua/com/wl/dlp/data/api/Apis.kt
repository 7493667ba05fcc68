/*
 * Declares the app's HTTP endpoints as Retrofit service interfaces, grouped by area: sign-in, the
 * consumer's own data, shops, published content, and cart, orders and table reservations. Every
 * method is a suspend function returning Response<T>, so a non-2xx status arrives as an
 * unsuccessful Response carrying its error body rather than as an exception, while a failed
 * connection still throws. Paths are relative to the base URL the Retrofit instance is built with.
 * List endpoints take page and page_size query parameters and answer with a PagedResponse.
 * Endpoints carrying the PUBLIC header are the ones that can be called before any token exists.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.CodeRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.CardsStatusResponse
import ua.com.wl.dlp.data.api.responses.auth.CodeResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.ClosedGroupResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.history.NotificationResponse
import ua.com.wl.dlp.data.api.responses.history.TransactionResponse
import ua.com.wl.dlp.data.api.responses.news.ArticleResponse
import ua.com.wl.dlp.data.api.responses.offer.CartResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.data.api.responses.orders.order.BaseOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.OrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopDetailResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopGroupResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** Requests marked with this header go out without the consumer's token (see AuthInterceptor). */
const val PUBLIC = "Unauthorized: permit"

/**
 * The five PUBLIC calls run without a token. authenticate reports whether the phone belongs to a
 * new user. requestCode reports how the code is delivered. signIn and signUp return the token pair
 * in SignResponse. cardsStatus tells whether the phone has one, many or no loyalty cards.
 */
interface AuthApi {
    @Headers(PUBLIC) @POST("auth/authenticate")
    suspend fun authenticate(@Body request: AuthRequest): Response<AuthResponse>

    @Headers(PUBLIC) @POST("auth/code")
    suspend fun requestCode(@Body request: CodeRequest): Response<CodeResponse>

    @Headers(PUBLIC) @POST("auth/sign-in")
    suspend fun signIn(@Body request: SignInRequest): Response<SignResponse>

    @Headers(PUBLIC) @POST("auth/sign-up")
    suspend fun signUp(@Body request: SignUpRequest): Response<SignResponse>

    @Headers(PUBLIC) @POST("auth/cards-status")
    suspend fun cardsStatus(@Body request: CardsStatusRequest): Response<CardsStatusResponse>

    /**
     * Has no PUBLIC header, so unlike the calls above it is not exempted from the consumer's
     * token. It has no body and answers with a fresh SignResponse.
     */
    @POST("auth/refresh")
    suspend fun refreshToken(): Response<SignResponse>

    /**
     * Success carries no body, hence Response<Unit>.
     */
    @POST("auth/sign-out")
    suspend fun signOut(): Response<Unit>
}

interface ConsumerApi {
    @GET("consumer/profile")
    suspend fun getProfile(): Response<ProfileResponse>

    @PATCH("consumer/profile")
    suspend fun updateProfile(@Body request: ProfileRequest): Response<ProfileResponse>

    @DELETE("consumer/profile")
    suspend fun deleteProfile(): Response<Unit>

    @GET("consumer/qr-code")
    suspend fun getQrCode(): Response<QrCodeResponse>

    /**
     * This is the only PUBLIC call in this interface, so it is sent without the consumer's token.
     */
    @Headers(PUBLIC) @GET("business/info")
    suspend fun getBusinessInfo(): Response<BusinessInfoResponse>

    @GET("consumer/ranks")
    suspend fun getRanks(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<RankResponse>>

    /**
     * Unlike the other paged lists, this page arrives wrapped in a DataResponse. The caller
     * unwraps data, which may be null, before reading items.
     */
    @GET("consumer/referrals")
    suspend fun getConsumerReferrals(
        @Query("page") pageNumber: Int,
        @Query("page_size") countPerPage: Int,
    ): Response<DataResponse<PagedResponse<ConsumerReferralsResponse>>>

    /**
     * Not paged: the whole list comes in one body.
     */
    @GET("consumer/closed-groups")
    suspend fun getClosedGroups(): Response<List<ClosedGroupResponse>>

    /**
     * The body is a free-form map sent as a JSON object, and the caller chooses its keys.
     */
    @POST("consumer/feedback")
    suspend fun sendFeedback(@Body body: Map<String, String?>): Response<Unit>

    @GET("consumer/transactions")
    suspend fun getTransactions(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<TransactionResponse>>

    @GET("consumer/notifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<NotificationResponse>>
}

interface ShopsApi {
    @Headers(PUBLIC) @GET("cities")
    suspend fun getCities(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<CityResponse>>

    @Headers(PUBLIC) @GET("shop-groups")
    suspend fun getGroups(): Response<List<ShopGroupResponse>>

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null filter here is simply
     * not sent. The last three default to null so callers can skip them. Booleans go out as true
     * or false, and types is one prepared string.
     */
    @Headers(PUBLIC) @GET("shops")
    suspend fun getShops(
        @Query("city_id") cityId: Int?,
        @Query("chain_id") chainId: Int?,
        @Query("search") searchQuery: String?,
        @Query("position") position: String?,
        @Query("hide_without_hall") hideWithoutHall: Boolean?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("types") shopTypes: String? = null,
        @Query("show_closed") showClosed: Boolean? = null,
        @Query("allowed_for_order") allowedForOrder: Boolean? = null,
    ): Response<PagedResponse<Shop>>

    @Headers(PUBLIC) @GET("shops/{id}")
    suspend fun getShop(@Path("id") id: Int): Response<ShopDetailResponse>
}

interface ContentApi {
    /**
     * A null shopId drops the shop_id filter, because Retrofit omits null query values.
     */
    @GET("coupons")
    suspend fun getCoupons(@Query("shop_id") shopId: Int?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<CouponResponse>>

    @GET("coupons/{id}")
    suspend fun getCoupon(@Path("id") id: Int): Response<CouponResponse>

    /**
     * Every filter is optional in the same way: null values are not sent.
     */
    @GET("offers")
    suspend fun getOffers(
        @Query("shop_id") shopId: Int?,
        @Query("novelty") novelty: Boolean?,
        @Query("search") search: String?,
        @Query("rubric") rubric: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Response<PagedResponse<OfferResponse>>

    @GET("offers/{id}")
    suspend fun getOffer(@Path("id") id: Int): Response<OfferResponse>

    /**
     * Collecting bonuses answers with the updated offer, so its bonus fields reflect the
     * collection.
     */
    @POST("offers/{id}/collect-bonuses")
    suspend fun collectOfferBonuses(@Path("id") id: Int): Response<OfferResponse>

    @GET("promotions")
    suspend fun getPromotions(@Query("type") type: String?, @Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<PromotionResponse>>

    @GET("promotions/{id}")
    suspend fun getPromotion(@Path("id") id: Int): Response<PromotionResponse>

    @GET("promotions/{id}/offers")
    suspend fun getPromotionOffers(@Path("id") id: Int, @Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<OfferResponse>>

    @GET("news")
    suspend fun getNews(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<ArticleResponse>>

    @GET("news/{id}")
    suspend fun getArticle(@Path("id") id: Int): Response<ArticleResponse>

    @POST("news/{id}/collect-bonuses")
    suspend fun collectArticleBonuses(@Path("id") id: Int): Response<ArticleResponse>

    @GET("social-projects")
    suspend fun getSocialProjects(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<SocialProjectResponse>>

    @GET("social-projects/{id}")
    suspend fun getSocialProject(@Path("id") id: Int): Response<SocialProjectResponse>

    @POST("social-projects/{id}/donate")
    suspend fun donate(@Path("id") id: Int, @Body body: Map<String, Long>): Response<SocialProjectResponse>
}

/**
 * The server keeps one cart per shop. Each cart call names the shop in its path, and reads and
 * item writes return the whole cart as it stands afterwards.
 */
interface OrdersApi {
    @GET("cart/{shopId}")
    suspend fun getCart(@Path("shopId") shopId: Int): Response<CartResponse>

    @POST("cart/{shopId}/items")
    suspend fun setCartItem(@Path("shopId") shopId: Int, @Body body: Map<String, Int>): Response<CartResponse>

    @DELETE("cart/{shopId}")
    suspend fun clearCart(@Path("shopId") shopId: Int): Response<Unit>

    @POST("pre-orders")
    suspend fun createPreOrder(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<BasePreOrderResponse>

    @GET("pre-orders")
    suspend fun getPreOrders(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<BasePreOrderResponse>>

    /**
     * Listed orders come back as BaseOrderResponse; only getOrder returns OrderResponse with its
     * items.
     */
    @GET("orders")
    suspend fun getOrders(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<BaseOrderResponse>>

    @GET("orders/{id}")
    suspend fun getOrder(@Path("id") id: Int): Response<OrderResponse>

    /**
     * The request body is the Rate alone, and the answer pairs it with the order id.
     */
    @POST("orders/{id}/rate")
    suspend fun rateOrder(@Path("id") id: Int, @Body rate: BaseOrderRateResponse.Rate): Response<BaseOrderRateResponse>

    /**
     * Reservations deserialise straight into the Booking database entity, so the JSON field names
     * must fit that entity.
     */
    @GET("table-reservations")
    suspend fun getBookings(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<PagedResponse<Booking>>

    @GET("table-reservations/{id}")
    suspend fun getBooking(@Path("id") id: Int): Response<Booking>

    @POST("table-reservations")
    suspend fun book(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Booking>
}
