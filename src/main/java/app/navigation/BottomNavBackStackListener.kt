package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import kotlin.jvm.internal.Ref
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * Selects the first bottom navigation item when the back stack no longer holds an entry
 * named [firstFragmentTag], and navigates the selected controller to its start destination
 * when that controller has no current back stack entry.
 * @param isOnFirstFragment when set, the bottom navigation selection is left as it is.
 * @param fragmentManager the manager whose back stack is watched.
 * @param firstFragmentTag name of the back stack entry of the first fragment.
 * @param navigationView bottom nav view
 * @param firstFragmentGraphId item id selected when that entry is gone.
 * @param selectedNavController controller of the selected bottom nav item.
 */
internal class BottomNavBackStackListener(
    val isOnFirstFragment: Ref.BooleanRef,
    val fragmentManager: FragmentManager,
    val firstFragmentTag: String?,
    val navigationView: CurvedBottomNavigationView,
    val firstFragmentGraphId: Ref.IntRef,
    val selectedNavController: MutableLiveData<NavController?>,
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {

        // firstFragmentTag must be non-null whenever isOnFirstFragment is false, or the !! below
        // throws.
        if (!isOnFirstFragment.element) {
            val tag = firstFragmentTag!!
            // An empty back stack has no entry with the tag, so the first item is selected then
            // too.
            if ((0 until fragmentManager.backStackEntryCount)
                    .none { fragmentManager.getBackStackEntryAt(it).name == tag }
            ) {
                navigationView.selectedItemId = firstFragmentGraphId.element
            }
        }

        // A null controller skips the start-destination check.
        val navController = selectedNavController.value
        navController?.let {
            // A controller left with no current entry is sent back to its graph's start
            // destination, so it never shows an empty host.
            if (it.currentBackStackEntry == null) {
                it.navigate(it.graph.startDestinationId, null)
            }
        }
    }
}
