/*
 * Opens a link in a Custom Tab that uses the app's card background for its toolbars and a
 * back-arrow close icon, and can pin the launch to Chrome.
 */
package ua.com.wl.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import io.uployal.mashket.R
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.android.loadDrawable

fun openInCustomTab(context: Context, uri: Uri, preferChrome: Boolean = true) {

    // If the icon cannot be loaded, the function returns without opening anything.
    val backButtonDrawable = context.loadDrawable(R.drawable.ic_nav_back) ?: return
    val backButtonBitmap = backButtonDrawable.toBitmap(
        backButtonDrawable.intrinsicWidth,
        backButtonDrawable.intrinsicHeight,
        null
    ) ?: return

    val colorsCustomTabsIntent = CustomTabColorSchemeParams.Builder().apply {
        setToolbarColor(context.getColorCompat(R.color.color_background_card_primary))
        setSecondaryToolbarColor(context.getColorCompat(R.color.color_background_card_primary))
    }.build()

    val customTabsIntent = CustomTabsIntent.Builder().apply {
        setDefaultColorSchemeParams(colorsCustomTabsIntent)
        setCloseButtonIcon(backButtonBitmap)
    }.build()

    // With the package set, only Chrome can handle the intent, and CLEAR_TOP closes activities
    // above a running instance of the target instead of adding another.
    if (preferChrome) {
        customTabsIntent.intent.apply {
            setPackage("com.android.chrome")
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
    customTabsIntent.intent.data = uri
    // The start animation bundle stays null because no start animations are set on the builder.
    ContextCompat.startActivity(context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
}
