package ua.com.wl.dlp.data.api.responses.embedded

/** A period given by its first and last dates (ISO-8601). */
class DatesRange(val startDate: String?, val endDate: String?)
