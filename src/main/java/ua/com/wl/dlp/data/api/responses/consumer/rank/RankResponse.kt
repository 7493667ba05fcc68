/*
 * Describes one loyalty rank together with the consumer's standing in it. It carries state flags,
 * progress, what the rank permits, the ranges that define it and the consumer's figures against
 * its requirements. Most flags are plain Booleans, but isHidden, isSelected and isVisibleBody are
 * nullable.
 */
package ua.com.wl.dlp.data.api.responses.consumer.rank

data class RankResponse(
    val id: Int,
    val level: Int?,
    val name: String?,
    val description: String?,
    val iconUrl: String?,
    val color: String?,
    val title: String?,
    val isCurrent: Boolean,
    val isAchieved: Boolean,
    val isHidden: Boolean?,
    val isDefault: Boolean,
    val isActive: Boolean,
    val isCurrentUser: Boolean,
    val isLocked: Boolean,
    val isAvailable: Boolean,
    val isCompleted: Boolean,
    val hasProgress: Boolean,
    /** Per cent of the rank's criteria reached, 0 to 100. */
    val progress: Float,
    val isSelected: Boolean?,
    val isVisibleBody: Boolean?,
    val permissions: Permissions,
    val rankSelectionCriteria: Criteria?,
    /** The consumer's figures against what this rank requires. */
    val selectionCriteria: SelectionCriteria?,
) {
    /**
     * What a consumer of this rank may do; cashback is the only figure that is never null.
     */
    data class Permissions(
        val limit: Int?,
        val canMakeOrders: Boolean?,
        val canUseBonuses: Boolean?,
        val canUseCoupons: Boolean?,
        val canUsePromotions: Boolean?,
        val canInviteFriends: Boolean?,
        val cashback: Int,
        val rewardInBonuses: Int?,
        val rewardInCashback: Int?,
    )

    /**
     * Either bound may be null, which leaves that side of the range open.
     */
    data class Range(val min: Long?, val max: Long?)

    data class Criteria(
        val totalRange: Range?, val activeRange: Range?, val visitRange: Range?, val checkRange: Range?,
        val levelRange: Range?, val bonusRange: Range?, val nameRange: Range?, val pointRange: Range?,
        val orderRange: Range?, val periodRange: Range?,
    )

    /**
     * Pairs the consumer's current value with the value the rank requires, typed per criterion.
     * Money paid is text, counts are Int, and profile completeness is Boolean.
     */
    data class Criterion<T>(val current: T?, val required: T?)

    data class SelectionCriteria(
        val paymentsInMoneyAmount: Criterion<String>?, val accumulatedBonusesAmount: Criterion<Int>?,
        val paymentsInBonusesAmount: Criterion<Int>?, val paymentCount: Criterion<Int>?,
        val orderCommentCount: Criterion<Int>?, val daysRegistered: Criterion<Int>?,
        val profileDataFilled: Criterion<Boolean>?, val referralCount: Criterion<Int>?,
        val accumulatedCashBackAmount: Criterion<Int>?,
    )
}
