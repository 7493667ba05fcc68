/*
 * Holds the signed-in consumer's profile fields, all optional, plus derived values used for
 * display.
 */
package ua.com.wl.dlp.data.db.entities.consumer.profile

import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** The signed-in consumer, one row in table `profile`. */
data class Profile(
    val isActive: Boolean? = null,
    val cardNumber: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val firstName: String? = null,
    val phone: String? = null,
    val cityId: Int? = null,
    val city: String? = null,
    val street: String? = null,
    val house: String? = null,
    val gender: Gender? = null,
    /** "yyyy-MM-dd" */
    val birthDate: String? = null,
    val isSubscribed: Boolean? = null,
    val email: String? = null,
    val postCode: String? = null,
    val region: String? = null,
    val district: String? = null,
    val bonusPoints: Long? = null,
    val qrCode: String? = null,
    val passport: String? = null,
    val taxNumber: String? = null,
    val referralCode: String? = null,
    val points: Int = 0,
    /** GLN of the consumer's own shop, when the backend names one. */
    val gln: String? = null,
) {
    /**
     * Never null: a missing first name gives an empty string.
     */
    val name: String get() = firstName.orEmpty()
    val bonusesBalance: Long? get() = bonusPoints
    /**
     * The inverse of isActive; stays null while isActive is unknown.
     */
    val isBlocked: Boolean? get() = isActive?.not()
    /**
     * Prefers the QR code value and falls back to the card number.
     */
    val barcode: String? get() = qrCode ?: cardNumber

    /**
     * Skips missing parts: with only a last name the result is that name alone, and with both
     * missing it is an empty string.
     */
    fun fullName(): String = listOfNotNull(firstName, lastName).joinToString(" ")
}
