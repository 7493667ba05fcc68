package ua.com.wl.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import io.uployal.mashket.R

/**
 * Tints the animation view with the specified color for a given key path.
 *
 * @param viewLayout The LottieAnimationView to tint.
 * @param color The color to apply as a filter.
 * @param keyPath The key path in the animation to apply the color filter to.
 */
internal fun tintKeyPath(viewLayout: LottieAnimationView, @ColorInt color: Int, keyPath: KeyPath) {
    // The filter is rebuilt from the captured color each time Lottie queries the callback, so
    // every element matched by the key path gets the same solid color.
    viewLayout.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Tints the animation view with the branded color.
 *
 * @param view The LottieAnimationView to tint.
 * @param context The context used to get the color.
 */
internal fun applyBrandedColor(view: LottieAnimationView, context: Context) {
    // The "**" key path matches every layer and nested content, so the whole animation is
    // recolored.
    val keyPath = KeyPath("**")
    val brandedColor = ContextCompat.getColor(context, R.color.color_branded)
    view.addValueCallback(keyPath, LottieProperty.COLOR_FILTER) {
        // SRC_ATOP keeps each element's own alpha while replacing its color, unlike SRC_IN used in
        // tintKeyPath.
        PorterDuffColorFilter(brandedColor, PorterDuff.Mode.SRC_ATOP)
    }
}
