/*
 * Implements the content, cart, order and history interactors as thin wrappers over ContentApi,
 * OrdersApi and ConsumerApi. Single items and actions go through execute and come back as a
 * Result. Lists go through pagedFlow, whose loader receives a page number starting at 1 and the
 * page size. Only the cart and order interactors touch the database, and they write to it in
 * executeRequest handlers, which run only after a successful response; observeOrders then exposes
 * what loadOrders and loadOrder wrote.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import javax.inject.Inject
import ua.com.wl.dlp.data.api.ConsumerApi
import ua.com.wl.dlp.data.api.ContentApi
import ua.com.wl.dlp.data.api.OrdersApi
import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.api.responses.orders.order.toOrder
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.HistoryInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.impl.assistants.OrdersAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.processOrderRateTransaction
import ua.com.wl.dlp.domain.interactors.impl.assistants.processOrderTransaction
import ua.com.wl.dlp.domain.interactors.impl.assistants.processOrdersTransaction

/**
 * In getCoupons, page shifts the paging: with page 3, paging page 1 requests backend page 3 and
 * paging page 2 requests backend page 4.
 */
class CouponsInteractorImpl @Inject constructor(private val api: ContentApi) : BaseInteractor(), CouponsInteractor {
    /** A negative shop id asks for the coupons of every shop. */
    override fun getCoupons(shopId: Int, page: Int, pagingConfig: PagingConfig) = pagedFlow(pagingConfig) { p, size ->
        execute { api.getCoupons(shopId.takeIf { it >= 0 }, p + page - 1, size) }
    }

    override suspend fun getCoupon(id: Int) = execute { api.getCoupon(id) }
}

class CartInteractorImpl @Inject constructor(
    private val api: OrdersApi,
    private val database: UployalDatabase,
) : BaseInteractor(), CartInteractor {
    override suspend fun getCart(shopId: Int) = execute { api.getCart(shopId) }

    /**
     * The backend answers with the whole updated cart, not only the changed line.
     */
    override suspend fun setCount(shopId: Int, offerId: Int, count: Int) =
        execute { api.setCartItem(shopId, mapOf("offerId" to offerId, "count" to count)) }

    override suspend fun clearCart(shopId: Int) = execute { api.clearCart(shopId) }

    /** Orders the shop's cart; the new pre-order is kept as the last one. */
    override suspend fun createPreOrder(shopId: Int, params: ShopPreOrderParams, payment: PreOrderPaymentMethod) =
        executeRequest({
            // The map includes every key even when its value is null, and the delivery type and
            // payment method are sent by their enum names.
            api.createPreOrder(
                mapOf(
                    "shopId" to shopId, "deliveryType" to params.deliveryType?.name, "paymentMethod" to payment.name,
                    "date" to params.date, "time" to params.time, "personsCount" to params.personsCount,
                    "comment" to params.comment, "tableNumber" to params.tableNumber, "streetName" to params.streetName,
                    "houseNumber" to params.houseNumber, "officeNumber" to params.officeNumber, "houseEntrance" to params.houseEntrance,
                    "floorNumber" to params.floorNumber, "intercomCode" to params.intercomCode, "paymentBanknote" to params.paymentBanknote,
                    "customerName" to params.customerName, "customerPhone" to params.customerPhone,
                )
            )
        }) {
            // Runs only after a successful response. The row is upserted with the same first
            // argument, 1, each time, and a null readinessDateTime is stored as an empty string.
            // The next two arguments are both true only for online payment. If the upsert throws,
            // createPreOrder returns a Failure even though the backend accepted the pre-order.
            database.lastPreOrderDao().upsert(
                LastPreOrder(1, it.id, it.readinessDateTime.orEmpty(), payment == PreOrderPaymentMethod.ONLINE,
                    payment == PreOrderPaymentMethod.ONLINE, true)
            )
        }
}

