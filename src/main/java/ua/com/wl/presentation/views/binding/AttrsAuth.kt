/*
 * Sets the texts of the verification and sign-up views: the code subtitle, the resend link, the
 * compose title's disposal strategy and underlined link text.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import ua.com.wl.dlp.data.api.responses.embedded.auth.VerificationTypeEnum
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM
import ua.com.wl.utils.underlined

/** Where the code went: an SMS to the phone, or the last digits of the number that calls it. */
fun bindSubtitle(view: MaterialTextView, phone: String?, type: VerificationTypeEnum?, digits: Int) {
    val context = view.context
    view.text = when (type) {
        // A call adds the digit count in brackets, so 4 digits end the text with "(4)". Any other
        // type, null included, gets the SMS wording. trim only removes spaces at the ends, such as
        // the trailing one an SMS text gets when there is no phone.
        VerificationTypeEnum.CALL_LAST_NUMBER -> "${context.getString(R.string.AUTH_CALL_ALERT)} ${phone.orEmpty()} ($digits)"
        else -> "${context.getString(R.string.PASSWORD_SENT_ALERT)} ${phone.orEmpty()}"
    }.trim()
}

/** The resend link's text; it is enabled (tappable) only when `enabled` holds. */
fun bindTitle(view: MaterialTextView, enabled: Boolean, text: String?, type: VerificationTypeEnum?) {
    view.isEnabled = enabled
    view.text = text ?: view.context.getString(R.string.REGISTRATION_VC_RESEND)
}

/** The sign-up title's compose view lives as long as the view tree; the fragment sets its content. */
fun bindCompose(view: ComposeView, vm: SignUpFragmentVM?) =
    view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

/** Shows the text underlined, as a link. */
fun setUnderlinedText(text: String, view: MaterialTextView) {
    view.text = text.underlined()
}
