/*
 * Checks a shop's cart and its checkout as a signed-up user. The cart is filled through the cart
 * interactor before launch, and openCart goes from home to the cart of shop 2. OrderingFragment's
 * dialogs are driven by calling its chooser methods and picking list items with shell.pick, while
 * the table field and the place-order button are Compose nodes. After an order is placed, the
 * purchases screen's pre-order list and the orders kept by shell.stub are compared with what the
 * form held.
 */
package ua.com.wl.presentation.screens.cart

import android.view.View
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment

/** The cart of a shop and its checkout, from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class CartOrderingTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Null while there is no nav controller or destination yet, so a wait on it simply keeps
     * failing.
     */
    private fun MainActivity.destination() = currentNavController?.value?.currentDestination?.id

    /**
     * Navigates with shop_id 2 only after home is shown, and returns once CartFragment is resumed.
     */
    private fun openCart(): MainActivity {
        val main = shell.launch()
        shell.waitFor { main.destination() == R.id.homeFragment }
        main.currentNavController!!.value!!.navigate(R.id.cart, bundleOf("shop_id" to 2))
        shell.waitFor { main.find<CartFragment>()?.isResumed == true }
        return main
    }

    @Test
    fun cartIsCheckedOutAsPreOrder() {
        shell.signUp()
        // Runs inside runBlocking and before launch, so the item is already in the cart when the
        // screen first loads.
        runBlocking { shell.cart().setCount(2, 3, 2) }
        val main = openCart()
        val binding = main.find<CartFragment>()!!.binding as FragmentCartBindingImpl
        // One adapter row for the single product that was added.
        shell.waitFor { binding.cartRecyclerView.adapter?.itemCount == 1 }
        assertEquals("120.00 ₴", binding.currencyText.text.toString())

        binding.nextButton.performClick()
        shell.waitFor { main.find<OrderingFragment>()?.isResumed == true }
        val ordering = main.find<OrderingFragment>()!!
        // Looked up in the fragment's own ViewModelStore, the store that a fragment-scoped view
        // model lives in.
        val vm = ViewModelProvider(ordering)[OrderingFragmentVM::class.java]
        // The choosers below need the shop loaded first.
        shell.waitFor { vm.shop.value != null }
        // Each chooser opens a list dialog, and pick clicks an entry of the latest one; item 1
        // here is the entry that later arrives as IN_PLACE.
        ordering.chooseDeliveryType(); shell.pick(1)
        compose.onNodeWithText("Table number").performTextInput("5")
        // The time selector takes two picks in a row, one dialog after the other.
        ordering.openTimeSelector(); shell.pick(0); shell.pick(1)
        // Item 2 of the persons list ends up as a persons count of 3 in the shop's pre-order
        // params.
        ordering.openNumberOfPersonsSelector(); shell.pick(2)
        // No payment method yet: the order can't be placed
        compose.onNodeWithText("Place order").assertIsNotEnabled()
        ordering.choosePaymentType(); shell.pick(0)
        // assertIsEnabled comes first, so the click fails at once if the form is still incomplete.
        compose.onNodeWithText("Place order").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)

        // Placing the order moves to the purchases destination, where PreOrdersFragment lists it.
        shell.waitFor { main.destination() == R.id.purchasesFragment }
        val preOrders = main.find<PreOrdersFragment>()!!
        shell.waitFor { preOrders.adapter.itemCount == 1 }
        val params = vm.shop.value!!.preOrderParams!!
        assertEquals(3, params.personsCount)
        // The readiness time begins with the date stored in the params, so the chosen day is the
        // one that was sent.
        assertTrue(preOrders.adapter.snapshot().single()!!.readinessDateTime!!.startsWith(params.date!!))
        assertEquals("IN_PLACE", preOrders.adapter.snapshot().single()!!.deliveryType)
        // What the form holds besides reaches the backend: the table and the customer
        val sent = shell.stub.preOrdersOf("+380501234567")!!.single()
        // Both fields are read from the single order that shell.stub holds for the user's phone.
        assertEquals("5" to "Ann", sent["tableNumber"].asString to sent["customerName"].asString)
    }

    @Test
    fun takeawayIsPlacedWithATimeAndCash() {
        shell.signUp()
        runBlocking { shell.cart().setCount(2, 3, 1) }
        val main = openCart()
        val binding = main.find<CartFragment>()!!.binding as FragmentCartBindingImpl
        shell.waitFor { binding.cartRecyclerView.adapter?.itemCount == 1 }
        binding.nextButton.performClick()
        shell.waitFor { main.find<OrderingFragment>()?.isResumed == true }
        val ordering = main.find<OrderingFragment>()!!
        shell.waitFor { ViewModelProvider(ordering)[OrderingFragmentVM::class.java].shop.value != null }
        // Item 0 of the delivery list arrives as TAKEAWAY; no table number or persons count is
        // entered, and the order can still be placed.
        ordering.chooseDeliveryType(); shell.pick(0)
        ordering.openTimeSelector(); shell.pick(0); shell.pick(1)
        ordering.choosePaymentType(); shell.pick(0)
        compose.onNodeWithText("Place order").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        shell.waitFor { main.destination() == R.id.purchasesFragment }
        assertEquals("TAKEAWAY", shell.stub.preOrdersOf("+380501234567")!!.single()["deliveryType"].asString)
    }

    @Test
    fun emptyCartLeadsToOffers() {
        shell.signUp()
        val main = openCart()
        val binding = main.find<CartFragment>()!!.binding as FragmentCartBindingImpl
        // With nothing added, the empty-cart stub shows and the next button stays disabled.
        shell.waitFor { binding.layoutStubEmptyCart.root.visibility == View.VISIBLE }
        assertEquals(false, binding.nextButton.isEnabled)
        // The stub's action button leads to the novelty offers screen.
        binding.layoutStubEmptyCart.actionButton.performClick()
        shell.waitFor { main.destination() == R.id.noveltyOffersFragment }
    }
}
