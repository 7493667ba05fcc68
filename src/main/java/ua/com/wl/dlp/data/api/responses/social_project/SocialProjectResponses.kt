/*
 * Social project bodies with derived figures. progress is the collected share of the goal: a goal
 * of 200 with 50 collected gives 25.0. A null or zero goal gives 0, and a null collected counts as
 * 0.
 */
package ua.com.wl.dlp.data.api.responses.social_project

import ua.com.wl.dlp.data.api.responses.embedded.DatesRange
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

open class BaseSocialProjectResponse(
    val id: Int,
    val title: String?,
    val image: String?,
    val status: CharityStatusEnum?,
    val goal: Long?,
    val collected: Long?,
    val datesRange: DatesRange? = null,
) {
    val charityStatus: CharityStatusEnum? get() = status
    val target: Long? get() = goal
    val collectedBonuses: Long get() = collected ?: 0

    /** Collected share of the goal, in percent. */
    val progress: Float get() = goal?.takeIf { it > 0 }?.let { collectedBonuses * 100f / it } ?: 0f
}

/**
 * The full form passes no datesRange, so it stays null here.
 */
class SocialProjectResponse(
    id: Int, title: String?, image: String?, status: CharityStatusEnum?, goal: Long?, collected: Long?,
    val description: String?,
    val participantsCount: Int? = null,
) : BaseSocialProjectResponse(id, title, image, status, goal, collected) {
    val imageUrl: String? get() = image
    /**
     * These text forms are null when the source number is null.
     */
    val collectedAmount: String? get() = collected?.toString()
    val targetAmount: String? get() = goal?.toString()
}
