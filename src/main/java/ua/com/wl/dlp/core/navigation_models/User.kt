package ua.com.wl.dlp.core.navigation_models

import java.io.Serializable

/** What the sign-up screen hands to the loyalty-card sign-up screen. */
data class User(
    val phoneNumber: String?,
    val cardNumber: String?,
    val city: String?,
    val firstname: String?,
    val lastname: String?,
    val emailMarketing: String?,
) : Serializable
