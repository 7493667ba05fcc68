/*
 * Formats social project data for binding. Amounts use French grouping with a dot as decimal mark,
 * the participate button takes its state from balance and minimum amount, and the label shows days
 * left or an ended text from the end date and status.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.datesDiff

fun normalizeAmount(amount: String): String {
    val formatter = NumberFormat.getNumberInstance(Locale.FRANCE)
    // "1234.5" becomes "1 234.5": the French format groups thousands with a space-like separator,
    // and its decimal comma is then turned into a dot.
    return formatter.format(amount.toDouble()).replace(',', '.')
}

fun MaterialButton.setParticipateButton(
    fragment: ToParticipateInSocialProjectFragment?,
    minAmount: Long,
    amount: Long,
    balance: Long,
) {
    // A null fragment leaves the button untouched.
    fragment ?: return
    // The button is enabled once the balance reaches minAmount. An amount equal to minAmount gets
    // the branded colour and an elevation of 6.
    val isEnabled = balance.toInt() >= minAmount
    this.isEnabled = isEnabled
    val textColorColorRes = when {
        !isEnabled -> R.color.color_text_grey
        amount == minAmount -> R.color.color_branded
        else -> R.color.color_text_primary
    }
    setTextColor(context.getColorCompat(textColorColorRes))
    val elevationValue: Float = if (amount == minAmount) 6f else 0f
    this.elevation = elevationValue
    setOnClickListener(ParticipateClickListener(fragment, minAmount))
}

fun setDaysLeft(view: MaterialTextView, response: BaseSocialProjectResponse?) {
    val endDate = response?.datesRange?.endDate ?: run {
        // INVISIBLE, unlike GONE, keeps the label's space when there is no end date.
        view.visibility = View.INVISIBLE
        return
    }
    view.visibility = View.VISIBLE
    // Both dates are formatted down to minutes before datesDiff, and its days are shown only for
    // an ACTIVE project.
    val diff = datesDiff(
        SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date()),
        DateTimeFormatter.formatDate("yyyy-MM-dd HH:mm", endDate, false)
    )
    view.text = if (response.charityStatus == CharityStatusEnum.ACTIVE) {
        view.context.getString(R.string.SOCIAL_PROJECTS_DAYS_LEFT, diff.days)
    } else {
        view.context.getString(R.string.SOCIAL_PROJECTS_ENDED)
    }
}
