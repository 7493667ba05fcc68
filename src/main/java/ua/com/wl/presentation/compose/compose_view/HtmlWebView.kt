/*
 * Renders an HTML fragment inside a transparent WebView that sits in Compose and fades in. The
 * fragment is cleaned up and then placed in a full HTML document. That document's inline
 * stylesheet takes its text and link colours from app colour resources, which toHexColor turns
 * into CSS hex strings. Taps on links leave the WebView and open in a custom tab, and the view
 * stays invisible until the page has finished loading.
 */
package ua.com.wl.presentation.compose.compose_view

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.uployal.mashket.R
import kotlin.text.replace
import kotlin.text.trimIndent
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.utils.openInCustomTab

@Composable
fun HtmlView(
    modifier: Modifier,
    html: String,
) {
    // Empty "&nbsp;" paragraphs are dropped so they add no blank gaps, and protocol-relative
    // sources get an explicit https scheme because the page is loaded with a null base URL and has
    // no scheme to inherit.
    val styledHtml = html
        .replace("<p>&nbsp;</p>", "")
        .replace("src=\"//", "src=\"https://")
    // The document is built and loaded inside factory, which runs when the WebView is created. No
    // update lambda is passed.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The width fills the parent and the height wraps the content, so the WebView
                // grows to the height of the rendered page.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The view starts fully transparent, and onPageFinished animates it to 1. This
                // keeps the page hidden while it loads.
                alpha = 0f
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false
                // The transparent view background works with the body rule background-color:
                // transparent, so whatever Compose draws underneath shows through the page.
                setBackgroundColor(context.getColorCompat(android.R.color.transparent))
                settings.javaScriptEnabled = true
                settings.setDomStorageEnabled(true)
                // Zoom is turned off in every form: pinch support, built-in controls and the
                // on-screen controls.
                settings.setSupportZoom(false)
                settings.builtInZoomControls = false
                settings.displayZoomControls = false
                webChromeClient = WebChromeClient()
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        // When the request carries a URL, it is opened in a custom tab, and
                        // returning true stops the WebView from navigating itself. With no request
                        // or no URL, false lets the WebView handle the load.
                        request?.url?.let { url ->
                            openInCustomTab(context, url)
                        } ?: return false
                        return true
                    }

                    // This fades the view from alpha 0 to 1 over 300 ms once the page is done.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        view?.animate()
                            ?.alpha(1f)
                            ?.setDuration(300)
                            ?.start()
                    }
                }
                // The base URL and history URL are null and the MIME type is null, so the WebView
                // uses its default text/html. The encoding is utf-8. The colour placeholders are
                // filled in as #RRGGBB strings when the string is built.
                loadDataWithBaseURL(
                    null,
                    """
            <html>
                <head>
                    <style type="text/css">
                        body {
                            background-color: transparent;
                            color: ${context.getColorCompat(R.color.color_text_primary).toHexColor()};
                            overflow-wrap: break-word;
                        }
                        table {
                            width: 100%;
                        }
                        td {
                            overflow-wrap: break-word;
                        }
                        img {
                            line-height: 0;
                            display: block;
                            border-radius: 10px;
                            width: 100%;
                            height: auto;
                        }
                        video {
                          width: 100%;
                          height: auto;
                          border-radius: 10px;
                        }
                        iframe {
                          width: 100%;
                          height: auto;
                          border-radius: 10px;
                          border:0px solid transparent;
                        }
                        a:link { 
                            color: ${context.getColorCompat(R.color.color_branded).toHexColor()};
                            background-color: transparent;
                            text-decoration: underline; 
                        }
                    </style>
                </head>
                <body>
                    $styledHtml
                </body>
            </html>
           """.trimIndent(), null, "utf-8", null
                )
            }
        },
        modifier = modifier
    )
}

/**
 * The mask keeps only the low 24 bits, so the alpha byte is dropped and the CSS colour is opaque.
 * For example, the ARGB int 0xFF336699 becomes 0x336699, which formats as "#336699".
 */
fun Int.toHexColor(): String = String.format("#%06X", 0xFFFFFF and this)
