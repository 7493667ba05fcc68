/*
 * Exercises MainActivity's bottom-navigation shell for a user signed up through ShellTestSupport.
 * Each test waits on the shown tab's current destination id, read through currentNavController, as
 * tab switches, back presses, chain prompts and notification extras change it. One test empties
 * the stored chains through citiesDao before launch to make the app ask for a chain.
 */
package ua.com.wl.presentation.screens.main

import android.view.ViewGroup
import androidx.core.os.bundleOf
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.establishments.citiesDao

/** The main shell, started from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Null until the shown tab's controller has a destination, so waitFor simply retries.
     */
    private fun MainActivity.destination() = currentNavController?.value?.currentDestination?.id

    @Test
    fun tabsKeepTheirStacksAndBackReturnsHome() {
        shell.signUp()
        val main = shell.launch()
        val binding = main.binding!!
        shell.waitFor { main.destination() == R.id.homeFragment }
        assertEquals(3, binding.navigationView.menu.size())

        // The card button must also select the card tab in the bottom navigation, as
        // selectedItemId shows.
        binding.cardButton.performClick()
        shell.waitFor { main.destination() == R.id.cardFragment }
        assertEquals(R.id.nav_graph_main_card, binding.navigationView.selectedItemId)
        binding.navigationView.selectedItemId = R.id.nav_graph_main_other
        shell.waitFor { main.destination() == R.id.otherFragment }

        // Back from the Other tab's start screen goes to Home, not to the previously shown Card
        // tab.
        main.onBackPressedDispatcher.onBackPressed()
        shell.waitFor { main.destination() == R.id.homeFragment }
        assertEquals(R.id.nav_graph_main_home, binding.navigationView.selectedItemId)
        // Only Home's host is attached and drawn.
        assertEquals(1, main.findViewById<ViewGroup>(R.id.main_host_fragment)!!.childCount)
    }

    @Test
    fun firstStartWithoutAChainAsksForOne() {
        shell.signUp()
        // Emptying the stored chains after sign-up leaves no chain for the app to find;
        // runBlocking is used because replaceChains suspends.
        runBlocking { shell.citiesDao().replaceChains(emptyList()) }
        val main = shell.launch()
        shell.waitFor { main.destination() == R.id.shopChainSelectorFragment }
    }

    @Test
    fun chainPromptWhileTheCardShowsOpensTheChainsThere() {
        shell.signUp()
        val main = shell.launch()
        main.binding!!.cardButton.performClick()
        shell.waitFor { main.destination() == R.id.cardFragment }
        // The prompt comes once the business info is loaded, which may be after the user has opened the card.
        MainEventObserver(main, 0).onChanged(MainEvent.RequireShop)
        shell.waitFor { main.destination() == R.id.shopChainSelectorFragment }
        main.onBackPressedDispatcher.onBackPressed()
        shell.waitFor { main.destination() == R.id.cardFragment }
    }

    @Test
    fun notificationOpensItsDestination() {
        shell.signUp()
        // The extras travel through AuthActivity into the intent that starts MainActivity, as a
        // tapped notification's would.
        val main = shell.launch(bundleOf("notification_type" to "show_coupon", "coupon_id" to 5))
        shell.waitFor { main.destination() == R.id.couponFragment }
        val entry = main.currentNavController!!.value!!.currentBackStackEntry!!
        assertEquals(5, entry.arguments!!.getInt("coupon_id"))
        // The coupons list lies beneath the coupon, so back from the coupon goes to the list.
        assertEquals(R.id.couponsFragment, main.currentNavController!!.value!!.previousBackStackEntry!!.destination.id)
    }
}
