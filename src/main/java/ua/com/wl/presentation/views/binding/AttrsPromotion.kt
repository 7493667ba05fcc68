/*
 * Picks a promotion's colour and formats its size. A null promotion, or one not marked as a
 * discount, gets the cash-back colour.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

/**
 * promotionColor reads colorResource, so it must be called from inside a composition. formatAmount
 * leaves blank values unchanged, including values of only spaces. It turns "10.5" into "10.5%"
 * without checking that the value is a number.
 */
object AttrsPromotion {

    /** Discounts in the discount colour, everything else in the cash-back colour. */
    @Composable
    fun promotionColor(promotion: PromotionResponse?): Color =
        colorResource(if (promotion?.isDiscount == true) R.color.color_discount else R.color.color_cash_back)

    /** A promotion's size as a percentage: "10" reads "10%"; an empty value stays empty. */
    fun formatAmount(value: String): String = if (value.isBlank()) value else "$value%"
}
