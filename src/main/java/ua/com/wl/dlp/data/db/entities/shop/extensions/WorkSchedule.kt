/*
 * Turns a shop's schedule entries into opening checks and display lines, and models the dates
 * offered for pre-ordering. WorkingDay compares "HH:mm" strings and formats one line per entry,
 * and Closed joins those lines into a message.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import io.uployal.mashket.R
import java.util.Calendar
import ua.com.wl.dlp.utils.formatDateWithPattern

/**
 * Ordinals 0 to 8 line up with the dayNumber values of ShopPreOrderSchedule, including the two day
 * ranges.
 */
enum class WeekDay { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY, MON_FRI, SAT_SUN }

enum class Day { TODAY, TOMORROW, DAY_AFTER_TOMORROW, OTHER }

/** One schedule entry of a shop with its times as "HH:mm[:ss]". */
data class WorkingDay(val weekDay: WeekDay, val startTime: String?, val endTime: String?) {
    /**
     * Counts as open all day when no hours are given at all, or when they run from 00:00 to 23:59,
     * with seconds ignored.
     */
    fun isOpenAllDay(): Boolean = (startTime == null && endTime == null) ||
        (startTime?.startsWith("00:00") == true && endTime?.startsWith("23:59") == true)

    fun isOpenNow(): Boolean {
        val now = formatDateWithPattern("HH:mm", Calendar.getInstance().time)
        // Zero-padded HH:mm strings compare in time order, so hours of 09:00 to 18:00 at 12:15
        // count as open. A missing start or end means closed unless the day is open all day.
        return isOpenAllDay() || (startTime != null && endTime != null &&
            startTime.take(5) <= now && now <= endTime.take(5))
    }

    fun format(context: Context): String {
        // MON_FRI becomes Mon-fri, and MONDAY becomes Monday.
        val day = weekDay.name.lowercase().replace('_', '-').replaceFirstChar { it.uppercase() }
        val hours = if (isOpenAllDay()) context.getString(R.string.ALL_DAY_LONG)
        else "${startTime?.take(5).orEmpty()} - ${endTime?.take(5).orEmpty()}"
        return "$day: $hours"
    }
}

/** A date offered for a pre-order: "yyyy-MM-dd", the text shown, and the hours of that day. */
data class OrderingDate(
    val date: String,
    val displayDate: String,
    val startTime: String?,
    val endTime: String?,
    val day: Day = Day.OTHER,
)

internal data class DataOrderingDay(val canOrder: Boolean, val dayNumberForOrdering: Int)

/**
 * Either OPENED, or Closed with the working days to show.
 */
sealed class ShopPreOrderWorkScheduleStatus {
    object OPENED : ShopPreOrderWorkScheduleStatus()
    data class Closed(val workingDays: List<WorkingDay>) : ShopPreOrderWorkScheduleStatus() {
        /** The shop's working hours, one day a line. */
        fun getMessage(context: Context) = workingDays.joinToString("\n") { it.format(context) }
    }
}
