/*
 * Follows a signed-up user from home to the coupons list, into the first coupon's detail and on to
 * its barcode dialog, then back again. The shown screen is read as the primary navigation child of
 * the activity's primary fragment. The barcode dialog is found among that host's child fragments.
 * The list must show its two coupons both before and after the round trip.
 */
package ua.com.wl.presentation.screens.coupons

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.presentation.screens.coupon.CouponFragment
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.nav

/** Coupons list → coupon detail → full-screen coupon barcode, from the launcher. */
@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    /**
     * Two levels: the activity's primary navigation fragment, then its own primary child, which is
     * the shown destination.
     */
    private fun MainActivity.fragment() = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment

    @Test
    fun listThenDetailThenBarcode() {
        shell.signUp()
        val main = shell.launch()
        shell.waitFor { main.nav().currentDestination?.id == R.id.homeFragment }
        main.nav().navigate(R.id.coupons)
        lateinit var list: RecyclerView
        // Captures the RecyclerView through also while polling, once its adapter holds two
        // coupons.
        shell.waitFor { (main.fragment() as? CouponsFragment)?.binding?.recyclerView?.also { list = it }?.adapter?.itemCount == 2 }
        // Measured and laid out by hand to 480 by 800, so the first row gets bound and the view
        // holder lookup below is not null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        shell.waitFor { (main.fragment() as? CouponFragment)?.viewModel?.coupon?.value != null }
        val coupon = main.fragment() as CouponFragment
        // Tapping the first row passes coupon_id 1 in the back-stack entry's arguments.
        assertEquals(1, main.nav().currentBackStackEntry!!.arguments!!.getInt("coupon_id"))
        shell.waitFor { coupon.binding!!.titleView.text.toString() == "Coffee for free" }
        coupon.binding!!.barcodeButton.performClick()
        shell.waitFor { main.nav().currentDestination?.id == R.id.couponBarcodeDialog }
        // The dialog's text must equal the barcode of the loaded coupon.
        val code = coupon.viewModel!!.coupon.value!!.barcode!!
        val host = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        shell.waitFor { host.fragments.filterIsInstance<CouponBarcodeDialog>().firstOrNull()?.view?.findViewById<TextView>(R.id.barcode_text_view)?.text?.toString() == code }

        // Back from the coupon finds the list as it was
        // System Back goes to the code's own window first
        val dialog = host.fragments.filterIsInstance<CouponBarcodeDialog>().first().requireDialog()
        // A DOWN and then an UP Back key are sent to the dialog window, which closes it and
        // returns to the coupon destination.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        shell.waitFor { main.nav().currentDestination?.id == R.id.couponFragment }
        main.onBackPressedDispatcher.onBackPressed()
        // takeIf isResumed requires that the list is the live screen again, not an instance still
        // being torn down.
        shell.waitFor { (main.fragment() as? CouponsFragment)?.takeIf { it.isResumed }?.binding?.recyclerView?.adapter?.itemCount == 2 }
    }
}
