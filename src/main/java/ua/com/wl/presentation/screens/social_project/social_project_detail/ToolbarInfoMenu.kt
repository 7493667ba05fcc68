/*
 * Supplies the info menu resource id for the detail screen's toolbar.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import io.uployal.mashket.R

internal object ToolbarInfoMenu : () -> Int? {
    override fun invoke() = R.menu.menu_info
}
