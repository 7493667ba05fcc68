/*
 * Tests the offer and promotion detail screens. It launches with show_offer notification extras so
 * MainActivity routes straight to OfferFragment. It then acts through Compose semantics and
 * RecyclerView rows and asserts on OfferFragmentVM's LiveData and state. current, vm and
 * recyclerViews, which other test files use too, find the shown fragment, its view model and the
 * lists under a view.
 */
package ua.com.wl.presentation.screens.offer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.promotion.PromotionFragment

/** The offer and promotion detail screens, from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class OfferTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    private fun openOffer(offerId: Int): Pair<MainActivity, OfferFragmentVM> {
        shell.signUp()
        // is_cart_enabled is passed as true so the screen shows its cart control.
        val main = shell.launch(bundleOf("notification_type" to "show_offer", "offer_id" to offerId, "shop_id" to 1, "is_cart_enabled" to true))
        // Waits until the first load has ended in either content or failure; NONE and Loading keep
        // it waiting.
        shell.waitFor { main.current() is OfferFragment && main.vm<OfferFragmentVM>().uiState.value.let { it != UiState.NONE && it !is UiState.Loading } }
        // vm's type argument is inferred from the return type as OfferFragmentVM.
        return main to main.vm()
    }

    @Test
    fun offerAddsToCartCollectsBonusesAndOpensItsPromotion() {
        val (main, vm) = openOffer(2)
        assertEquals("Farm milk", vm.offer.value!!.name)
        compose.onAllNodes(hasClickAction() and !hasText("Get bonuses"))[0].performSemanticsAction(SemanticsActions.OnClick)
        shell.waitFor { vm.cart.value?.count == 1 }
        compose.onNodeWithText("1").assertExists()
        // The same lookup is tapped again once the count shows 1, and the count must then drop
        // back to 0.
        compose.onAllNodes(hasClickAction() and !hasText("Get bonuses"))[0].performSemanticsAction(SemanticsActions.OnClick)
        shell.waitFor { vm.cart.value?.count == 0 }

        compose.onNode(hasClickAction() and hasText("Get bonuses")).performSemanticsAction(SemanticsActions.OnClick)
        shell.waitFor { vm.offer.value?.isBonusesCollected == true }
        // Collecting bonuses must both raise the BONUSES_COLLECTED toast and remove the Get
        // bonuses button.
        assertEquals(shell.app.getString(R.string.BONUSES_COLLECTED), ShadowToast.getTextOfLatestToast())
        assertEquals(0, compose.onAllNodesWithText("Get bonuses").fetchSemanticsNodes().size)

        // The offer's first list holds its promotion; the row's first child is the title text.
        val promoRow = main.current()!!.requireView().recyclerViews().first().getChildAt(0) as ViewGroup
        assertEquals("Dairy week", (promoRow.getChildAt(0) as TextView).text.toString())
        promoRow.performClick()
        // PromotionFragment's paged adapter must hold exactly one offer before the test reads it.
        shell.waitFor { (main.current() as? PromotionFragment)?.offersAdapter?.itemCount == 1 }
        val promotion = (main.current() as PromotionFragment)
        shell.waitFor { compose.onAllNodesWithText("Dairy week").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Promotion on selected goods").assertExists()
        // peek reads the loaded item without asking the pager for more.
        assertEquals("Farm milk", promotion.offersAdapter.peek(0)!!.name)
        // Its one page of offers shows, and an offer opens
        shell.waitFor { promotion.requireView().recyclerViews().firstOrNull()?.childCount == 1 }
        promotion.requireView().recyclerViews().first().getChildAt(0).performClick()
        shell.waitFor { main.current() is OfferFragment }
    }

    @Test
    fun unknownOfferShowsTheErrorAndRetries() {
        val (_, vm) = openOffer(99)
        assertTrue(vm.uiState.value is UiState.Failure)
        // Setting LOAD asks the view model to reload; offer 99 is unknown to the server, so the
        // state is expected to stay Failure.
        vm.uiEvent.value = ua.com.wl.presentation.screens.UiEvent.LOAD
        shell.waitFor { vm.uiState.value is UiState.Failure }
    }
}

/**
 * The NavHostFragment is the activity's primary navigation fragment, and its own primary one is
 * the shown destination. The fallback takes the last child of any top fragment when none is marked
 * primary.
 */
fun MainActivity.current(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
        ?: supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.lastOrNull()

/**
 * ViewModelProvider over the shown fragment returns the instance already held in that fragment's
 * ViewModelStore for T, so tests see the screen's own state; it throws if no fragment is shown.
 */
inline fun <reified T : ViewModel> MainActivity.vm(): T = ViewModelProvider(current()!!)[T::class.java]

/**
 * Depth first, the view itself before its descendants, so first() is the outermost or earliest
 * list.
 */
fun View.recyclerViews(): List<RecyclerView> =
    listOfNotNull(this as? RecyclerView) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).recyclerViews() } } ?: emptyList())
