/*
 * Shows a spinner-style date picker that starts at a given calendar or the current date, can be
 * capped at a maximum date, and reports the chosen date through a callback. Its buttons are
 * restyled only after the dialog is shown.
 */
package ua.com.wl.utils

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import io.uployal.mashket.R
import java.util.Calendar
import ua.com.wl.core.extensions.android.getColorCompat

fun showDatePicker(
    context: Context,
    currentDate: Calendar?,
    maxDate: Calendar?,
    resultDateCallBack: (Calendar) -> Unit
) {
    // When currentDate is given, that same instance is changed and passed to the callback, so the
    // caller's calendar is mutated on pick.
    val cldr: Calendar = currentDate ?: Calendar.getInstance()
    val day: Int = cldr[Calendar.DAY_OF_MONTH]
    val month: Int = cldr[Calendar.MONTH]
    val year: Int = cldr[Calendar.YEAR]
    // date picker dialog
    val datePickerDialog = DatePickerDialog(
        context, R.style.AppSpinnerDatePickerStyle,
        { _, selectedYear, selectedMonth, selectedDay ->
            cldr.set(selectedYear, selectedMonth, selectedDay)
            resultDateCallBack(cldr)
        }, year, month, day
    )


    maxDate?.let{ datePickerDialog.datePicker.maxDate = it.timeInMillis }

    // Blocks focus on the spinners' text fields, so dates change by scrolling and not by typing.
    datePickerDialog.datePicker.descendantFocusability =
        ViewGroup.FOCUS_BLOCK_DESCENDANTS

    datePickerDialog.window?.setBackgroundDrawableResource(R.drawable.background_layout_clickable)
    datePickerDialog.show()
    // getButton returns null until show has built the dialog, so this styling must come after
    // show().
    datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
        setText(R.string.CLOSE)
        setTextColor(context.getColorCompat(R.color.color_branded))
        setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            15f
        )
        isAllCaps = false
    }
    datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).apply {
        setText(R.string.CONFIRM)
        setTextColor(context.getColorCompat(R.color.color_branded))
        setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            15f
        )
        isAllCaps = false
    }

    val yearPickerId: Int = Resources.getSystem().getIdentifier("android:id/year", null, null)
    datePickerDialog.findViewById<View>(yearPickerId)

}
