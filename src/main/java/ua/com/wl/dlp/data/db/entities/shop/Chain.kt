package ua.com.wl.dlp.data.db.entities.shop

/** A shop chain (group), table `chain`; at most one is the current one. */
data class Chain @JvmOverloads constructor(val id: Int, val name: String?, val establishmentsCount: Int?, val isCurrent: Boolean = false, val logo: String? = null)
