package ua.com.wl.dlp.data.api.responses.promotion

data class PromotionResponse(
    val id: Int,
    val name: String?,
    val title: String?,
    val imageUrl: String?,
    val product: Product?,
    val htmlText: String?,
    val percent: Double?,
    val type: String?,
    val startDate: String?,
    val endDate: String?,
    val isDiscount: Boolean?,
    val offerIds: List<Int>?,
) {
    /** The product a promotion is about; its image stands in for a promotion without one. */
    data class Product(val image: String?)
}
