/*
 * Ways to reach a shop; every channel is optional and defaults to null.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

data class Contacts(
    val phone: String? = null,
    val email: String? = null,
    val address: String? = null,
    val website: String? = null,
    val facebook: String? = null,
    val instagram: String? = null,
    val tiktok: String? = null,
)
