/*
 * Bodies returned by the sign-in calls: whether the user is new, the city and brand, how the code
 * is delivered, the token pair and the card status. refreshToken may be absent.
 */
package ua.com.wl.dlp.data.api.responses.auth

import ua.com.wl.dlp.data.api.responses.embedded.auth.CardsStatusEnum
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum

data class Brand(val name: String)

data class AuthCity(val id: Int, val name: String?, val brand: Brand)

data class AuthResponse(val isNewUser: Boolean, val city: AuthCity, val brand: Brand)

data class CodeResponse(val city: AuthCity, val brand: Brand, val verificationType: VerificationTypeEnum?)

data class SignResponse(val token: String, val refreshToken: String?)

data class CardsStatusResponse(val status: CardsStatusEnum)
