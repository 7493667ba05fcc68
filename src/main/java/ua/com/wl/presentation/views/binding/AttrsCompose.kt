/*
 * Turns HTML into plain text. toString drops the formatting spans and trim removes whitespace at
 * the ends, so links and styles are not shown.
 */
package ua.com.wl.presentation.views.binding

import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.core.text.HtmlCompat

/** Shows the text of the HTML in the compose view; null shows nothing. */
fun setHtml(view: ComposeView, html: String?) {
    val text = HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()
    view.setContent { Text(text) }
}
