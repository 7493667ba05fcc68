/*
 * Holds helpers shared by the cart tests. They build a CartInteractor from DataModule, search
 * fragments recursively through their child managers, and pick an item in the dialog that is
 * showing.
 */
package ua.com.wl.presentation.screens.cart

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import org.robolectric.shadows.ShadowAlertDialog
import stubs.backend.BackendStub
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** The signed-up consumer's cart on the stand-in, as the offer screens fill it. */
fun ShellTestSupport.cart(): CartInteractor {
    val module = DataModule(BackendStub.APPLICATION_ID)
    // Wired from the module's own factory methods: retrofit over the auth data store, the orders
    // API on top of it, and the database.
    return module.cartInteractor(module.ordersApi(module.retrofit(app, module.authDataStore(app))), module.uployalDatabase(app))
}

/**
 * Depth-first, with a parent listed before its children.
 */
fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

/**
 * Walks every fragment tree of the activity and returns the last added match in traversal order,
 * or null if none is added.
 */
inline fun <reified F : Fragment> MainActivity.find(): F? =
    supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<F>().lastOrNull { it.isAdded }

/** Picks an item of the list dialog that is showing. */
fun ShellTestSupport.pick(position: Int) {
    val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    // The click goes to the list view of the latest alert dialog, so a pick always targets the
    // most recently shown one.
    dialog.listView.performItemClick(null, position, 0)
    // Lets waitFor run once with a condition already met, before the caller acts on the pick.
    waitFor { true }
}
