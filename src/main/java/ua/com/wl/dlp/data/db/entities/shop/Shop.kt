/*
 * A shop with its place, contacts, permissions and chosen pre-order parameters. Every field except
 * id is optional, so a shop can be built from partial data.
 */
package ua.com.wl.dlp.data.db.entities.shop

import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions

/** A shop (establishment) of the business as the backend sends it. */
data class Shop(
    val id: Int,
    val name: String? = null,
    val type: String? = null,
    val cityId: Int? = null,
    val chainId: Int? = null,
    val gln: String? = null,
    val isLegal: Boolean? = null,
    val hasHall: Boolean? = null,
    val address: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val logo: String? = null,
    val photos: List<String>? = null,
    val rating: Float? = null,
    val distance: Float? = null,
    val location: ShopLocation? = null,
    val contacts: Contacts? = null,
    val workSchedule: String? = null,
    val rubrics: List<String>? = null,
    val permissions: ShopPermissions? = null,
    val preOrderParams: ShopPreOrderParams? = null,
) {
    /**
     * Display name; returns name as is, null included.
     */
    val title: String? get() = name
}
