/*
 * Draws a row of five star glyphs coloured by the given rating. It holds no state of its own, so a
 * tap only reports a star's number. The caller must pass the new rating back in for the stars to
 * change.
 */
package ua.com.wl.presentation.compose.compose_view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp
import io.uployal.mashket.R

/**
 * Five stars, the first [rating] of them filled. While [isVisible] (editable) a tap on a star sets
 * the rating to its number through [onRatingChangeCallback]. [alpha] is applied to the row.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    alpha: Modifier = Modifier,
    isVisible: Boolean,
    rating: Int,
    onRatingChangeCallback: (Int) -> Unit
) {
    Row(modifier = modifier.then(alpha), horizontalArrangement = Arrangement.SpaceEvenly) {
        // Stars are numbered 1 to 5. A rating of 3 fills stars 1 to 3, a rating of 0 or less fills
        // none, and 5 or more fills all.
        for (star in 1..5) {
            // When isVisible is false the clickable is disabled rather than removed, so read-only
            // stars ignore taps.
            Text(
                text = "\u2605",
                fontSize = 36.sp,
                color = colorResource(if (star <= rating) R.color.color_branded else R.color.color_button_disable_grey),
                modifier = Modifier.clickable(enabled = isVisible) { onRatingChangeCallback(star) }
            )
        }
    }
}
