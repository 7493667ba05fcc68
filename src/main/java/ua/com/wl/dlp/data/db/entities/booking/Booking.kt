package ua.com.wl.dlp.data.db.entities.booking

/** A table reservation of the consumer. */
data class Booking(val id: Int, val shopId: Int?, val shopName: String?, val dateTime: String?, val personsCount: Int?)
