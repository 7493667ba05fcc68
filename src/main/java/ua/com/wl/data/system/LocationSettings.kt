/*
 * Pairs two GPS flags: whether GPS is required and whether it may be requested.
 */
package ua.com.wl.data.system

data class LocationSettings(
    val isGpsRequired: Boolean,
    val canRequestGps: Boolean
)
