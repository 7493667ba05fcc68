/*
 * Extension functions on Shop that turn its pre-order schedules into display text, lists of
 * orderable dates and an open or closed status. Each schedule has a day number: 0 to 6 for Monday
 * to Sunday, 7 for a Monday–Friday entry and 8 for a Saturday–Sunday entry. toWorkingDays maps
 * these numbers to WeekDay values for both formatting and status checks. getOrderingDates steps
 * forward one day at a time from now, collecting orderable dates up to a limit, and
 * getOrderingDateTime reads only the first of them. getWorkStatus matches schedules to a calendar
 * weekday and tests a time against their hours.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import android.text.format.DateUtils
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.FRIDAY
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.MONDAY
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.MON_FRI
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.SATURDAY
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.SAT_SUN
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.SUNDAY
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.THURSDAY
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.TUESDAY
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay.WEDNESDAY
import ua.com.wl.dlp.utils.parseDate
import ua.com.wl.dlp.utils.parseTimeRange
import ua.com.wl.dlp.utils.formatDateWithPattern
import ua.com.wl.utils.addDaysToTime
import ua.com.wl.utils.formatCalendarDate
import ua.com.wl.utils.formatCalendarTime
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.formatDisplayDate
import ua.com.wl.utils.formatTime
import ua.com.wl.utils.getDateForDayOffset
import ua.com.wl.utils.replaceItem
import java.util.Calendar
import java.util.Date

/*
    parse work schedule of shop
*/

fun Shop.formatWorkSchedule(context: Context): String {
    // checkNotNull throws IllegalStateException when permissions or schedules is null. Sorting by
    // day number puts single days first, then the weekday entry (7), then the weekend entry (8).
    val workingDays = checkNotNull(permissions?.schedules) { "Shop permissions are empty." }
        .sortedBy { it.dayNumber }
        .toWorkingDays()
    // A present but empty schedule list is treated as having no restriction and is shown as the
    // all-day text.
    if (workingDays.isEmpty()) {
        return context.getString(R.string.ALL_DAY_LONG)
    }
    return workingDays.joinToString(separator = "\n") { it.format(context) }
}

/*
    get dates for pre-order
 */

