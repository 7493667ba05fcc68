/*
 * Turns each edit of the amount field into the view model's bonus value and clears its amount
 * error first; only onTextChanged does work, the other two callbacks are empty.
 */
package ua.com.wl.presentation.views.binding

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragmentVM

class AmountBonusesTextWatcher(
    val editText: AppCompatEditText,
    val viewModel: ToParticipateInSocialProjectFragmentVM?
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel?.amountError?.value = false
        s ?: return
        // The text "0" leaves bonuses as it was, while "150" stores 150L.
        if (!s.isBlank() && s.toString() != "0") {
            viewModel?.bonuses?.value = s.toString().toLong()
        }
        // An emptied field counts as zero bonuses only while it has focus.
        if (s.isBlank() && editText.hasFocus()) {
            viewModel?.bonuses?.value = 0L
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
