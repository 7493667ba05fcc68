package ua.com.wl.dlp.data.db.entities.consumer.rank

import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria

/** The consumer's current rank, one row in table `rank`. */
data class Rank(
    val id: Long,
    val rankId: Int,
    val level: Int?,
    val name: String?,
    val description: String?,
    val iconUrl: String?,
    val color: String?,
    val isCurrent: Boolean?,
    val isAchieved: Boolean?,
    val isHidden: Boolean?,
    val isDefault: Boolean?,
    val permissions: RankPermissions,
    val selectionCriteria: RankSelectionCriteria?,
) {
    /** A rank with no criteria for a next one is the last rank. */
    val isFinal: Boolean get() = selectionCriteria == null
}
