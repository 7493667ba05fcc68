/*
 * Describes the business as the public info endpoint returns it, with its contacts, code type,
 * rating period and feature switches.
 */
package ua.com.wl.dlp.data.api.responses.consumer.info

data class BusinessInfoResponse(
    val id: Int,
    val phone: String?,
    val email: String?,
    val address: String?,
    val homePageUrl: String?,
    val feedbackEmail: String?,
    val applicationLink: String?,
    val permissions: Permissions?,
    val codeType: String?,
    val rateAvailablePeriod: Int?,
    val groups: List<Any>?,
) {
    /**
     * Every switch is nullable. A null means the body left the switch out or sent null, which is
     * not the same value as false.
     */
    data class Permissions(
        val hasTableReservation: Boolean?,
        val deliveryConfig: Boolean?,
        val saveToGooglePay: Boolean?,
        val bookingAllowed: Boolean?,
        val coupon: Boolean?,
        val promotion: Boolean?,
        val shopChain: Boolean?,
    )
}

/** A closed consumer group (a referral reward group). */
data class ClosedGroupResponse(val id: Int, val name: String?)
