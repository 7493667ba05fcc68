package ua.com.wl.dlp.data.db.entities.embedded.consumer.rank

/** Ranges a consumer's figures must reach for the next rank. */
data class RankSelectionCriteria(
    val totalRangeMin: Long?, val totalRangeMax: Long?,
    val activeRangeMin: Long?, val activeRangeMax: Long?,
    val visitRangeMin: Long?, val visitRangeMax: Long?,
    val checkRangeMin: Long?, val checkRangeMax: Long?,
    val levelRangeMin: Long?, val levelRangeMax: Long?,
    val bonusRangeMin: Long?, val bonusRangeMax: Long?,
    val nameRangeMin: Long?, val nameRangeMax: Long?,
    val pointRangeMin: Long?, val pointRangeMax: Long?,
    val orderRangeMin: Long?, val orderRangeMax: Long?,
    val periodRangeMin: Long?, val periodRangeMax: Long?,
)
