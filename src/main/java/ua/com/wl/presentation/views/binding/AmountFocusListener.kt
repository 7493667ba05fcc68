/*
 * Sets bonuses to zero when the amount field gains focus while empty; losing focus, or gaining it
 * with text in the field, changes nothing.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

class AmountFocusListener(
    val editText: AppCompatEditText,
    val viewModel: ToParticipateInSocialProjectFragmentVM?
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && editText.text?.isBlank() == true) {
            viewModel?.bonuses?.value = 0L
        }
    }
}
