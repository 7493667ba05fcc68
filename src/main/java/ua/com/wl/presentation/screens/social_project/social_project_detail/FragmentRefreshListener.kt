/*
 * Turns a pull to refresh into a REFRESH event, which makes the detail view model load the project
 * again. If the fragment has no view model, the pull does nothing.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ua.com.wl.presentation.screens.UiEvent

/** Pull to refresh loads the project again. */
class FragmentRefreshListener(private val fragment: SocialProjectDetailFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel?.uiEvents?.value = UiEvent.REFRESH
    }
}
