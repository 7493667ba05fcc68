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
) : BaseArticleResponse(id, title, description, image, date)
