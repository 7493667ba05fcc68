package ua.com.wl.dlp.data.api.responses.shop

import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** A shop with its city, as the shop detail endpoint sends it. */
data class ShopDetailResponse(val id: Int, val name: String?, val city: CityResponse, val shop: Shop)

/** A shop group (chain). */
data class ShopGroupResponse(val id: Int, val name: String?, val establishmentsCount: Int?, val logo: String? = null)
