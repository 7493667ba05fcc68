package ua.com.wl.dlp.data.api.responses.social_project

import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

open class BaseSocialProjectResponse(
    val id: Int,
    val title: String?,
    val image: String?,
    val status: CharityStatusEnum?,
    val goal: Long?,
    val collected: Long?,
)

class SocialProjectResponse(
    id: Int, title: String?, image: String?, status: CharityStatusEnum?, goal: Long?, collected: Long?,
    val description: String?,
) : BaseSocialProjectResponse(id, title, image, status, goal, collected)
