/*
 * Profile and QR code bodies of the consumer endpoints. Every profile field is nullable except
 * points, a plain Int, while bonusPoints is a separate nullable Long. city arrives as a full
 * CityResponse, not as the id that ProfileRequest sends.
 */
package ua.com.wl.dlp.data.api.responses.consumer.profile

import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse

data class ProfileResponse(
    val cardNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val middleName: String?,
    val phone: String?,
    val city: CityResponse?,
    val street: String?,
    val house: String?,
    val gender: GenderEnum?,
    val birthDate: String?,
    val isSubscribed: Boolean?,
    val email: String?,
    val zipCode: String?,
    val region: String?,
    val district: String?,
    val bonusPoints: Long?,
    val passportNumber: String?,
    val taxNumber: String?,
    val referralCode: String?,
    val points: Int,
)

data class QrCodeResponse(val isActive: Boolean?, val qrCode: String?)
