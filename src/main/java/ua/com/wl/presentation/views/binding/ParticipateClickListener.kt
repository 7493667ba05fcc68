/*
 * Click listener that ignores the clicked view and passes its fixed amount to the fragment's
 * selectAmount on every tap.
 */
package ua.com.wl.presentation.views.binding

import android.view.View
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment

/** A preset amount button: a tap picks its amount. */
class ParticipateClickListener(val fragment: ToParticipateInSocialProjectFragment, val amount: Long) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.selectAmount(amount)
}
