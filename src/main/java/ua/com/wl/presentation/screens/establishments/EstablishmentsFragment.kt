/*
 * Hosts the shops list and the map under two tabs, swapping one child fragment in a container. On
 * each view creation it adds both tabs, matches the selected tab to whatever child survived
 * recreation, adds the list only when there is none, and only then listens for tab changes.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import io.uployal.mashket.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.establishments.map.MapFragment
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment
import ua.com.wl.presentation.toolbarContent

/** The shops destination: the list of shops and the map, one at a time under two tabs. */
class EstablishmentsFragment : BaseFragment(), Toolbared {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_establishments, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain tab_layout; otherwise the !! throws.
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)!!
        tabs.addTab(tabs.newTab().setText(R.string.SHOPS_LIST))
        tabs.addTab(tabs.newTab().setText(R.string.MAP_ITEM_TITLE))
        val current = childFragmentManager.findFragmentById(R.id.establishments_container)
        // Runs before the listener is added, so selecting the map tab here does not replace the
        // restored map with a new one.
        if (current is MapFragment) tabs.getTabAt(1)?.select()
        // Only when no child exists, so a restored list is kept rather than replaced.
        if (current == null) show(ShopsFragment())
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each selection builds a fresh fragment, so switching tabs drops the previous child
            // and its state.
            override fun onTabSelected(tab: TabLayout.Tab) = show(if (tab.position == 0) ShopsFragment() else MapFragment())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * replace removes whatever the container held, and the change is not added to the back stack.
     */
    private fun show(fragment: Fragment) = childFragmentManager.commit { replace(R.id.establishments_container, fragment) }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        title = { getString(R.string.MAP_ITEM_TITLE) }
        navigationIcon = { R.drawable.ic_nav_back }
        onNavigationClick = { findNavController().navigateUp() }
    }
}
