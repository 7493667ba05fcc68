package ua.com.wl.dlp.data.api.responses.history

/** A bonus transaction: amount is positive for an accrual and negative for a spending. */
data class TransactionResponse(val id: Int, val type: String?, val amount: Long, val comment: String?, val createdAt: String?)
