/*
 * Styles a tab's custom tab_text view: bold in selectedColor when the tab is selected, normal
 * weight in unselectedColor when it is left. Reselection is ignored, and so are tabs without that
 * view.
 */
package ua.com.wl.presentation.views.binding

import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import io.uployal.mashket.R

class TabLayoutListener(
    val selectedColor: Int,
    val unselectedColor: Int,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) { }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView?>(R.id.tab_text)?.apply {
            this.setTypeface(null, Typeface.BOLD)
            setTextColor(selectedColor)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<TextView?>(R.id.tab_text)?.apply {
            this.setTypeface(null, Typeface.NORMAL)
            setTextColor(unselectedColor)
        }
    }
}
