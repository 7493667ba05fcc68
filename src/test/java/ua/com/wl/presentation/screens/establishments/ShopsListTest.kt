/*
 * Tests the shops list of the user's own city. It covers opening a shop into its info tabs,
 * filtering by city through a Compose picker, the scroll reset on reload, and the error stub after
 * a failed load. openList starts the app and waits for at least one row in ShopsFragment's
 * adapter. filterBy opens the filter, lets the one-second tap debounce pass on the main looper,
 * taps a city and returns the list's binding as it is then. Rows are read from the adapter's
 * snapshot, and the stubs through generated binding fields.
 */
package ua.com.wl.presentation.screens.establishments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.uployal.mashket.R
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.dlp.databinding.FragmentShopsBindingImpl
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.all
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment

/** The shops list of the user's own city, started from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ShopsListTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() { runCatching { shell.stub.stop() } }

    /**
     * Returns once the adapter has at least one row; a screen that is not there yet counts as
     * zero.
     */
    private fun openList() = shell.start().also { main ->
        main.nav().navigate(R.id.action_global_establishments)
        shell.waitFor { (main.screen<ShopsFragment>()?.shopsAdapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun listShowsTheShopsAndOpensOne() {
        val main = openList()
        val list = main.screen<ShopsFragment>()!!.binding!!.shopsList
        // Measured and laid out to 1000 by 3000 by hand, so rows get bound and a view holder
        // exists.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        shell.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the tap is debounced by a second
        shell.waitFor { main.nav().currentDestination?.id == R.id.shopFragment }
        // The first row opens the shop with id 1.
        assertEquals(1, main.nav().currentBackStackEntry!!.arguments!!.getInt("shop_id"))
        // Each info tab shows its own rows: the Schedule tab the pre-order hours, not the phone of the Contacts tab
        fun tab(title: String) = all(main.supportFragmentManager).filterIsInstance<ShopInfoFragment>()
            .firstOrNull { it.view != null && it.viewModel?.selectedTab == title }?.requireView()?.shownTexts().orEmpty()
        // tab collects the shown texts under the info fragment whose selected tab has that title;
        // both tabs must have rendered before the checks.
        shell.waitFor { "Mon-fri: 08:00 - 22:00" in tab("Schedule") && "+380441111111" in tab("Contacts") }
        // The Contacts phone must not appear under the Schedule tab.
        assertFalse("+380441111111" in tab("Schedule"))
    }

    /**
     * Walks the view tree depth-first and keeps only shown TextViews, so the hidden rows of other
     * tabs are left out.
     */
    private fun View.shownTexts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else listOfNotNull((this as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /**
     * The binding is fetched again after the pick rather than reused, then cast to expose its
     * generated fields.
     */
    private fun filterBy(main: MainActivity, city: String): FragmentShopsBindingImpl {
        main.screen<ShopsFragment>()!!.binding!!.filterButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the tap is debounced by a second
        shell.waitFor { runCatching { compose.onNodeWithText(city).assertExists() }.isSuccess }
        compose.onNodeWithText(city).performClick()
        shell.waitFor { main.screen<ShopsFragment>()?.binding != null }
        return main.screen<ShopsFragment>()!!.binding as FragmentShopsBindingImpl
    }

    @Test
    fun theCityFilterReloadsTheListAndItShowsOnEveryReturn() {
        val main = openList()
        // Lviv's one shop has no hall: listed, as on the map
        val lviv = filterBy(main, "Lviv")
        // Lviv's list holds exactly one shop, read from the adapter's snapshot.
        shell.waitFor { main.screen<ShopsFragment>()!!.shopsAdapter.snapshot().map { it?.name } == listOf("Market in Lviv") }
        // Back from the filter keeps Lviv: the list's view model does not start again to set the home city
        lviv.filterButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        shell.waitFor { runCatching { compose.onNodeWithText("Kyiv").assertExists() }.isSuccess }
        main.onBackPressedDispatcher.onBackPressed()
        shell.waitFor { main.screen<ShopsFragment>()?.isResumed == true }
        // Ten idle passes with short sleeps give any late restart of the view model time to reset
        // the city before it is read.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        // Lviv stays stored as filtered city id 2.
        assertEquals(2, main.screen<ShopsFragment>()!!.viewModel!!.filteredCityId)
        // Odesa has none: the empty stub, and not Lviv's row
        val odesa = filterBy(main, "Odesa")
        // mboundView6 is the binding field that holds the empty stub in this layout.
        shell.waitFor { odesa.mboundView6.root.visibility == View.VISIBLE }
        assertNotEquals(View.VISIBLE, odesa.shopsList.visibility)
        val kyiv = filterBy(main, "Kyiv")
        // Back on Kyiv, there are rows again and the empty stub is no longer visible.
        shell.waitFor { (kyiv.shopsList.adapter?.itemCount ?: 0) >= 1 && kyiv.mboundView6.root.visibility != View.VISIBLE }
    }

    @Test
    fun newResultsStartAtTheTopAfterComingBackFromTheFilter() {
        val main = openList()
        val list = filterBy(main, "All cities").shopsList
        shell.waitFor { main.screen<ShopsFragment>()!!.shopsAdapter.itemCount == 2 }
        // Scrolled far down so the offset is not zero before the reload.
        list.scrollBy(0, 10_000)
        assertNotEquals(0, list.computeVerticalScrollOffset())
        main.screen<ShopsFragment>()!!.shopsAdapter.refresh() // the results, reloaded after the filter, start at the top
        shell.waitFor { list.computeVerticalScrollOffset() == 0 }
    }

    @Test
    fun aFailedLoadShowsTheErrorStub() {
        val main = openList()
        val shops = main.screen<ShopsFragment>()!!
        // With the backend stopped, the refresh below has to fail.
        shell.stub.stop()
        // Set by hand, so the list is in its refreshing state when the failure arrives.
        shops.binding!!.refreshLayout.isRefreshing = true
        shops.shopsAdapter.refresh()
        val binding = shops.binding as FragmentShopsBindingImpl
        // mboundView5 is the binding field that holds the error stub.
        shell.waitFor { binding.mboundView5.root.visibility == View.VISIBLE }
    }
}
