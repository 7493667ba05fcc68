/*
 * News article bodies: a list form, and a full form that adds HTML text, bonuses and alias getters
 * over the base fields.
 */
package ua.com.wl.dlp.data.api.responses.news

open class BaseArticleResponse(val id: Int, private val title: String?, private val description: String?, val image: String?, val date: String?) {
    fun getTitle() = title
    fun getDescription() = description
}

class ArticleResponse(
    id: Int, title: String?, description: String?, image: String?, date: String?,
    val htmlText: String?,
    val bonuses: Int?,
    val isBonusesCollected: Boolean?,
) : BaseArticleResponse(id, title, description, image, date) {
    val htmlContent: String? get() = htmlText
    val text: String? get() = getDescription()
    /**
     * A null bonuses counts as 0, and a null collected flag as not collected. For example, bonuses
     * 5 with isBonusesCollected null gives true, while bonuses 5 with true gives false.
     */
    val hasBonuses: Boolean get() = (bonuses ?: 0) > 0 && isBonusesCollected != true
    val bonusAmount: String? get() = bonuses?.toString()
}
