package ua.com.wl.dlp.data.db.entities.embedded.consumer.rank

/** The consumer's figures towards the next rank, each with the value that rank requires. */
data class RankSelectionCriteria(
    val purchasesAmount: String?, val purchasesAmountRequired: String?,
    val purchasesCount: Int?, val purchasesCountRequired: Int?,
    val visitsCount: Int?, val visitsCountRequired: Int?,
    val referralsCount: Int?, val referralsCountRequired: Int?,
    val bonusesEarned: Int?, val bonusesEarnedRequired: Int?,
    val daysActive: Int?, val daysActiveRequired: Int?,
    val profileFilled: Boolean?, val profileFilledRequired: Boolean?,
    val reviewsCount: Int?, val reviewsCountRequired: Int?,
    val ordersCount: Int?, val ordersCountRequired: Int?,
)
