/*
 * Formats date strings in the device's default time zone, choosing the locale from the pattern and
 * the device language. formatDateOrTime only picks one of three patterns and delegates to
 * formatDate.
 */
package ua.com.wl.utils

import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.chrono.ISOChronology

object DateTimeFormatter {

    /**
     * Computed once, on first use: fourteen years before the current year, on January 10, with the
     * current time of day kept.
     */
    val minDateCalendar: Calendar = Calendar.getInstance().apply {
        set(Calendar.YEAR, getCurrentCalendar().get(Calendar.YEAR) - 14)
        set(Calendar.MONTH, Calendar.JANUARY)
        set(Calendar.DAY_OF_MONTH, 10)
    }

    fun formatDate(pattern: String?, dateString: String?, keepLocale: Boolean = false): String =
        when {
            dateString.isNullOrEmpty() -> ""
            else -> {
                val currentLocale = Locale.getDefault()

                // AM/PM patterns always use English. Otherwise the device locale is kept unless
                // its language is Russian and keepLocale is false, so a Russian device formats
                // dd.MM.yyyy in Ukrainian.
                val locale =
                    if (pattern == "dd.MM.yyyy hh:mm a" || pattern == "hh:mm a")
                        Locale.ENGLISH
                    else if (keepLocale || currentLocale.language != "ru") currentLocale
                    else
                        Locale("uk")
                DateTime(dateString)
                    .withZone(DateTimeZone.getDefault())
                    .withChronology(ISOChronology.getInstance())
                    .toString(pattern, locale)
            }
        }

    fun formatDateOrTime(dateString: String?, dateOnly: Boolean, withAmPm: Boolean): String =
        when {
            dateString.isNullOrEmpty() -> ""
            else -> formatDate(
                when {
                    dateOnly -> "dd.MM.yyyy"
                    withAmPm -> "dd.MM.yyyy hh:mm a"
                    else -> "dd.MM.yyyy HH:mm"
                },
                dateString
            )
        }
}

/** The calendar at the current moment. */
fun getCurrentCalendar(): Calendar = Calendar.getInstance()
