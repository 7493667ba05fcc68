package ua.com.wl.presentation.screens.establishments

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.city_selector.CitySelectorFragment
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.shop_chain_selector.ShopChainSelectorFragment
import ua.com.wl.presentation.screens.shop_chain_selector.search_shop.SearchShopFragment

/** J15 and J17: the city selector and the shop chain selector (with its shop search), from the launcher. */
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
        shell.waitFor { main.screen<CitySelectorFragment>() != null }
        compose.onNodeWithText("Lviv").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        assertEquals(2, runBlocking { shell.citiesDao().getNativeCity()?.id })
    }

    @Test
    fun choosingAChainMakesItCurrentAndGoesHome() {
        val main = shell.start()
        main.nav().navigate(R.id.action_global_select_shop)
        shell.waitFor { main.screen<ShopChainSelectorFragment>() != null }
        compose.onNodeWithText("Corner Cafe").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        assertEquals(2, runBlocking { shell.citiesDao().getCurrentChain()?.takeIf { it.isCurrent }?.id })
    }

    @Test
    fun searchFindsAShopAndOpensIt() {
        val main = shell.start()
        main.nav().navigate(R.id.action_global_select_shop)
        shell.waitFor { main.screen<ShopChainSelectorFragment>() != null }
        compose.onNodeWithText(main.getString(R.string.ESTABLISHMENTS_SEARCH_PLACEHOLDER)).performClick()
        shell.waitFor { main.screen<SearchShopFragment>() != null }
        main.screen<SearchShopFragment>()!!.viewModel!!.searchQuery.value = "Podil"
        shell.waitFor { runCatching { compose.onNodeWithText("Cafe on Podil").assertExists() }.isSuccess }
        compose.onNodeWithText("Cafe on Podil").performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.shopFragment }
        assertEquals(2, main.nav().currentBackStackEntry!!.arguments!!.getInt("shop_id"))
    }
}
