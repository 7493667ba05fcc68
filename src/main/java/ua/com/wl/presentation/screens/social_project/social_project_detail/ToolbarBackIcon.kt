/*
 * Supplies the back arrow drawable id as the toolbar navigation icon.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import io.uployal.mashket.R

internal object ToolbarBackIcon : () -> Int? {
    override fun invoke() = R.drawable.ic_nav_back
}
