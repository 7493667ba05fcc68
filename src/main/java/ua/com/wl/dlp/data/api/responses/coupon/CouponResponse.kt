/*
 * Describes a coupon with its display switches and usage figures. amount and usedAmount are
 * Doubles, while usageLimit and usedCount count uses. type tells a QUANTITATIVE coupon from a
 * VALUABLE one.
 */
package ua.com.wl.dlp.data.api.responses.coupon

import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum

data class CouponResponse(
    val id: Int,
    val title: String?,
    val description: String?,
    val type: CouponTypeEnum?,
    val barcode: String?,
    val isAvailable: Boolean?,
    val isInactive: Boolean?,
    val hideDetails: Boolean?,
    val showBarcode: Boolean?,
    val showLabel: Boolean?,
    val showProgress: Boolean?,
    val progress: Int?,
    val amount: Double?,
    val hasSum: Boolean?,
    val usageLimit: Int?,
    val usedAmount: Double?,
    val usedCount: Int?,
)