fun Shop.getOrderingDates(isShowSeconds: Boolean): List<OrderingDate> = permissions?.schedules.let { schedules ->
        if (schedules.isNullOrEmpty()) return@let emptyList<OrderingDate>()
        val dayNumbers = schedules.map { it.dayNumber }
        val orderingDates = mutableListOf<OrderingDate>()
        // startDate keeps the current time of day, and each step adds exactly one day in
        // milliseconds. Every candidate is therefore an exact multiple of a day after startDate,
        // which is what lets the later when match tomorrow and dayAfterTomorrow by equality.
        val startDate = Calendar.getInstance().timeInMillis
        val tomorrow = startDate + DateUtils.DAY_IN_MILLIS
        val dayAfterTomorrow = tomorrow + DateUtils.DAY_IN_MILLIS
        // A null limit means no delivery option gives a day limit, and three dates are then
        // collected.
        val dayLimit = getPreOrderDayLimit()
        var currentDate = startDate
        // Only orderable dates count toward the target, so skipped days push the search past the
        // third calendar day.
        while (orderingDates.size != (dayLimit ?: 3)) {
            // A date is orderable if it has its own entry, or if it is Mon–Fri and entry 7 exists,
            // or if it is Sat–Sun and entry 8 exists. For example, a Saturday (5) with entries [0,
            // 7] is not orderable.
            val isOrderable = dayNumbers.contains(currentDate.getDayNumber())
                || (currentDate.getDayNumber() in 0..4 && dayNumbers.contains(7))
                || (currentDate.getDayNumber() in 5..6 && dayNumbers.contains(8))
            // A day's own entry wins over its group entry. For example, a Wednesday with entries
            // [2, 7] uses 2.
            val orderingDay = DataOrderingDay(
                canOrder = isOrderable,
                dayNumberForOrdering = if (dayNumbers.contains(currentDate.getDayNumber())) {
                    currentDate.getDayNumber()
                } else if (currentDate.getDayNumber() in 0..4) {
                    7
                } else {
                    8
                }
            )
            // The first schedule with the chosen number supplies the hours. This is null when no
            // entry matches, which is only possible when the day is not orderable.
            val workSchedule = schedules.firstOrNull {
                it.dayNumber == orderingDay.dayNumberForOrdering
            }
            val endTime = workSchedule?.endTime
            val isToday = currentDate == startDate
            // Only today is tested against its closing time. The strings are compared as text, so
            // they must share the same zero-padded format for the result to follow clock order.
            if (orderingDay.canOrder
                && (!isToday || (endTime != null && endTime > Date().formatTime()))
            ) {
                // The times keep their first five characters, so "09:30:00" becomes "09:30".
                val orderingDate = OrderingDate(
                    date = Date(currentDate).formatDate(),
                    displayDate = Date(currentDate).formatDisplayDate(isShowSeconds),
                    startTime = workSchedule?.startTime?.substring(0, 5),
                    endTime = workSchedule?.endTime?.substring(0, 5),
                    day = when(currentDate) {
                        startDate -> Day.TODAY
                        tomorrow -> Day.TOMORROW
                        dayAfterTomorrow -> Day.DAY_AFTER_TOMORROW
                        else -> Day.OTHER
                    }
                )
                orderingDates.add(orderingDate)
            }
            currentDate += DateUtils.DAY_IN_MILLIS
        }
        // Without a day limit the list holds exactly three dates. The rules below turn it into a
        // two-day window that starts at the first orderable date. Depending on which days were
        // found, they drop dates and cap the last day's closing time at the current time.
        return@let if (dayLimit == null) {
            // Indices 0 to 2 exist here because, with no limit, the loop stops only at three
            // dates.
            val firstDate = orderingDates[0]
            val secondDate = orderingDates[1]
            val thirdDate = orderingDates[2]
            when {
                // Today plus the day after tomorrow forces tomorrow into the middle. All three
                // dates are kept, and the third one's end is capped at the current time.
                firstDate.day == Day.TODAY
                        && thirdDate.day == Day.DAY_AFTER_TOMORROW ->
                    orderingDates.replaceItem(2, thirdDate.copy(endTime = thirdDate.getEffectiveEndTime()))
                // The result is today, tomorrow and a later day, so today is dropped, leaving
                // tomorrow and the later day.
                firstDate.day == Day.TODAY
                        && secondDate.day == Day.TOMORROW
                        && thirdDate.day == Day.OTHER ->
                    orderingDates.drop(1)
                // Tomorrow and the day after are kept; the third date is removed, and the second
                // one's end is capped at the current time.
                firstDate.day == Day.TOMORROW
                        && secondDate.day == Day.DAY_AFTER_TOMORROW ->
                    orderingDates.dropLast(1).replaceItem(1, secondDate.copy(endTime = secondDate.getEffectiveEndTime()))
                // When the first orderable date is the day after tomorrow, only that date is kept,
                // with its end capped.
                firstDate.day == Day.DAY_AFTER_TOMORROW ->
                    orderingDates.drop(2).replaceItem(0, firstDate.copy(endTime = firstDate.getEffectiveEndTime()))
                (firstDate.day == Day.TODAY && secondDate.day == Day.OTHER)
                        || (firstDate.day == Day.TOMORROW && secondDate.day == Day.OTHER)
                        || firstDate.day == Day.OTHER ->
                    orderingDates.drop(2)
                else -> orderingDates
            }
        } else {
            // With a configured limit, the dates are returned exactly as collected.
            orderingDates
        }
}.ifEmpty {
    // This runs whenever the result above is empty, for example when the shop has no schedules. It
    // then lists consecutive calendar days from today, each open from 00:00.
    val orderingDates = mutableListOf<OrderingDate>()
    val startDate = Calendar.getInstance().timeInMillis
    var currentDate = startDate
    val limit = getPreOrderDayLimit()
    while (orderingDates.size != (limit ?: 3)) {
        val orderingDate = when {
            currentDate == startDate -> {
                OrderingDate(
                    date = Date(currentDate).formatDate(),
                    displayDate = Date(currentDate).formatDisplayDate(isShowSeconds),
                    startTime = "00:00",
                    endTime = "23:59"
                )
            }
            else -> OrderingDate(
                date = Date(currentDate).formatDate(),
                displayDate = Date(currentDate).formatDisplayDate(isShowSeconds),
                startTime = "00:00",
                endTime = if ((orderingDates.size == 2) && limit == null) {
                    Date(currentDate).formatTime()
                } else {
                    "23:59"
                }
            )
        }
        orderingDates.add(orderingDate)
        currentDate += DateUtils.DAY_IN_MILLIS
    }
    orderingDates
}

