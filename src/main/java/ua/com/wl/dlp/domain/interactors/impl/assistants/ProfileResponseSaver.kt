/*
 * Merges a profile fetched from the server into the single locally stored profile, then keeps the
 * cached city list in step and reports the change. Values from the response replace the stored
 * ones, except the active flag and QR code, which are carried over from the stored profile.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import kotlin.math.max
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.shop.city.toCity
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

internal suspend fun ProfileAssistant.saveProfileResponse(profileResponse: ProfileResponse) {
    val oldProfile = consumerDao.getProfile()
    // With no stored profile, isActive and qrCode start as null; points below zero are clamped, so
    // -5 is saved as 0.
    val newProfile = profileResponse.run {
        Profile(
            isActive = oldProfile?.isActive,
            cardNumber = cardNumber,
            lastName = lastName,
            middleName = middleName,
            firstName = firstName,
            phone = phone,
            cityId = city?.id,
            city = city?.name,
            street = street,
            house = house,
            gender = gender?.let { Gender.valueOf(it.name) },
            birthDate = birthDate,
            isSubscribed = isSubscribed,
            email = email,
            postCode = zipCode,
            region = region,
            district = district,
            bonusPoints = bonusPoints,
            qrCode = oldProfile?.qrCode,
            passport = passportNumber,
            taxNumber = taxNumber,
            referralCode = referralCode,
            points = max(0, points)
        )
    }
    consumerDao.updateProfile(newProfile)
    // The city cache is refreshed only when the profile's city has changed
    if (newProfile.cityId != oldProfile?.cityId && profileResponse.city != null) {
        val city = profileResponse.city.toCity(true)
        // Upserts the city: it is updated when already cached and inserted otherwise, then marked
        // through updateNativeCity.
        if (dhbHostDb.citiesDao().containsCity(city.id)) {
            dhbHostDb.citiesDao().updateCity(city)
        } else {
            dhbHostDb.citiesDao().insertCity(city)
        }
        dhbHostDb.citiesDao().updateNativeCity(city.id)
    }
    // Called after all writes, with oldProfile null on a first save.
    onProfileUpdated(newProfile, oldProfile)
}
