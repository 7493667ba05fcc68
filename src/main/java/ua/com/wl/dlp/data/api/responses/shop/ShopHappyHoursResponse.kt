package ua.com.wl.dlp.data.api.responses.shop

/** A shop's happy hours and the cash-back they give. */
data class ShopHappyHoursResponse(val startTime: String?, val endTime: String?, val cashBack: Int)
