/*
 * The city body and its mapping to the stored City.
 */
package ua.com.wl.dlp.data.api.responses.shop.city

import ua.com.wl.dlp.data.api.responses.auth.Brand
import ua.com.wl.dlp.data.db.entities.shop.City

data class CityResponse(val id: Int, val name: String?, val brand: Brand?)

/**
 * brand is not stored, and isNative comes from the caller.
 */
fun CityResponse.toCity(isNative: Boolean) = City(id, name, isNative)
