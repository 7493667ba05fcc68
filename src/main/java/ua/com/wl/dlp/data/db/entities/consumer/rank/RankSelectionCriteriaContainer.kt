package ua.com.wl.dlp.data.db.entities.consumer.rank

/** One criterion of the next rank: how far the consumer is and how far they must get. */
data class RankSelectionCriteriaContainer(val title: String?, val current: Int?, val total: Int?, val percent: Float?)

/** The value reached, capped at [required]; null when nothing is required. */
fun Int?.sumOrNull(required: Int?): Int? = required?.let { minOf(this ?: 0, it) }

/** The share of [required] reached, from 0 to 1; null when nothing is required. */
fun Int?.ratioOrNull(required: Int?): Float? = required?.takeIf { it != 0 }?.let { minOf(this ?: 0, it).toFloat() / it }
