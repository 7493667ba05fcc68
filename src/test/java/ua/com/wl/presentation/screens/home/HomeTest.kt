/*
 * Drives the home dashboard through the whole app under Robolectric. Each test signs up on the
 * BackendStub server through ShellTestSupport and launches from AuthActivity. It then waits on
 * Compose nodes, because the dashboard's data arrives asynchronously. The guest test builds
 * AuthActivity and MainActivity by hand so it can follow the intents each one starts. tearDown
 * stops the server so no BackendStub outlives its test.
 */
package ua.com.wl.presentation.screens.home

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import io.uployal.mashket.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.purchases.placeOrder
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.os.bundleOf
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.offer.OfferFragment
import ua.com.wl.presentation.screens.offer.OfferFragmentVM
import ua.com.wl.presentation.screens.offer.current
import ua.com.wl.presentation.screens.offer.vm
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** The home dashboard, from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A new ShellTestSupport per test starts its own BackendStub and clears Compose's main
     * dispatcher in its constructor.
     */
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Takes the first match, since the same text can appear on more than one node.
     */
    private fun node(text: String) = compose.onAllNodesWithText(text).onFirst()

    /**
     * runCatching turns the failed assertion into false, so waitFor keeps idling the looper and
     * retrying until its deadline instead of failing at once.
     */
    private fun shows(text: String) = shell.waitFor { runCatching { node(text).assertExists() }.isSuccess }

    @Test
    fun signedInUserSeesBalanceRankPromotionsAndNovelties() {
        shell.signUp()
        shell.launch()
        // The rank, the promotion, the novelty and the news item are awaited one by one, so a
        // failure names the part that never loaded.
        shows("Bronze")
        shows("10% off dairy")
        shows("Farm milk")
        shows("We opened on Podil")
        node("Balance").assertExists()
    }

    @Test
    fun noveltyOfAShopTakingPreOrdersIsAddedByItsCounter() {
        shell.signUp()
        shell.launch()
        shows("38.5 ₴")
        // The counter's plus is the one clickable node without text; its count and the price stay after adding
        val plus = hasClickAction() and !hasText("", substring = true)
        // Requiring exactly one textless clickable node before tapping makes the test stop, rather
        // than tap the wrong control, if another such button appears.
        shell.waitFor { compose.onAllNodes(plus).fetchSemanticsNodes().size == 1 }
        compose.onAllNodes(plus).onFirst().performClick()
        shows("1")
        shows("38.5 ₴")
    }

    @Test
    fun backFromAnOfferShowsTheNewCartAndBalance() {
        shell.signUp()
        val main = shell.launch()
        shows("Farm milk")
        // Before anything is added, no node carries the cart string, so the cart bar is absent;
        // the later shows proves that the return from the offer made it appear.
        assertEquals(0, compose.onAllNodesWithText(shell.app.getString(R.string.CART)).fetchSemanticsNodes().size)
        // Jumps the shown tab straight to offer 2 of shop 1, with the argument names the offer
        // screen reads.
        main.nav().navigate(R.id.offer, bundleOf("offer_id" to 2, "shop_id" to 1))
        shell.waitFor { main.current() is OfferFragment && main.vm<OfferFragmentVM>().offer.value != null }
        val offer = main.vm<OfferFragmentVM>()
        // The first clickable node that is not the bonuses button is taken as the add control. The
        // semantics action is invoked directly, so no layout or touch position is needed.
        compose.onAllNodes(hasClickAction() and !hasText("Get bonuses"))[0].performSemanticsAction(SemanticsActions.OnClick)
        shell.waitFor { offer.cart.value?.count == 1 }
        compose.onNode(hasClickAction() and hasText("Get bonuses")).performSemanticsAction(SemanticsActions.OnClick)
        shell.waitFor { offer.offer.value?.isBonusesCollected == true }
        // Back returns to home, which must then reflect the cart and bonuses changed on the offer
        // screen.
        main.onBackPressedDispatcher.onBackPressed()
        // The cart bar, the novelty's count and the 10 bonuses of the offer
        shows(shell.app.getString(R.string.CART))
        shows("1")
        shows("10")
    }

    /**
     * Swipes down on the first scrollable node, the dashboard list, to trigger its reload.
     */
    private fun pullToRefresh() = compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeDown() }

    @Test
    fun guestIsAskedToLogInAndGoesBackToSignIn() {
        // With show_onboarding off and skip_splash set, AuthActivity goes straight to the screen
        // that holds the continue-without-registration link.
        shell.app.getSharedPreferences("AppPreferences", 0).edit().putBoolean("show_onboarding", false).apply()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, Intent().putExtra("skip_splash", true)).setup().get()
        shell.waitFor { auth.findViewById<View>(R.id.continue_without_registration_text) != null }
        auth.requireViewById<View>(R.id.continue_without_registration_text).performClick()
        var next: Intent? = null
        // Robolectric records the intents an activity starts instead of starting them, so the
        // intent is taken from AuthActivity's shadow and MainActivity is built from it.
        shell.waitFor { shadowOf(auth).nextStartedActivity?.also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // A guest picks a chain first
        shows("Corner Cafe")
        node("Corner Cafe").performClick()
        shows(shell.app.getString(R.string.DEMO_USER))
        node("Balance").performClick()
        // As a guest, tapping Balance raises an AlertDialog. Its positive button must make
        // MainActivity start AuthActivity again, and the class name of the next started intent
        // shows that.
        shell.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var restart: Intent? = null
        shell.waitFor { shadowOf(main).nextStartedActivity?.also { restart = it } != null }
        assertEquals(AuthActivity::class.java.name, restart!!.component!!.className)
    }

    @Test
    fun pullToRefreshShowsTheNewBalance() {
        shell.signUp()
        shell.launch()
        shows("Bronze")
        // An order placed elsewhere earns 5% of 120 in bonuses.
        shell.placeOrder()
        pullToRefresh()
        // 5% of 120 is 6, so the text 6 appears only if the swipe really reloaded the balance.
        shows("6")
    }

    @Test
    fun failedRefreshShowsTheErrorState() {
        shell.signUp()
        shell.launch()
        shows("We opened on Podil")
        // With the server stopped, the reload the swipe triggers must fail.
        shell.stub.stop()
        pullToRefresh()
        // Which message shows depends on how the failure surfaces, so any one of these four
        // strings passes.
        val messages = listOf(R.string.NO_CONNECTION_DESCRIPTION, R.string.SERVER_UPDATE_DESCRIPTION, R.string.SERVER_ERROR_DESCRIPTION,
            R.string.dlp_error_runtime).map(shell.app::getString)
        shell.waitFor { messages.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // The news item must be gone, so the error state replaces the dashboard content rather
        // than sitting beside it.
        compose.onAllNodesWithText("We opened on Podil").fetchSemanticsNodes().let { assertEquals(0, it.size) }
    }
}