class OffersInteractorImpl @Inject constructor(private val api: ContentApi) : BaseInteractor(), OffersInteractor {
    override fun getOffers(shopId: Int?, novelty: Boolean?, search: String?, pagingConfig: PagingConfig, rubric: String?) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getOffers(shopId, novelty, search, rubric, page, size) } }

    override suspend fun getOffer(offerId: Int) = execute { api.getOffer(offerId) }

    override suspend fun collectBonuses(offerId: Int) = execute { api.collectOfferBonuses(offerId) }
}

class OrdersInteractorImpl @Inject constructor(
    private val api: OrdersApi,
    private val database: UployalDatabase,
) : BaseInteractor(), OrdersInteractor {
    /**
     * One assistant per interactor applies the order responses to the database.
     */
    private val assistant = OrdersAssistant(database)

    override suspend fun loadOrders(page: Int, pageSize: Int) =
        executeRequest({ api.getOrders(page, pageSize) }) { assistant.processOrdersTransaction(it) }.map { }

    override fun observeOrders() = database.ordersDao().observeOrders()

    override suspend fun loadOrder(orderId: Int) =
        executeRequest({ api.getOrder(orderId) }) { assistant.processOrderTransaction(it) }
            .map { database.ordersDao().getOrder(orderId) }

    override suspend fun rateOrder(orderId: Int, rating: Int, comment: String?) =
        executeRequest({ api.rateOrder(orderId, BaseOrderRateResponse.Rate(rating, comment)) }) {
            // The rate response goes through the assistant before it is returned.
            assistant.processOrderRateTransaction(it)
        }

    /**
     * Pre-orders and bookings are paged straight from the backend and are not stored.
     */
    override fun getPreOrders(pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getPreOrders(page, size) } }

    override fun getBookings(pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getBookings(page, size) } }

    override suspend fun getBooking(id: Int) = execute { api.getBooking(id) }

    override suspend fun book(shopId: Int, dateTime: String, personsCount: Int) =
        execute { api.book(mapOf("shopId" to shopId, "dateTime" to dateTime, "personsCount" to personsCount)) }
}

class PromotionsInteractorImpl @Inject constructor(private val api: ContentApi) : BaseInteractor(), PromotionsInteractor {
    override fun getPromotions(type: String?, pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getPromotions(type, page, size) } }

    override suspend fun getPromotion(promotionId: Int) = execute { api.getPromotion(promotionId) }

    /**
     * The offers of one promotion use the same paging as every other list, so an empty first page
     * is a NoElementsException.
     */
    override fun getPromotionOffers(promotionId: Int, pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getPromotionOffers(promotionId, page, size) } }
}

class NewsFeedInteractorImpl @Inject constructor(private val api: ContentApi) : BaseInteractor(), NewsFeedInteractor {
    override fun getNews(pagingConfig: PagingConfig) = pagedFlow(pagingConfig) { page, size -> execute { api.getNews(page, size) } }

    override suspend fun getArticle(articleId: Int) = execute { api.getArticle(articleId) }

    override suspend fun collectBonuses(articleId: Int) = execute { api.collectArticleBonuses(articleId) }
}

class SocialProjectInteractorImpl @Inject constructor(private val api: ContentApi) : BaseInteractor(), SocialProjectInteractor {
    override fun getSocialProjects(pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getSocialProjects(page, size) } }

    override suspend fun getSocialProject(projectId: Int) = execute { api.getSocialProject(projectId) }

    /**
     * The amount goes in the body under "amount", and the updated project comes back.
     */
    override suspend fun donate(projectId: Int, amount: Long) = execute { api.donate(projectId, mapOf("amount" to amount)) }
}

class HistoryInteractorImpl @Inject constructor(private val api: ConsumerApi) : BaseInteractor(), HistoryInteractor {
    /**
     * Transactions and notifications come from ConsumerApi, paged and not stored.
     */
    override fun getTransactions(pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getTransactions(page, size) } }

    override fun getNotifications(pagingConfig: PagingConfig) =
        pagedFlow(pagingConfig) { page, size -> execute { api.getNotifications(page, size) } }
}
