/*
 * Runtime permission checks through ContextCompat; hasPermissions needs every entry granted and
 * returns true for an empty array.
 */
package ua.com.wl.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** The permissions that location needs; either one is enough. */
val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

/**
 * True only when checkSelfPermission reports PERMISSION_GRANTED for this context.
 */
fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/** True when every permission of [permissions] is granted. */
fun Context.hasPermissions(permissions: Array<String>): Boolean = permissions.all { hasPermission(it) }
