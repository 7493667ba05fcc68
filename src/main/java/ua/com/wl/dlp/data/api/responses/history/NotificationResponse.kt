package ua.com.wl.dlp.data.api.responses.history

/** A notification the business sent the consumer. */
data class NotificationResponse(val id: Int, val title: String?, val message: String?, val createdAt: String?)
