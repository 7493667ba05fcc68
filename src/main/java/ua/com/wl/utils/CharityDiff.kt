/*
 * Treats two social projects as the same entry when their ids match, and as unchanged only when
 * they are equal, so an edited project is rebound in place.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse

object CharityDiff : DiffUtil.ItemCallback<BaseSocialProjectResponse>() {
    override fun areItemsTheSame(
        oldItem: BaseSocialProjectResponse,
        newItem: BaseSocialProjectResponse
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: BaseSocialProjectResponse,
        newItem: BaseSocialProjectResponse
    ): Boolean = oldItem == newItem
}
