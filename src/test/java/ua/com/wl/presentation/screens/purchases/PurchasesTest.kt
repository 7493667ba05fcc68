/*
 * Covers the purchases screen and rating a finished order. Two ShellTestSupport extensions build
 * the data layer from DataModule and place a pre-order over HTTP before any UI opens, so each list
 * has one entry. openOrders waits for the pre-orders tab to list it, switches the ViewPager2 to
 * the orders tab and returns its RecyclerView. The rating test opens that order, picks a rating
 * and confirms it on the server through getOrder.
 */
package ua.com.wl.presentation.screens.purchases

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.presentation.screens.cart.cart
import ua.com.wl.presentation.screens.cart.find
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment

/** The signed-up consumer's orders API on the stand-in. */
fun ShellTestSupport.orders() = DataModule(BackendStub.APPLICATION_ID).let { it.ordersApi(it.retrofit(app, it.authDataStore(app))) }

/** Places a pre-order of 2 × offer 3 (120.00) in shop 2 straight on the stand-in, as checkout does. */
fun ShellTestSupport.placeOrder() = runBlocking {
    // The cart must be filled first, because the pre-order is built from its contents.
    cart().setCount(2, 3, 2)
    // Only shop, delivery type and payment method are sent, with no date or time.
    orders().createPreOrder(mapOf("shopId" to 2, "deliveryType" to "IN_PLACE", "paymentMethod" to "CASH"))
}

/** Purchases and order rating, from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PurchasesTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Set by openOrders; the rating test's waits read it.
     */
    private lateinit var main: MainActivity

    private fun openOrders(): RecyclerView {
        shell.signUp()
        shell.placeOrder()
        main = shell.launch()
        shell.waitFor { main.currentNavController?.value?.currentDestination?.id == R.id.homeFragment }
        main.currentNavController!!.value!!.navigate(R.id.purchases)
        // One pre-order on the first tab shows that the order placed before launch has loaded.
        shell.waitFor { main.find<PreOrdersFragment>()?.adapter?.itemCount == 1 }
        // Page 1 of the pager is the orders tab; setting currentItem switches to it without a
        // swipe.
        main.find<PurchasesFragment>()!!.requireView().requireViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem = 1
        // The orders fragment's root view is itself the RecyclerView, hence the cast.
        shell.waitFor { (main.find<OrdersFragment>()?.view as? RecyclerView)?.adapter?.itemCount == 1 }
        return main.find<OrdersFragment>()!!.view as RecyclerView
    }

    @Test
    fun purchasesListPreOrdersAndOrders() {
        val list = openOrders()
        // take(9) compares only the row text's opening "Order #1," and ignores whatever follows.
        assertEquals("Order #1,", (list.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.TextView).text.take(9))
    }

    @Test
    fun finishedOrderIsRatedFromTheOrdersTab() {
        val list = openOrders()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shell.waitFor { main.find<OrderRateFragment>() != null }
        // Waits until the sheet's rating symbols are composed before asserting its other texts.
        shell.waitFor { runCatching { compose.onAllNodesWithText("\u2605").onFirst().assertExists() }.isSuccess }
        compose.onNodeWithText("Order No. 1").assertExists()
        // Formats the expected line from the same string resources the app uses, with 24 hours.
        val period = shell.app.getString(R.string.RATE_AVAILABLE_PERIOD, shell.app.getString(R.string.RATE_AVAILABLE_PERIOD_HOURS, 24))
        compose.onNodeWithText(period).assertExists()
        // Index 3 is the fourth symbol, which the server check below reads back as rating 4.
        compose.onAllNodesWithText("\u2605")[3].performClick()
        // The sheet is taller than Robolectric's window: the button is pressed through its click action.
        compose.onNodeWithText("Rate").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // Reads the rating back over HTTP, so the app's rate request must have reached the server.
        shell.waitFor { runBlocking { shell.orders().getOrder(1).body()?.rate?.rating() } == 4 }
        // Rated, the sheet is read-only and no longer tells the period
        shell.waitFor { runCatching { compose.onNodeWithText(shell.app.getString(R.string.SUPPORT_ACTION)).assertExists() }.isSuccess }
        // assertDoesNotExist passes only when no node carries the period text.
        compose.onNodeWithText(period).assertDoesNotExist()
    }
}
