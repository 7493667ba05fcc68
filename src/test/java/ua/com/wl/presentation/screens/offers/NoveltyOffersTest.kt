/*
 * Opens the novelty offers list from the shown tab's controller, waits for its paged adapter to
 * hold both novelties the BackendStub serves, checks their order, and taps the second row to reach
 * its offer screen.
 */
package ua.com.wl.presentation.screens.offers

import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.offer.OfferFragment
import ua.com.wl.presentation.screens.offer.current
import ua.com.wl.presentation.screens.offer.recyclerViews
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment

/** The novelty offers list, from the launcher as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class NoveltyOffersTest {
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    @Test
    fun noveltiesListAndOpenOne() {
        shell.signUp()
        val main = shell.launch()
        // The tab's host must exist before its controller can navigate.
        shell.waitFor { main.current() != null }
        main.currentNavController!!.value!!.navigate(R.id.noveltyOffers)
        shell.waitFor { (main.current() as? NoveltyOffersFragment)?.offersAdapter?.itemCount == 2 }
        assertEquals(listOf("Farm milk", "Cappuccino"), (main.current() as NoveltyOffersFragment).offersAdapter.snapshot().map { it!!.name })
        main.current()!!.requireView().recyclerViews().first().getChildAt(1).performClick()
        shell.waitFor { main.current() is OfferFragment }
        // The second row, Cappuccino, must open the offer screen with offer_id 3.
        assertEquals(3, main.current()!!.requireArguments().getInt("offer_id"))
    }
}
