/*
 * Gives each tab the rubric at the same index as its page.
 */
package ua.com.wl.presentation.screens.shop

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Titles the info tabs with their rubrics, by page index. */
class RubricTabStrategy(private val rubrics: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position must be below rubrics.size or the lookup throws, so the list needs one entry
        // per page.
        tab.text = rubrics[position]
    }
}
