/*
 * Exercises the city selector and the shop chain selector, with its shop search and map, each test
 * starting the app through shell.start and navigating by id. shows turns the throwing assertExists
 * into a boolean, and toolbarSearch finds the toolbar search field once the menu item is expanded.
 * Results are checked on screen and in storage: the cities DAO for the native city and the current
 * chain, the consumer DAO for the profile's city. search is shared by the three search tests and
 * returns once the query has narrowed the list to one routable shop.
 */
package ua.com.wl.presentation.screens.establishments

import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.uployal.mashket.R
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.MainActivityVM
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragmentVM
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment

/** The city selector and the shop chain selector (with its shop search and map), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CityAndChainTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * runCatching turns a missing node's assertion failure into false, so the check can be polled.
     */
    private fun shows(text: String) = runCatching { compose.onNodeWithText(text).assertExists() }.isSuccess

    /** The search field that the screen's menu provider puts in the toolbar, once it is expanded. */
    private fun MainActivity.toolbarSearch(): EditText? =
        binding!!.toolbar.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.takeIf { it.isShown }

    @Test
    fun toolbarSearchNarrowsTheCitiesAndTheChosenOneIsStoredAsOwn() {
        val main = shell.start()
        // With only_select_city set, a pick is expected to lead home, while the Other path below
        // goes on to the chain selector.
        main.nav().navigate(R.id.city, bundleOf("only_select_city" to true))
        // The menu must hold the search item before that item can be triggered.
        shell.waitFor { shows("Kyiv") && main.binding!!.toolbar.menu.findItem(R.id.action_search) != null }
        main.binding!!.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        shell.waitFor { main.toolbarSearch() != null }
        // The query Lv keeps Lviv and drops Kyiv.
        main.toolbarSearch()!!.setText("Lv")
        shell.waitFor { !shows("Kyiv") && shows("Lviv") }
        compose.onNodeWithText("Lviv").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        // The chosen city is stored as the native one, with id 2.
        assertEquals(2, runBlocking { shell.citiesDao().getNativeCity()?.id })
    }

    @Test
    fun cityFromOtherWithoutAChainGoesOnToTheChainsAndOtherShowsTheNewCity() {
        val main = shell.start()
        // Once the start's check has found the chosen chain, the chain is gone.
        shell.waitFor { ViewModelProvider(main)[MainActivityVM::class.java].viewModelScope.coroutineContext.job.children.none() }
        // With no chains stored, picking a city has to lead on to the chain selector.
        runBlocking { shell.citiesDao().replaceChains(emptyList()) }
        main.binding!!.navigationView.selectedItemId = R.id.nav_graph_main_other
        shell.waitFor { shows("Kyiv") }
        // The city row is found by the text of the CITY string resource.
        compose.onNodeWithText(main.getString(R.string.CITY)).performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.citySelectorFragment && shows("Lviv") }
        compose.onNodeWithText("Lviv").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.shopChainSelectorFragment && shows("Corner Cafe") }
        compose.onNodeWithText("Corner Cafe").performClick()
        // Other shows the profile's city, as the backend now has it.
        shell.waitFor { main.nav().currentDestination?.id == R.id.otherFragment && shows("Lviv") }
        // Read from the database that a new DataModule opens: the profile now holds city 2.
        assertEquals(2, runBlocking { DataModule("").uployalDatabase(shell.app).consumerDao().getProfile()?.cityId })
    }

    @Test
    fun choosingAChainMakesItCurrentAndGoesHome() {
        val main = shell.start()
        main.nav().navigate(R.id.action_global_select_shop)
        shell.waitFor { runCatching { compose.onNodeWithText("Corner Cafe").assertExists() }.isSuccess }
        compose.onNodeWithText("Corner Cafe").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        // takeIf isCurrent makes the assertion fail unless the stored chain is flagged current,
        // not merely stored.
        assertEquals(2, runBlocking { shell.citiesDao().getCurrentChain()?.takeIf { it.isCurrent }?.id })
    }

    /**
     * Opens the shop search from the chain selector and types query, then returns once shop is
     * shown alongside a single ROUTE button.
     */
    private fun search(query: String, shop: String): MainActivity {
        val main = shell.start()
        main.nav().navigate(R.id.action_global_select_shop)
        shell.waitFor { main.screen<ShopChainSelectorFragment>() != null }
        // The search is opened by tapping the placeholder text of the chain selector.
        compose.onNodeWithText(main.getString(R.string.ESTABLISHMENTS_SEARCH_PLACEHOLDER)).performClick()
        shell.waitFor { main.screen<SearchShopFragment>() != null }
        shell.waitFor { main.toolbarSearch() != null }
        main.toolbarSearch()!!.setText(query)
        // Until the query applies, the list shows every shop near the user.
        shell.waitFor {
            // One ROUTE per listed shop, so a count of one means the query has taken effect.
            runCatching { compose.onNodeWithText(shop).assertExists() }.isSuccess &&
                compose.onAllNodesWithText(main.getString(R.string.ROUTE)).fetchSemanticsNodes().size == 1
        }
        return main
    }

    @Test
    fun searchFindsAShopAndOpensIt() {
        val main = search("Podil", "Cafe on Podil")
        compose.onNodeWithText("Cafe on Podil").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.shopFragment }
        // The search row passes shop_id 2 to the shop screen.
        assertEquals(2, main.nav().currentBackStackEntry!!.arguments!!.getInt("shop_id"))
        // Back returns to the search, which stays
        main.onBackPressedDispatcher.onBackPressed()
        shell.waitFor { main.screen<SearchShopFragment>()?.isResumed == true }
        // An extra idle pass runs any pending navigation, so the check below would catch a later
        // move away from the search.
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.searchShopFragment, main.nav().currentDestination?.id)
    }

    @Test
    fun searchWithNoMatchShowsTheEmptyStubAlone() {
        val main = search("Podil", "Cafe on Podil")
        // The same field takes a new query; a query matching nothing replaces the rows with the
        // NOT_FOUND text.
        main.toolbarSearch()!!.setText("zzz")
        shell.waitFor { shows(main.getString(R.string.NOT_FOUND)) }
        // No ROUTE buttons remain, so no rows from the earlier match are left beside the not-found
        // text.
        assertEquals(0, compose.onAllNodesWithText(main.getString(R.string.ROUTE)).fetchSemanticsNodes().size)
    }

    @Test
    fun routeOpensTheMapWithTheShopSelected() {
        val main = search("Khreshchatyk", "Market on Khreshchatyk")
        compose.onNodeWithText(main.getString(R.string.ROUTE)).performClick()
        // The map sheet is checked through its view model: the map view keeps Compose from ever idling here.
        shell.waitFor {
            // The selected shop is id 1, the one that matched the query.
            main.screen<ShopMapFragment>()?.let { ViewModelProvider(it)[ShopMapFragmentVM::class.java].selectedShop.value?.id } == 1
        }
    }
}
