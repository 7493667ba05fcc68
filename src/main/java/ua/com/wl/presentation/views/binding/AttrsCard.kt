/*
 * Binding helpers for the loyalty card screen. They set the balance text, the blocked-card message
 * with the business contacts, the coin animation in the branded colour, and the rounded background
 * of the card's info side.
 */
package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.utils.applyBrandedColor

/** Shows the profile's balance in [view] when [isShown], else hides it. */
fun bindBalance(view: TextView, isShown: Boolean, profile: Profile?) {
    view.visibility = if (isShown) View.VISIBLE else View.GONE
    // The text is set even while the view is hidden, and a missing profile or balance shows 0.
    view.text = (profile?.bonusesBalance ?: 0L).toString()
}

/** What a holder of a blocked card is told: whom to contact (phone, e-mail) and the app. */
fun bindBusinessInfo(view: ComposeView, prefs: BusinessInfoPrefs?, profile: Profile?, appId: String?) {
    // The string is read once, before setContent, so the composition receives plain text. An empty
    // or missing phone or e-mail leaves its line out.
    val text = view.context.getString(R.string.CARD_BLOCKED)
    view.setContent {
        Column {
            Text(text)
            prefs?.phone?.takeIf { it.isNotEmpty() }?.let { Text(it) }
            prefs?.email?.takeIf { it.isNotEmpty() }?.let { Text(it) }
        }
    }
}

/** The coins animation in the branded colour. */
fun setupCoinsAnimation(view: LottieAnimationView) = applyBrandedColor(view, view.context)

/** The back of the card: rounded, in the secondary card colour. */
fun applyCardInfoBackground(view: View) {
    // Builds a new drawable on every call, with the corner_size dimension applied to all four
    // corners.
    view.background = MaterialShapeDrawable(
        ShapeAppearanceModel.Builder().setAllCornerSizes(view.resources.getDimension(R.dimen.corner_size)).build()
    ).apply { fillColor = ColorStateList.valueOf(view.context.getColorCompat(R.color.color_background_card_thirty)) }
}
