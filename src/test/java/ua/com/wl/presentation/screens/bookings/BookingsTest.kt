/*
 * Drives a signed-up user through the bookings flow: from the Other tab it opens an empty
 * reservations list, books a table through BookFragment, checks the BookingFragment detail, then
 * finds the new booking as a row in the list. Compose entries are reached through the empty
 * compose rule, and view-based screens through find and the v helper. Each step waits on
 * shell.waitFor before the next one acts. shell.stub is stopped after each test.
 */
package ua.com.wl.presentation.screens.bookings

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.bookings.book.BookFragment
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment
import ua.com.wl.presentation.screens.cart.find
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport

/** From the other hub, an empty bookings list, a table booked, its detail, then the list shows it. */
@RunWith(RobolectricTestRunner::class)
class BookingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Taps the Compose entry, which must already be on screen, then waits until a BookingsFragment
     * is resumed; the !! on the return relies on that wait.
     */
    private fun MainActivity.openBookings(): BookingsFragment {
        compose.onNodeWithText("My reservations").performScrollTo().performClick()
        shell.waitFor { find<BookingsFragment>()?.isResumed == true }
        return find<BookingsFragment>()!!
    }

    /**
     * The !! makes a missing id fail at the lookup itself rather than later as a null dereference.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * Only valid while a BookFragment is added; otherwise the !! or requireView throws.
     */
    private fun MainActivity.text(id: Int) = find<BookFragment>()!!.requireView().v<TextView>(id)

    @Test
    fun booksTableAndListsIt() {
        shell.signUp()
        val main = shell.launch()
        // Selecting Other in the bottom navigation is what puts the reservations entry on screen;
        // the wait polls assertExists through runCatching because a missing node throws.
        main.binding!!.navigationView.selectedItemId = R.id.nav_graph_main_other
        shell.waitFor { runCatching { compose.onNodeWithText("My reservations").assertExists() }.isSuccess }
        var list = main.openBookings().requireView()
        // A new user has no bookings yet, so the empty stub must be visible.
        shell.waitFor { list.v<View>(R.id.stub_empty_bookings).visibility == View.VISIBLE }

        list.v<View>(R.id.book_button).performClick()
        shell.waitFor { main.find<BookFragment>()?.isResumed == true }
        // The form is filled only after the shop spinner holds its two entries, so the booking is
        // not sent before the shops have loaded.
        shell.waitFor { main.find<BookFragment>()!!.requireView().v<android.widget.Spinner>(R.id.shop_spinner).count == 2 }
        // Zero persons is rejected with an error text, and the same form stays open for the
        // corrected value below.
        main.text(R.id.persons_field).text = "0"
        main.text(R.id.book_button).performClick()
        shell.waitFor { main.text(R.id.error_text).text.toString() == "Persons count invalid" }
        main.text(R.id.persons_field).text = "3"
        main.text(R.id.book_button).performClick()
        shell.waitFor { main.find<BookingFragment>()?.isResumed == true }
        // A lambda, so the view is looked up again on every call instead of holding a stale
        // TextView.
        val detail = { main.find<BookingFragment>()!!.requireView().v<TextView>(R.id.booking_text).text.toString() }
        shell.waitFor { detail().startsWith("Reservation #1") }
        // The message argument prints the whole detail text if its ending, the time and then the
        // persons count, differs.
        assertTrue(detail(), detail().endsWith("19:00\nPersons: 3"))

        // Back after booking skips the form and the list, to the start of the tab
        main.onBackPressedDispatcher.onBackPressed()
        shell.waitFor { main.currentNavController?.value?.currentDestination?.id == R.id.otherFragment }
        // The list is fetched again, because openBookings returns whichever BookingsFragment is
        // shown now.
        list = main.openBookings().requireView()
        val rows = list.v<RecyclerView>(R.id.recycler_view)
        // Exactly one row, the booking just made, which also hides the empty stub.
        shell.waitFor { rows.childCount == 1 }
        assertEquals(View.GONE, list.v<View>(R.id.stub_empty_bookings).visibility)
        assertEquals("19:00", rows.getChildAt(0).v<TextView>(R.id.text_time).text.toString())
        // Tapping the row opens the same reservation detail again.
        rows.getChildAt(0).performClick()
        shell.waitFor { main.find<BookingFragment>()?.isResumed == true }
        shell.waitFor { detail().startsWith("Reservation #1") }
    }
}
