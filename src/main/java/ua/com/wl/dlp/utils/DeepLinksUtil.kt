/*
 * Recognises app links by their path. A table link, tried first, yields its numeric shop id, and
 * otherwise an invite yields its alphanumeric code. A null link or any other link gives null.
 */
package ua.com.wl.dlp.utils

sealed class DeepLink {
    /** A table code link, ".../t/<shopId>". */
    data class TableCode(val shopId: Int) : DeepLink()
    /** An invitation link, ".../i/<code>". */
    data class Invite(val code: String) : DeepLink()
}

object DeepLinksUtil {
    fun parse(link: String?): DeepLink? {
        link ?: return null
        Regex("/t/(\\d+)").find(link)?.let { return DeepLink.TableCode(it.groupValues[1].toInt()) }
        Regex("/i/([a-zA-Z0-9]+)").find(link)?.let { return DeepLink.Invite(it.groupValues[1]) }
        return null
    }
}
