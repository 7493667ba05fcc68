package ua.com.wl.presentation.screens.establishments

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragment
import ua.com.wl.presentation.screens.shop_chain_selector.map.ShopMapFragmentVM
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment

/** J15 and J17: the city selector and the shop chain selector (with its shop search and map), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CityAndChainTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    @Test
    fun chosenCityIsStoredAndShownAsOwn() {
        val main = shell.start()
        main.nav().navigate(R.id.city, bundleOf("only_select_city" to true))
        shell.waitFor { runCatching { compose.onNodeWithText("Lviv").assertExists() }.isSuccess }
        compose.onNodeWithText("Lviv").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        assertEquals(2, runBlocking { shell.citiesDao().getNativeCity()?.id })
    }

    @Test
    fun choosingAChainMakesItCurrentAndGoesHome() {
        val main = shell.start()
        main.nav().navigate(R.id.action_global_select_shop)
        shell.waitFor { runCatching { compose.onNodeWithText("Corner Cafe").assertExists() }.isSuccess }
        compose.onNodeWithText("Corner Cafe").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        assertEquals(2, runBlocking { shell.citiesDao().getCurrentChain()?.takeIf { it.isCurrent }?.id })
    }

    private fun search(query: String, shop: String): MainActivity {
        val main = shell.start()
        main.nav().navigate(R.id.action_global_select_shop)
        shell.waitFor { main.screen<ShopChainSelectorFragment>() != null }
        compose.onNodeWithText(main.getString(R.string.ESTABLISHMENTS_SEARCH_PLACEHOLDER)).performClick()
        shell.waitFor { main.screen<SearchShopFragment>() != null }
        main.screen<SearchShopFragment>()!!.viewModel!!.searchQuery.value = query
        // Until the query applies, the list shows every shop near the user.
        shell.waitFor {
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
        assertEquals(2, main.nav().currentBackStackEntry!!.arguments!!.getInt("shop_id"))
    }

    @Test
    fun routeOpensTheMapWithTheShopSelected() {
        val main = search("Khreshchatyk", "Market on Khreshchatyk")
        compose.onNodeWithText(main.getString(R.string.ROUTE)).performClick()
        // The map sheet is checked through its view model: the map view keeps Compose from ever idling here.
        shell.waitFor {
            main.screen<ShopMapFragment>()?.let { ViewModelProvider(it)[ShopMapFragmentVM::class.java].selectedShop.value?.id } == 1
        }
    }
}
