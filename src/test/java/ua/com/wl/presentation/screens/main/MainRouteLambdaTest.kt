/*
 * Checks MainRouteLambda, run through MainRouterObserver, against the home tab's real navigation
 * graph. route builds a NavController with recording navigators and moves it to profile. It then
 * observes a LiveData holding that controller, so the observer fires at once and navigates. stack
 * reads the resulting back stack. The tests compare those destination ids and check that the
 * observer has removed itself from the LiveData after routing.
 */
package ua.com.wl.presentation.screens.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import io.uployal.mashket.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each notification type opens its destinations, as MainRouteLambda lists them, on the tab's real graph. */
@RunWith(RobolectricTestRunner::class)
class MainRouteLambdaTest {
    /** Records destinations without creating their screens. */
    @Navigator.Name("fragment")
    class Screens : Navigator<NavDestination>() {
        /**
         * Plain NavDestinations keep the graph's ids and arguments. The name fragment makes the
         * graph's fragment destinations use this navigator, so entries are pushed without any
         * Fragment being created.
         */
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class Dialogs : Navigator<NavDestination>() {
        /**
         * The graph also has dialog destinations; without a navigator registered under dialog,
         * setGraph could not inflate it.
         */
        override fun createDestination() = NavDestination(this)
    }

    /**
     * A bare AppCompatActivity is enough as context and lifecycle owner; no app screen is created.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun route(type: String?, clickAction: String? = null, extras: Bundle? = bundleOf("id" to 7)): Pair<NavController, MutableLiveData<NavController?>> {
        val nav = NavController(activity).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.nav_graph_main_home)
            // Starting on profile lets the tests tell a route that rebuilds the stack from home
            // apart from one that leaves it alone, as the unknown type does.
            navigate(R.id.profile)
        }
        val live = MutableLiveData<NavController?>(nav)
        // The activity is already resumed, so observe delivers the current value at once and
        // routing has finished before route returns.
        live.observe(activity, MainRouterObserver(MainRouteLambda(type, extras, clickAction, live, activity)))
        return nav to live
    }

    /**
     * drop(1) skips the graph's own entry at the bottom of the back stack, leaving only the
     * destinations.
     */
    private fun stack(nav: NavController) = nav.currentBackStack.value.drop(1).map { it.destination.id }

    @Test
    fun eachTypeOpensItsDestinationsFromTheStartScreen() {
        val home = R.id.homeFragment
        mapOf(
            "show_charity" to listOf(home, R.id.socialProjectsListFragment, R.id.socialProjectDetailFragment),
            "bonuses_reward" to listOf(home, R.id.transactionsHistoryFragment),
            "show_shop" to listOf(home, R.id.establishmentsFragment, R.id.shopFragment),
            "friend_invitation" to listOf(home, R.id.inviteFragment),
            "rank_reached" to listOf(home, R.id.ranksFragment),
            "show_news_item" to listOf(home, R.id.newsFeedFragment, R.id.articleFragment),
            "campaign_refsys_bonuses" to listOf(home, R.id.transactionsHistoryFragment),
            "new_order" to listOf(home, R.id.orderRateFragment),
            "show_coupon" to listOf(home, R.id.couponsFragment, R.id.couponFragment),
            "show_offer" to listOf(home, R.id.offerFragment),
            "show_promotion" to listOf(home, R.id.promotionFragment),
        ).forEach { (type, destinations) ->
            val (nav, live) = route(type)
            // The type is the assertion message, so a failure names the notification type that
            // routed wrongly.
            assertEquals(type, destinations, stack(nav))
            assertFalse(type, live.hasObservers())
        }
    }

    @Test
    fun extrasReachOnlyTheLastDestination() {
        val (nav, _) = route("show_coupon")
        // id=7 from the default extras reaches the coupon screen but not the coupons list beneath
        // it.
        assertEquals(7, nav.currentBackStackEntry!!.arguments!!.getInt("id"))
        assertFalse(nav.previousBackStackEntry!!.arguments?.containsKey("id") ?: false)
    }

    @Test
    fun rankReachedOpensRanksWithNoPresetRank() {
        val (nav, _) = route("rank_reached")
        // The route passes current_rank as -1 rather than leaving it out.
        assertEquals(-1, nav.currentBackStackEntry!!.arguments!!.getInt("current_rank"))
    }

    @Test
    fun clickActionsChooseTheRoute() {
        // The click action outweighs the type: YOU_BLOCKED leaves only home, a notifications
        // category opens the history, and any other action ends on profile.
        assertEquals(listOf(R.id.homeFragment), stack(route("show_qr_code", "YOU_BLOCKED").first))
        assertEquals(listOf(R.id.homeFragment, R.id.notificationsHistoryFragment),
            stack(route("show_notification", "NOTIFICATIONS_CATEGORY").first))
        assertEquals(listOf(R.id.homeFragment, R.id.profileFragment), stack(route("show_notification", "OTHER").first))
    }

    @Test
    fun unknownTypeLeavesNavigationAndStopsListening() {
        val (nav, live) = route("something_else")
        // Home then profile is the stack route set up before observing, so nothing was navigated.
        assertEquals(listOf(R.id.homeFragment, R.id.profileFragment), stack(nav))
        assertFalse(live.hasObservers())
    }
}
