/*
 * Date and time formatting helpers; each call builds a new SimpleDateFormat, so no formatter is
 * shared.
 */
package ua.com.wl.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Uses the device's default locale and time zone.
 */
private fun format(pattern: String, date: Date) = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/** "yyyy-MM-dd", the form the backend takes dates in. */
fun Date.formatDate(): String = format("yyyy-MM-dd", this)

/** The date as shown to the user, e.g. "13.12.2026". */
fun Date.formatDisplayDate(isShowSeconds: Boolean): String = format(if (isShowSeconds) "dd.MM.yyyy HH:mm:ss" else "dd.MM.yyyy", this)

fun Date.formatTime(): String = format("HH:mm", this)

fun Calendar.formatCalendarDate(): String = time.formatDate()

fun Calendar.formatCalendarTime(): String = time.formatTime()

/** The moment this many minutes from now. */
fun Int.getDateForDayOffset(): Date = Date(System.currentTimeMillis() + this * 60_000L)

/** A "HH:mm" time moved on by this many minutes, or null when the time can't be read. */
fun Int.addDaysToTime(time: String): String? {
    // Only the first five characters are parsed, so "10:30:00" reads as "10:30".
    val date = runCatching { SimpleDateFormat("HH:mm", Locale.US).parse(time.take(5)) }.getOrNull() ?: return null
    // The minutes become milliseconds as a Long, and only the time of day is kept, so adding 45 to
    // "23:30" gives "00:15".
    return Date(date.time + this * 60_000L).formatTime()
}

/** The time of a backend date-time ("yyyy-MM-ddTHH:mm…") in [pattern], or "" when there is none. */
fun formatTime(dateTime: String?, pattern: String): String {
    // Text after the minutes, such as seconds, is ignored by the parse; null or unreadable input
    // gives "".
    val date = dateTime?.let { runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).parse(it) }.getOrNull() } ?: return ""
    return format(pattern, date)
}
