/*
 * Describes a promotion and derives display values from it. amount prints percent without a
 * trailing .0 when it is a whole number: 15.0 gives 15, 12.5 gives 12.5, and null stays null.
 */
package ua.com.wl.dlp.data.api.responses.promotion

data class PromotionResponse(
    val id: Int,
    val name: String?,
    val title: String,
    val imageUrl: String?,
    val htmlText: String?,
    val percent: Double?,
    val type: String?,
    val startDate: String?,
    val endDate: String?,
    val isDiscount: Boolean?,
    val offerIds: List<Int>?,
    val image: String? = null,
    val product: Product? = null,
    /** What the promotion applies to: OFFER, RECEIPT or CATEGORY. */
    val kind: String? = null,
    val isSingleUse: Boolean? = null,
    val minimumSum: String? = null,
) {
    data class Product(val image: String?)

    data class DateRange(val startDate: String, val endDate: String)

    data class Attributes(val dateRange: DateRange?, val minimumSum: String?)

    /**
     * Built anew on every read. dateRange is set only when both dates are present, so one missing
     * date drops the whole range.
     */
    val attributes: Attributes
        get() = Attributes(if (startDate != null && endDate != null) DateRange(startDate, endDate) else null, minimumSum)

    /** The size of the discount or cash-back, in percent. */
    val amount: String? get() = percent?.let { if (it % 1.0 == 0.0) it.toInt().toString() else it.toString() }

    /**
     * kind is compared exactly, so null or any other text makes all three checks false.
     */
    val isOffer: Boolean get() = kind == "OFFER"
    val isReceipt: Boolean get() = kind == "RECEIPT"
    val isCategory: Boolean get() = kind == "CATEGORY"
}