/*
    schedule day number of a date: 0 is Monday, 6 is Sunday
 */

private fun Long.getDayNumber(): Int {
    // Converts Calendar's Sunday-first weekday constants into the Monday-is-zero numbering that
    // schedules use.
    val calendar = Calendar.getInstance()
    calendar.time = Date(this)
    return when (calendar[Calendar.DAY_OF_WEEK]) {
        Calendar.SUNDAY -> 6
        Calendar.MONDAY -> 0
        Calendar.TUESDAY -> 1
        Calendar.WEDNESDAY -> 2
        Calendar.THURSDAY -> 3
        Calendar.FRIDAY -> 4
        Calendar.SATURDAY -> 5
        else -> -1
    }
}

/**
 * The option matching the pre-order delivery type supplies the limit; any other type, including
 * null, uses the default option. One is added, so a dayLimit of 2 asks getOrderingDates for 3
 * dates.
 */
private fun Shop.getPreOrderDayLimit(): Int? = permissions
    ?.deliveryOptions
    ?.run {
        when (preOrderParams?.deliveryType) {
            PreOrderDeliveryType.DELIVERY -> deliveryOption
            PreOrderDeliveryType.TAKEAWAY -> takeawayOption
            else -> defaultOption
        }
    }
    ?.dayLimit
    ?.plus(1)

/*
    get work status of shop now
 */

fun Shop.getCurrentWorkStatus() = getWorkStatus(
    dayOfWeek = Calendar.getInstance()[Calendar.DAY_OF_WEEK],
    time = formatDateWithPattern("HH:mm", Calendar.getInstance().time)
)

/*
    get work status of shop on date
 */

fun Shop.getWorkStatusForDate(
    date: String,
    hoursMinutes: String
): ShopPreOrderWorkScheduleStatus {
    val calendar = Calendar.getInstance()
    // The date must be in yyyy-MM-dd form, and a failed parse throws IllegalStateException. Only
    // its weekday is used, while hoursMinutes is passed through unchanged as the time.
    val currentDate = parseDate("yyyy-MM-dd", date)
    checkNotNull(currentDate) {
        "Cannot parse date"
    }
    calendar.time = currentDate
    return getWorkStatus(
        dayOfWeek = calendar[Calendar.DAY_OF_WEEK],
        time = hoursMinutes
    )
}

/*
    get dateTime for pre-order
 */

fun Shop.getOrderingDateTime(
    isShowSeconds: Boolean,
    count: Int
): Pair<String, String> {
    val orderingDates = this.getOrderingDates(isShowSeconds)
    val currentDate = Calendar.getInstance()
    // Only the first ordering date is read, so the list must not be empty.
    val todayStartTime = orderingDates[0].startTime
    val date = orderingDates[0].date
    // If the first date is today and the shop has not opened yet, its opening time is used;
    // otherwise the time comes from count.getDateForDayOffset(). For later dates, count is applied
    // to the start time through addDaysToTime.
    val hours: String? = if (orderingDates[0].date == currentDate.formatCalendarDate()) {
        // check time right now with start of work of shop
        if (todayStartTime != null && (currentDate.formatCalendarTime() < todayStartTime)) {
            orderingDates[0].startTime
        } else {
            count.getDateForDayOffset().formatTime()
        }
    } else orderingDates[0].startTime?.let { startTime ->
            count.addDaysToTime(startTime)
    }
    return Pair(date, hours.toString())
}

/**
 * The earlier of now and the end time wins as strings compare, and a missing end counts as 23:59.
 * For example, at 14:20 with an end of 22:00 the result is "14:20".
 */
private fun OrderingDate.getEffectiveEndTime(): String = minOf(
    (Date().formatTime()),
    endTime ?: "23:59"
)

