/*
 * Checks the loyalty card screen for a signed-up user: from home, the card button opens
 * CardFragment, whose generated binding is read directly. The test confirms that the barcode
 * bitmap is drawn, that the balance is loaded as zero and that refreshing has ended. A tap on the
 * card then swaps the balance button for the balance text.
 */
package ua.com.wl.presentation.screens.card

import android.graphics.drawable.BitmapDrawable
import android.view.View
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.databinding.FragmentCardBindingImpl
import ua.com.wl.presentation.screens.establishments.screen
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** The loyalty card behind the card button, as a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class CardTest {
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    @Test
    fun cardShowsTheCodeAndBalanceAndATapSwitchesTheBalanceView() {
        shell.signUp()
        val main = shell.launch()
        // The card button is pressed only once home is the current destination.
        shell.waitFor { main.currentNavController?.value?.currentDestination?.id == R.id.homeFragment }
        main.binding!!.cardButton.performClick()
        shell.waitFor { main.screen<CardFragment>()?.binding != null }
        // The cast to the Impl class exposes the layout's views as binding fields.
        val card = main.screen<CardFragment>()!!.binding as FragmentCardBindingImpl
        // All three must hold in the same pass: the barcode drawn, the balance shown as 0, and no
        // refresh still running.
        shell.waitFor { card.barcodeImage.drawable != null && card.balanceButton.text.toString() == "0" && !card.swipeRefreshLayout.isRefreshing }
        // The code is drawn across the card, not at the placeholder's 48 px
        assertTrue((card.barcodeImage.drawable as BitmapDrawable).bitmap.width > 150)
        card.cardLayout.performClick()
        shell.waitFor { card.balanceText.visibility == View.VISIBLE && card.balanceButton.visibility == View.GONE }
    }
}
