package ua.com.wl.utils

import android.app.TimePickerDialog
import android.widget.TimePicker

/**
 * A [TimePickerDialog] that reverts to the last accepted time when a time
 * outside the allowed range is picked.
 */
class CustomTimePickerDialog protected constructor() : TimePickerDialog(null,null,0,0,false) {

    private var hour: Int = 0
    private var minute: Int = 0

    /**
     * updateTime runs on every change, so an out-of-range pick snaps back to the last accepted
     * hour and minute.
     */
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minuteOfHour: Int) {
        if (hourOfDay >= 0 && (hourOfDay != 0 || minuteOfHour >= 0) &&
            hourOfDay <= 0 && (hourOfDay != 0 || minuteOfHour <= 0)
        ) {
            hour = hourOfDay
            minute = minuteOfHour
        }
        updateTime(hour, minute)
    }
}
