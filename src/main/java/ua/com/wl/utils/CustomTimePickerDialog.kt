/*
 * Keeps a time picker inside a closed range from minHour:minMinute to maxHour:maxMinute, and
 * compares minutes only on the boundary hours.
 */
package ua.com.wl.utils

import android.app.TimePickerDialog
import android.content.Context
import android.widget.TimePicker

/**
 * A [TimePickerDialog] that reverts to the last accepted time when a time
 * outside the allowed range is picked.
 */
class CustomTimePickerDialog protected constructor(
    context: Context,
    listener: TimePickerDialog.OnTimeSetListener?,
    hourOfDay: Int,
    minuteOfHour: Int,
    is24HourView: Boolean,
    private val minHour: Int,
    private val minMinute: Int,
    private val maxHour: Int,
    private val maxMinute: Int,
) : TimePickerDialog(context, listener, hourOfDay, minuteOfHour, is24HourView) {

    /**
     * Last accepted time, starting at the initial time even when that lies outside the range.
     */
    private var hour: Int = hourOfDay
    private var minute: Int = minuteOfHour

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minuteOfHour: Int) {
        // With a range of 9:30 to 18:00, 9:15 fails the first minute check and 18:05 fails the
        // second, while 18:00 passes because both ends are inclusive.
        if (hourOfDay >= minHour && (hourOfDay != minHour || minuteOfHour >= minMinute) &&
            hourOfDay <= maxHour && (hourOfDay != maxHour || minuteOfHour <= maxMinute)
        ) {
            hour = hourOfDay
            minute = minuteOfHour
        }
        updateTime(hour, minute)
    }
}
