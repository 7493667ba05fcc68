/*
 * Builds one BusinessInfoPrefs record from a business info response and passes it to the business
 * data store's update. Nullable response fields are turned into concrete stored values along the
 * way.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs

internal class BusinessInfoResponseHandler(
    private val interactor: ConsumerInteractorImpl
) {

    operator fun invoke(data: BusinessInfoResponse?) {
        // A null response skips the update entirely, so the store is not touched.
        data?.let {
            interactor.businessDataStore.update(
                BusinessInfoPrefs.newBuilder().apply {
                    id = data.id
                    // Nullable strings are stored as empty strings, so a stored blank cannot be
                    // told apart from an absent value.
                    phone = data.phone.orEmpty()
                    email = data.email.orEmpty()
                    address = data.address.orEmpty()
                    homePageUrl = data.homePageUrl.orEmpty()
                    feedbackEmail = data.feedbackEmail.orEmpty()
                    applicationLink = data.applicationLink.orEmpty()
                    // When permissions are absent, table reservation and saving to Google Pay
                    // default to enabled. Booking, coupons, promotions and shop chain default to
                    // disabled.
                    hasTableReservation = data.permissions?.hasTableReservation ?: true
                    // A missing delivery config leaves the builder's default in place.
                    data.permissions?.deliveryConfig?.let { deliveryConfig = it }
                    saveToGooglePay = data.permissions?.saveToGooglePay ?: true
                    bookingAllowed = data.permissions?.bookingAllowed ?: false
                    coupon = data.permissions?.coupon ?: false
                    promotion = data.permissions?.promotion ?: false
                    shopChain = data.permissions?.shopChain ?: false

                    codeType = data.codeType.orEmpty()
                    // A missing rate period is stored as 0.
                    rateAvailablePeriod = data.rateAvailablePeriod ?: 0

                    // True only when groups is non-null and has at least one element. Both null
                    // and an empty list give false.
                    isExistReferralSystemRewards = !data.groups.isNullOrEmpty()
                }.build()
            )
        }
    }
}
