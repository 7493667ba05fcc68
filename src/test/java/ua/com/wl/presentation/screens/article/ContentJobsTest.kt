/*
 * End-to-end tests of the content screens that a signed-in user reaches from MainActivity, each
 * backed by a BackendStub server. ShellTestSupport signs the user up, launches the activity and
 * polls. open waits for the home destination before navigating, and can first collect an article's
 * bonuses through a DataModule graph built in the test, so the account has a history and a
 * balance. Compose screens are inspected through the compose rule, view screens through their
 * fragments and bindings, and dialogs through ShadowDialog.
 */
package ua.com.wl.presentation.screens.article

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import stubs.backend.BackendStub
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.dlp.databinding.ItemSocialProjectBinding
import ua.com.wl.dlp.databinding.ItemSocialProjectBindingImpl
import ua.com.wl.presentation.screens.image_view.ImagesSliderDialog
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment
import ua.com.wl.presentation.screens.main.all
import ua.com.wl.presentation.screens.main.nav

/** Invites, history, feedback, news, charity projects and the image slider, from the launcher as a signed-in user against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * Created for each test instance; it owns the BackendStub that tearDown stops after every
     * test.
     */
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Picks the first fragment of type F among those that all returns for the activity's manager.
     * It answers null while no such fragment is attached, so callers can poll on it.
     */
    private inline fun <reified F> MainActivity.find() = all(supportFragmentManager).filterIsInstance<F>().firstOrNull()

    /**
     * Order matters: sign-up comes first, so the bonus call and the launched activity both use
     * that account. Navigation waits until home is current, so the action is issued from the
     * graph's start destination.
     */
    private fun open(action: Int, args: Bundle? = null, bonusesOf: Int? = null): MainActivity {
        shell.signUp()
        if (bonusesOf != null) runBlocking {
            // A separate DataModule with the same application id talks to the same BackendStub, so
            // the collected bonuses are on the account before the screens load.
            val module = DataModule(BackendStub.APPLICATION_ID)
            module.newsFeedInteractor(module.contentApi(module.retrofit(shell.app, module.authDataStore(shell.app)))).collectBonuses(bonusesOf)
        }
        val main = shell.launch()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        main.nav().navigate(action, args)
        return main
    }

    /**
     * Polls for up to 20 seconds for a node whose text equals the argument; fetchSemanticsNodes
     * returns an empty list instead of failing while the text is absent.
     */
    private fun waitForText(text: String) = compose.waitUntil(20000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Signs a friend up on the stand-in with the invite code, as the app on another phone would (the name follows). */
    private fun signUpFriend(phone: String, inviteCode: String) {
        // A separate OkHttpClient, because these requests do not go through the app's own
        // networking.
        val http = OkHttpClient()
        // Sends JSON to the BackendStub: POST when there is no token, PATCH with a JWT
        // Authorization header when there is. The response body is parsed as a JSON object and the
        // response is closed.
        fun send(path: String, body: JSONObject, token: String? = null) = http.newCall(Request.Builder().url(shell.stub.baseUrl + path)
            .header("X-APPLICATION-ID", BackendStub.APPLICATION_ID).apply { token?.let { header("Authorization", "JWT $it") } }
            .method(if (token == null) "POST" else "PATCH", body.toString().toRequestBody("application/json".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()) }
        send("auth/code", JSONObject().put("phone", phone))
        // The sign-up password is the code the BackendStub issued for the phone, the last name is
        // the phone itself, and the invite code travels under the fcm key.
        val token = send("auth/sign-up", JSONObject().put("lastName", phone).put("password", shell.stub.codeFor(phone)).put("fcm", inviteCode)).getString("token")
        send("consumer/profile", JSONObject().put("firstName", "Bob"), token)
    }

    @Test
    fun inviteShowsCodeAndFriendsWhoJoined() {
        // The result of signUp carries the user's referral code; a missing result or code fails
        // the test at once.
        val code = shell.signUp().getOrNull()!!.referralCode!!
        // The friend registers before launch, so the invite screen's first load already counts
        // them.
        signUpFriend("+380509999999", code)
        val main = shell.launch()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        main.nav().navigate(R.id.invite)
        // The text is matched as an exact whole string, trailing space included, because substring
        // matching is off by default.
        waitForText("Bob ")
        compose.onNodeWithText(code).assertExists()
        compose.onNodeWithText("Friends who joined: 1").assertExists()
    }

    @Test
    fun historyListsTransactionsAndBalance() {
        // bonusesOf = 1 collects the bonuses of article 1 before launch; the assertions expect
        // them to appear as a +20 entry and a 20-bonus balance.
        open(R.id.transactionsHistory, bonusesOf = 1)
        waitForText("+20 · We opened on Podil")
        compose.onNodeWithText("20 bonuses").assertExists()
    }

    @Test
    fun historyWithoutTransactionsShowsEmptyState() {
        // With no bonuses collected, the account has no transactions.
        open(R.id.transactionsHistory)
        waitForText("No transactions yet")
    }

    @Test
    fun feedbackReachesTheBackend() {
        open(R.id.feedback)
        waitForText("Message")
        // Waiting for the account's phone as well makes sure the form has finished loading before
        // text is typed.
        waitForText("+380501234567")
        compose.onNodeWithText("Message").performTextInput("Great coffee")
        compose.onNodeWithText("Send").performClick()
        waitForText("Thank you, your feedback was sent")
        // The BackendStub counts the feedback it receives, so exactly one message reached it.
        assertEquals(1, shell.stub.feedbackCount())
    }

    @Test
    fun newsArticleBonusesAreCollectedOnce() {
        open(R.id.newsFeed)
        waitForText("We opened on Podil")
        compose.onNodeWithText("We opened on Podil").performClick()
        waitForText("Get bonuses")
        // The button may sit below the visible area, so it is scrolled into view before the click.
        compose.onNodeWithText("Get bonuses").performScrollTo().performClick()
        // The button disappearing after the claim shows that the bonuses cannot be collected a
        // second time.
        compose.waitUntil(20000) { compose.onAllNodesWithText("Get bonuses").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun missingArticleShowsError() {
        // No article with this id is served, so the screen is expected to show its error state.
        open(R.id.article, bundleOf("article_id" to 99))
        waitForText("Something went wrong")
    }

    @Test
    fun socialProjectDonationShowsThanksAndTheRefreshedListShowsIt() {
        val main = open(R.id.socialProjects, bonusesOf = 1)
        // Looked up again on every use because the list fragment's view is recreated after popping
        // back to it; it answers the first RecyclerView directly under the fragment's root.
        val list = { (main.find<SocialProjectsListFragment>()?.view as? ViewGroup)?.children?.filterIsInstance<RecyclerView>()?.first() }
        shell.waitFor { (list()?.childCount ?: 0) > 0 }
        // Reads the collected-bonuses text of the first project row from its generated binding.
        val collected = { (DataBindingUtil.getBinding<ItemSocialProjectBinding>(list()!!.getChildAt(0)) as ItemSocialProjectBindingImpl).bonusesText.text.toString() }
        val before = collected()
        list()!!.getChildAt(0).performClick()
        shell.waitFor { main.find<SocialProjectDetailFragment>()?.binding?.actionButton?.visibility == View.VISIBLE }
        val detail = main.find<SocialProjectDetailFragment>()!!
        // The toolbar's info item opens a dialog. The test waits for its info_text view, then
        // dismisses the dialog so the later dialog check finds a new one.
        main.binding!!.toolbar.menu.performIdentifierAction(R.id.menu_item_info, 0)
        shell.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.info_text) != null }
        ShadowDialog.getLatestDialog().dismiss()

        detail.binding!!.actionButton.performClick()
        // Moving fake time one second lets the sheet's opening work run before the test polls for
        // its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shell.waitFor { main.find<ToParticipateInSocialProjectFragment>()?.view != null }
        val sheet = main.find<ToParticipateInSocialProjectFragment>()!!
        // The donate button is taken to be the last child of the sheet's root view.
        val donate = (sheet.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) }
        // An amount of 500 is expected to be refused with an error on the amount field; 10 is then
        // accepted.
        sheet.selectAmount(500)
        donate.performClick()
        shell.waitFor { sheet.amountView.error != null }
        sheet.selectAmount(10)
        donate.performClick()
        // A second tap follows at once, and the thanks dialog must still read 10 bonuses.
        donate.performClick()
        shell.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message_view)?.text == "You donated 10 bonuses" }
        ShadowDialog.getLatestDialog().dismiss()

        // Pops back to the list without removing it (inclusive is false), then refreshes it so the
        // row can show the new total.
        main.nav().popBackStack(R.id.socialProjectsListFragment, false)
        shell.waitFor { (list()?.childCount ?: 0) > 0 }
        SocialProjectsListFragment.refresh(main.find()!!)
        shell.waitFor { collected() != before }
        // Only the digits are compared, so formatting around the number does not matter; the total
        // is expected to be 1210 after the donation.
        assertEquals("1210", collected().filter(Char::isDigit))
    }

    @Test
    fun imageSliderOpensAtPositionAndHandsItBack() {
        // Opens the slider on the second of three images.
        val main = open(R.id.images_layout, bundleOf("position" to 1, "image_urls" to arrayOf("a.png", "b.png", "c.png")))
        shell.waitFor { main.find<ImagesSliderDialog>()?.view != null }
        val slider = main.find<ImagesSliderDialog>()!!
        val pager = slider.requireView().requireViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // Taken before the slider closes, because the previous entry changes once it does.
        val home = main.nav().previousBackStackEntry!!
        // Tapping the root dismisses the slider, which is expected to store its current position
        // in home's saved state.
        slider.requireView().performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        assertEquals(1, home.savedStateHandle.get<Int>("position"))
    }
}
