/*
 * Promotions of an offer, and how their kinds combine into one overall type.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.promotion

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/** A promotion that applies to an offer. */
data class OfferPromotion(val id: Int, val name: String?, val percent: Double?, val type: PromotionOverallType?)

/** ALL when the offer has both discounts and cash-back, else the one type, or null with none. */
fun List<OfferPromotion>.overallType(): PromotionOverallType? = mapNotNull { it.type }.distinct().let {
    // For example, DISCOUNT and DISCOUNT collapse to DISCOUNT; DISCOUNT with CASH_BACK gives ALL;
    // and when every type is null the list is empty and the result is null.
    if (PromotionOverallType.ALL in it || it.size > 1) PromotionOverallType.ALL else it.firstOrNull()
}
