package ua.com.wl.dlp.data.api.responses.offer

/** An offer (a product of a shop). */
data class OfferResponse(
    val id: Int,
    val name: String?,
    val description: String?,
    val image: String?,
    val price: Double?,
    val oldPrice: Double?,
    val rubric: String?,
    val isNovelty: Boolean?,
    val bonusesAmount: Int?,
    val canCollectBonuses: Boolean?,
    val promotionIds: List<Int>?,
)

/** One line of the cart of a shop. */
data class CartItemResponse(val offer: OfferResponse, val count: Double)

/** The cart of a shop. */
data class CartResponse(val shopId: Int, val items: List<CartItemResponse>, val count: Double, val price: Double)
