/*
 * What a rank lets the consumer do.
 */
package ua.com.wl.dlp.data.db.entities.embedded.consumer.rank

data class RankPermissions(
    val limit: Int?,
    val canMakeOrders: Boolean?,
    val canUseBonuses: Boolean?,
    val canUseCoupons: Boolean?,
    val canUsePromotions: Boolean?,
    val canInviteFriends: Boolean?,
) {
    /**
     * Only an explicit false forbids pre-orders; null counts as allowed.
     */
    val isPreOrderAllowed: Boolean get() = canMakeOrders != false
}
