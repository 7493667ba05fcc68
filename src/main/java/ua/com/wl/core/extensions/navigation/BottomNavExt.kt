/*
 * Bottom-tab navigation that gives each tab its own NavHostFragment, tagged by tab index, and
 * swaps which one is attached when a tab is chosen. Switching away from the first tab is pushed on
 * the fragment back stack under the first tab's tag, so back returns there. Selection state lives
 * in closure variables and in Ref holders shared with the back-stack listener, so both see the
 * same values. The LiveData always holds the shown tab's NavController.
 */
package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.BottomNavBackStackListener
import kotlin.jvm.internal.Ref
import io.uployal.mashket.R
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * Looks the host up by tag first, so a host restored after recreation is reused; otherwise it adds
 * one to main_host_fragment with an asynchronous commit.
 */
fun findOrCreateNavHost(graphId: Int, manager: FragmentManager, tag: String): NavHostFragment {
    val navHostFragment = manager.findFragmentByTag(tag) as NavHostFragment?
    return if (navHostFragment != null) {
        navHostFragment
    } else {
        val newNavHostFragment = NavHostFragment.create(graphId)
        manager.beginTransaction().add(R.id.main_host_fragment, newNavHostFragment, tag).commit()
        newNavHostFragment
    }
}

/**
 * The guard skips setting an id that is already selected, so the selection listener is not fired
 * again.
 */
fun CurvedBottomNavigationView.selectItem(@IdRes navId: Int) {
    if (this.selectedItemId != navId) {
        this.selectedItemId = navId
    }
}

/**
 * Gives each tab (menu item i, graph navGraphIds[i]) its own NavHostFragment in main_host_fragment,
 * so every tab keeps its own back stack. A tab's host is made when the tab is first shown; the
 * others stay detached. Returns the live controller of the shown tab.
 */
fun CurvedBottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
): LiveData<NavController?> {
    val selectedNavController = MutableLiveData<NavController?>()
    // Menu item i pairs with graph i, so the menu needs at least as many items as there are
    // graphs.
    val itemIds = navGraphIds.indices.map { menu.getItem(it).itemId }
    // For example, the third item gets "bottomNavigation#2".
    fun tagOf(itemId: Int) = "bottomNavigation#${itemIds.indexOf(itemId)}"
    fun hostOf(itemId: Int): NavHostFragment =
        fragmentManager.findFragmentByTag(tagOf(itemId)) as NavHostFragment?
            ?: findOrCreateNavHost(navGraphIds[itemIds.indexOf(itemId)], fragmentManager, tagOf(itemId)).also {
                // Runs the pending add first, so the new host exists in the manager before it is
                // detached.
                fragmentManager.executePendingTransactions()
                fragmentManager.beginTransaction().detach(it).commitNow()
            }
    // Finds the hosts of every other tab that are already in the manager.
    fun otherHosts(tag: String) = itemIds.map(::tagOf).filter { it != tag }.mapNotNull(fragmentManager::findFragmentByTag)

    val firstFragmentTag = tagOf(itemIds.first())
    // Despite its name, this holds the first menu item id, not a graph id.
    val firstFragmentGraphId = Ref.IntRef().apply { element = itemIds.first() }
    if (selectedItemId !in itemIds) selectedItemId = itemIds.first()
    var selectedTag = tagOf(selectedItemId)
    // Kept in a Ref so the back-stack listener reads the value that the selection listener
    // updates.
    val isOnFirstFragment = Ref.BooleanRef().apply { element = selectedTag == firstFragmentTag }
    // Attaches only the selected host and makes it primary, so system back goes to its controller;
    // commitNow makes the state correct before returning.
    hostOf(selectedItemId).let { host ->
        fragmentManager.beginTransaction().apply { otherHosts(selectedTag).forEach { detach(it) } }
            .attach(host).setPrimaryNavigationFragment(host).commitNow()
        selectedNavController.value = host.navController
    }

    setOnItemSelectedListener { item ->
        val newTag = tagOf(item.itemId)
        // Returning false rejects the selection; once state is saved, a new transaction would
        // throw.
        if (fragmentManager.isStateSaved || item.itemId !in itemIds || newTag == selectedTag) return@setOnItemSelectedListener false
        // Undoes any earlier tab switch, so the first tab's host is the attached one again.
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selected = hostOf(item.itemId)
        // The first tab needs no transaction because the pop has already restored it.
        if (newTag != firstFragmentTag) {
            fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
                // Once the pop has run only the first tab's host is attached, so back re-attaches it alone.
                .detach(hostOf(itemIds.first()))
                .addToBackStack(firstFragmentTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedTag = newTag
        isOnFirstFragment.element = newTag == firstFragmentTag
        selectedNavController.value = selected.navController
        true
    }
    // Reselecting a tab brings it back to its start screen.
    setOnItemReselectedListener { item ->
        (fragmentManager.findFragmentByTag(tagOf(item.itemId)) as NavHostFragment?)?.navController?.let(::clearBackStack)
    }
    // The listener gets the shared refs and the LiveData to follow back-stack changes.
    fragmentManager.addOnBackStackChangedListener(
        BottomNavBackStackListener(
            isOnFirstFragment, fragmentManager, firstFragmentTag, this, firstFragmentGraphId, selectedNavController
        )
    )
    return selectedNavController
}
