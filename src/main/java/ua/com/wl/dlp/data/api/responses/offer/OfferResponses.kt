package ua.com.wl.dlp.data.api.responses.offer

import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offer.Offer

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
    val shopId: Int? = null,
    val promos: List<OfferPromotion>? = null,
    val permissions: Offer.Permissions? = null,
    val isBonusesCollected: Boolean? = null,
) {
    /** The offer as the screens show it, with [amount] of it in the cart. */
    fun toOffer(amount: Int = 0) = Offer(
        id, name, description, image = image, price = price, oldPrice = oldPrice, isNovelty = isNovelty, amount = amount,
        isPriceHidden = price == null, hasDiscount = promos?.any { it.type == PromotionOverallType.DISCOUNT },
        hasCashBack = promos?.any { it.type == PromotionOverallType.CASH_BACK }, promos = promos, permissions = permissions,
        bonusesAmount = bonusesAmount, canCollectBonuses = canCollectBonuses, isBonusesCollected = isBonusesCollected,
    )
}

/** One line of the cart of a shop. */
data class CartItemResponse(val offer: OfferResponse, val count: Int)

/** The cart of a shop. */
data class CartResponse(val shopId: Int, val items: List<CartItemResponse>, val count: Int, val price: Double)
