/*
 * Date checks built on the formatting helpers and on Joda-Time.
 */
package ua.com.wl.utils

import java.util.Date
import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

/** True when this "yyyy-MM-dd" date is today. */
fun String.isToday(): Boolean = this == Date().formatDate()

/** Whole days from [from] to [to], both "yyyy-MM-dd HH:mm". */
fun datesDiff(from: String, to: String): Days {
    val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
    // Only full days count, so from 23:00 one day to 01:00 the next is 0; text that does not match
    // the pattern makes the parse throw.
    return Days.daysBetween(format.parseLocalDateTime(from), format.parseLocalDateTime(to))
}
