package ua.com.wl.presentation.views.binding

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import io.uployal.mashket.R
import java.text.DecimalFormat
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

/** How a promotion's label looks: its colour by kind and its amount as a percentage. */
object AttrsPromotion {

    @Composable
    fun labelColor(response: PromotionResponse?): Color =
        colorResource(if (response?.isDiscount == true) R.color.color_discount else R.color.color_cash_back)

    /** "10.0" reads "10%"; text that is not a number is shown as it is. */
    fun formatAmount(amount: String): String =
        amount.toDoubleOrNull()?.let { DecimalFormat("0.##").format(it) + "%" } ?: amount
}
