package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import io.uployal.mashket.R
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * Reuses the host found by tag so repeated calls don't stack duplicate fragments in
 * main_host_fragment.
 */
fun findOrCreateNavHost(graphId: Int, manager: FragmentManager, tag: String): NavHostFragment {
    val navHostFragment = manager.findFragmentByTag(tag) as NavHostFragment?
    return if (navHostFragment != null) {
        navHostFragment
    } else {
        val newNavHostFragment = NavHostFragment.create(graphId)
        // The commit is asynchronous; the new host is returned before it is attached.
        manager.beginTransaction().add(R.id.main_host_fragment, newNavHostFragment, tag).commit()
        newNavHostFragment
    }
}

fun CurvedBottomNavigationView.selectItem(@IdRes navId: Int) {
    // Skips reassigning the same id so reselection listeners and navigation aren't triggered
    // again.
    if (this.selectedItemId != navId) {
        this.selectedItemId = navId
    }
}
