/*
 * An offer with its prices, promotions and amount in the cart, plus values derived from them for
 * display.
 */
package ua.com.wl.dlp.data.db.entities.offer

import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion

/** An offer of a shop with the amount of it in the cart. */
data class Offer(
    val id: Int,
    val name: String? = null,
    val description: String? = null,
    val about: String? = null,
    val ingredients: String? = null,
    val outcome: String? = null,
    val image: String? = null,
    val price: Double? = null,
    val oldPrice: Double? = null,
    val isNovelty: Boolean? = null,
    val isWeighted: Boolean? = null,
    val weightStep: Float? = null,
    val amount: Int = 0,
    val isPriceHidden: Boolean? = null,
    val hasDiscount: Boolean? = null,
    val hasCashBack: Boolean? = null,
    val promos: List<OfferPromotion>? = null,
    val permissions: Permissions? = null,
    val bonusesAmount: Int? = null,
    val canCollectBonuses: Boolean? = null,
    val isBonusesCollected: Boolean? = null,
) {
    data class Permissions(val isPreOrderAllowed: Boolean?, val isDeliveryAllowed: Boolean?)

    val imageUrl: String? get() = image
    /**
     * An old price equal to the current price counts as no old price.
     */
    val hasOldPrice: Boolean get() = oldPrice != null && oldPrice != price
    /**
     * False when promos is null and when it is empty.
     */
    val hasPromotions: Boolean get() = !promos.isNullOrEmpty()
    /**
     * The amount times the weight step, so 3 with a step of 0.5 gives 1.5; without a step it
     * equals the amount.
     */
    val weight: Float get() = amount * (weightStep ?: 1f)
}