/** One day's hours as the shop page lists them, e.g. "Mon-fri: 08:00 - 22:00". */
fun ShopPreOrderSchedule.format(context: Context): String = listOf(this).toWorkingDays().single().format(context)

/**
 * Any day number outside 0 to 8 throws IllegalStateException, so one bad schedule makes both
 * formatting and status checks fail.
 */
private fun List<ShopPreOrderSchedule>.toWorkingDays(): List<WorkingDay> = map { schedule ->
    WorkingDay(
        weekDay = when(schedule.dayNumber) {
            0 -> MONDAY
            1 -> TUESDAY
            2 -> WEDNESDAY
            3 -> THURSDAY
            4 -> FRIDAY
            5 -> SATURDAY
            6 -> SUNDAY
            7 -> MON_FRI
            8 -> SAT_SUN
            else -> throw IllegalStateException("Day number must be in range from 0 to 8.")
        },
        startTime = schedule.startTime,
        endTime = schedule.endTime
    )
}

private fun Shop.getWorkStatus(
    dayOfWeek: Int,
    time: String
): ShopPreOrderWorkScheduleStatus {
    val schedules = this.permissions?.schedules
    // A shop without schedules is reported as open at any time.
    if (schedules.isNullOrEmpty()) return ShopPreOrderWorkScheduleStatus.OPENED
    val workingDays = schedules
        .sortedBy { it.dayNumber }
        .toWorkingDays()
    // Each weekday keeps its own entry together with the group entry covering it, e.g. Tuesday
    // keeps TUESDAY and MON_FRI.
    var daysFiltered = when(dayOfWeek) {
        Calendar.SUNDAY -> workingDays.filter { day ->
            day.weekDay == SUNDAY || day.weekDay == SAT_SUN
        }
        Calendar.MONDAY -> workingDays.filter { day ->
            day.weekDay == MONDAY || day.weekDay == MON_FRI
        }
        Calendar.TUESDAY -> workingDays.filter { day ->
            day.weekDay == TUESDAY || day.weekDay == MON_FRI
        }
        Calendar.WEDNESDAY -> workingDays.filter { day ->
            day.weekDay == WEDNESDAY || day.weekDay == MON_FRI
        }
        Calendar.THURSDAY -> workingDays.filter { day ->
            day.weekDay == THURSDAY || day.weekDay == MON_FRI
        }
        Calendar.FRIDAY -> workingDays.filter { day ->
            day.weekDay == FRIDAY || day.weekDay == MON_FRI
        }
        Calendar.SATURDAY -> workingDays.filter { day ->
            day.weekDay == SATURDAY || day.weekDay == SAT_SUN
        }
        else -> emptyList()
    }
    // When all-day and timed entries overlap on the same day, the all-day ones are removed so that
    // the timed hours decide the status.
    if (daysFiltered.any { it.isOpenAllDay() } && daysFiltered.any { !it.isOpenAllDay() }) {
        daysFiltered = daysFiltered.filter { !it.isOpenAllDay() }
    }
    if (daysFiltered.any { it.isOpenNow() } && daysFiltered.any { !it.isOpenNow() }) {
        daysFiltered = daysFiltered.filter { !it.isOpenNow() }
    }
    return when {
        // Closed carries every working day, not only the filtered ones, so the caller can show the
        // full week.
        daysFiltered.isEmpty() -> ShopPreOrderWorkScheduleStatus.Closed(workingDays)
        else -> {
            // The status is OPENED as soon as any remaining entry has the time at or after its
            // start and at or before its end.
            for (day in daysFiltered) {
                if (
                    parseTimeRange("HH:mm", time, day.startTime).nowOrAfter()
                    &&
                    parseTimeRange("HH:mm", time, day.endTime).nowOrBefore()
                ) {
                    return ShopPreOrderWorkScheduleStatus.OPENED
                }
            }
            ShopPreOrderWorkScheduleStatus.Closed(workingDays)
        }
    }
}

/** The shop's delivery zones, each with its price range, as the shop page lists them. */
fun Shop.preOrderDeliveryPriceRanges(): List<String> = permissions?.deliveryZones.orEmpty()
