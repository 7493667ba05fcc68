package ua.com.wl.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

/**
 * Applies a foreground color span to this [CharSequence].
 */
internal infix fun CharSequence.foregroundColored(color: Int): SpannableString =
    this.applySpan(ForegroundColorSpan(color))

/**
 * Applies an underline span to this [CharSequence].
 */
internal fun CharSequence.underlined(): SpannableString =
    this.applySpan(UnderlineSpan())

/**
 * Applies a [CharacterStyle] span to this [CharSequence] and returns a [SpannableString].
 *
 * @param span The span to apply to the entire content.
 * @return A [SpannableString] with the specified style applied, or extracted from an existing [SpannableString]
 * (a copy with its existing spans for other [CharSequence] types).
 */
private fun CharSequence.applySpan(span: CharacterStyle): SpannableString {
    // A String is wrapped and an existing SpannableString is reused and mutated in place; any
    // other CharSequence, such as a SpannableStringBuilder, is copied with its text and spans.
    val string = when (this) {
        is String -> SpannableString(this)
        else -> when (this) {
            is SpannableString -> this
            else -> SpannableString(this)
        }
    }
    // The span covers the whole text; on an empty string it spans 0 to 0.
    string.setSpan(span, 0, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}

/**
 * Returns the [SpannableString] produced by the given lambda.
 *
 * @param spannable A lambda returning a [SpannableString].
 * @return The same [SpannableString].
 */
fun resolveSpannable(spannable: () -> SpannableString): SpannableString = spannable()
