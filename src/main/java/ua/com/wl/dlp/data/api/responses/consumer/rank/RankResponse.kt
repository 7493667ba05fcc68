package ua.com.wl.dlp.data.api.responses.consumer.rank

data class RankResponse(
    val id: Int,
    val level: Int?,
    val name: String?,
    val description: String?,
    val iconUrl: String?,
    val color: String?,
    val isCurrent: Boolean?,
    val isAchieved: Boolean?,
    val isHidden: Boolean?,
    val isDefault: Boolean?,
    val isActive: Boolean,
    val isCurrentUser: Boolean,
    val isLocked: Boolean?,
    val permissions: Permissions,
    val rankSelectionCriteria: Criteria?,
) {
    data class Permissions(
        val limit: Int?,
        val canMakeOrders: Boolean?,
        val canUseBonuses: Boolean?,
        val canUseCoupons: Boolean?,
        val canUsePromotions: Boolean?,
        val canInviteFriends: Boolean?,
    )

    data class Range(val min: Long?, val max: Long?)

    data class Criteria(
        val totalRange: Range?, val activeRange: Range?, val visitRange: Range?, val checkRange: Range?,
        val levelRange: Range?, val bonusRange: Range?, val nameRange: Range?, val pointRange: Range?,
        val orderRange: Range?, val periodRange: Range?,
    )

}
