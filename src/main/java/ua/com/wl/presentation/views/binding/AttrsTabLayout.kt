package ua.com.wl.presentation.views.binding

import com.google.android.material.tabs.TabLayout

/**
 * Each call adds another listener, with the colours passed in selected, unselected order.
 */
fun setTabLayoutListener(tabLayout: TabLayout, unselectedColor: Int, selectedColor: Int) {
    tabLayout.addOnTabSelectedListener(TabLayoutListener(selectedColor, unselectedColor))
}
