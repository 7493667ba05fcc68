/*
 * Parses and formats dates with US-locale patterns and compares two parsed times. parseTimeRange
 * cuts both strings to the pattern's length before parsing, so with "HH:mm" the value "09:30:15"
 * is read as "09:30".
 */
package ua.com.wl.dlp.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun parseDate(pattern: String, value: String): Date? = try {
    // Lenient off makes out-of-range fields such as a 13th month fail and return null instead of
    // rolling over.
    SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(value)
} catch (e: ParseException) {
    null
}

fun formatDateWithPattern(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.US).format(date)

/** A time compared with another one of the same pattern; a missing other time always matches. */
class TimeRange(private val time: Date?, private val other: Date?) {
    // Equal times pass both checks. So does an unparsable time on either side.
    fun nowOrAfter(): Boolean = other == null || time == null || !time.before(other)
    fun nowOrBefore(): Boolean = other == null || time == null || !time.after(other)
}

fun parseTimeRange(pattern: String, time: String, other: String?): TimeRange =
    TimeRange(parseDate(pattern, time.take(pattern.length)), other?.let { parseDate(pattern, it.take(pattern.length)) })
