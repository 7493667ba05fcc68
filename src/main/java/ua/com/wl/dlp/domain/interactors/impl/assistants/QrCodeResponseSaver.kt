/*
 * Changes only the active flag and QR code of the stored profile, then reports the change.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse

internal suspend fun ProfileAssistant.saveQrCodeResponse(qrCodeResponse: QrCodeResponse) {
    // Without a stored profile, nothing is saved or reported.
    val oldProfile = consumerDao.getProfile() ?: return
    val newProfile = oldProfile.copy(
        isActive = qrCodeResponse.isActive,
        qrCode = qrCodeResponse.qrCode
    )
    consumerDao.updateProfile(newProfile)
    onProfileUpdated(newProfile, oldProfile)
}
