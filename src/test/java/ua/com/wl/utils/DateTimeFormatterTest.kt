/*
 * Pins the locale and the time zone, both the JDK's and Joda-Time's, then formats one UTC instant
 * with DateTimeFormatter.formatDateOrTime. 21:30Z is 23:30 in Kyiv in early March (UTC+2), or
 * 11:30 PM in 12-hour form. A null input gives an empty string.
 */
package ua.com.wl.utils

import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

class DateTimeFormatterTest {

    @Test
    fun formatsIsoDatesInTheDeviceZone() {
        Locale.setDefault(Locale.US)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Kyiv"))
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Kyiv"))
        val iso = "2024-03-05T21:30:00Z"
        assertEquals("05.03.2024", DateTimeFormatter.formatDateOrTime(iso, dateOnly = true, withAmPm = true))
        assertEquals("05.03.2024 23:30", DateTimeFormatter.formatDateOrTime(iso, dateOnly = false, withAmPm = false))
        assertEquals("05.03.2024 11:30 PM", DateTimeFormatter.formatDateOrTime(iso, dateOnly = false, withAmPm = true))
        assertEquals("", DateTimeFormatter.formatDateOrTime(null, dateOnly = true, withAmPm = false))
    }
}
