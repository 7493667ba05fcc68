/*
 * Robolectric tests that start MainActivity through ShellTestSupport and navigate to shop 1 of its
 * stub. They check the shop page's rubrics, the rubric pager's offers, adding to the cart from a
 * rubric and from home, the offer search, a failed shop load and the about-us photo slider. Pagers
 * and lists are measured and laid out by hand inside the polls, so their pages and rows exist
 * before they are read or tapped. Each test ends by stopping the shell's stub.
 */
package ua.com.wl.presentation.screens.offers

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import io.uployal.mashket.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ua.com.wl.dlp.databinding.FragmentSearchOffersBindingImpl
import ua.com.wl.presentation.screens.cart.cart
import ua.com.wl.presentation.screens.establishments.screen
import ua.com.wl.presentation.screens.establishments.start
import ua.com.wl.presentation.screens.image_view.ImagesSliderDialog
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.ShellTestSupport
import ua.com.wl.presentation.screens.main.all
import ua.com.wl.presentation.screens.main.nav
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment
import ua.com.wl.presentation.screens.shop.ShopFragment
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment

/** A shop's rubrics, their offers and the offer search, the ways into the cart, the shop's photos. */
@RunWith(RobolectricTestRunner::class)
class ShopCatalogTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val shell = ShellTestSupport()

    @After
    fun tearDown() = shell.stub.stop()

    private fun MainActivity.destination() = nav().currentDestination?.id

    /** Lays the list out and taps row [position] (or the view [child] of it). */
    private fun RecyclerView.tap(position: Int, child: Int? = null) {
        // A fixed exact size of 1000×3000 gives the list a layout pass, so the row has a view
        // holder; a row outside that area gives null, and the !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 3000)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (child == null) row else (row as ViewGroup).getChildAt(child)).performClick()
    }

    private fun MainActivity.openShop(): ShopFragment {
        nav().navigate(R.id.shop, bundleOf("shop_id" to 1))
        // Ready once both of the shop's rubrics are in the adapter.
        shell.waitFor { screen<ShopFragment>()?.rubricsAdapter?.itemCount == 2 }
        return screen<ShopFragment>()!!
    }

    /** The offers on the rubric's page, once the pager has laid that page out. */
    private fun MainActivity.offersOf(rubric: String): List<String?> {
        // The pager is measured on every poll because it creates its pages only during layout; the
        // wait ends when the page holds exactly one offer.
        shell.waitFor {
            val pager = screen<RubricsFragment>()?.binding?.rubricsPager ?: return@waitFor false
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1000, 2000)
            page(rubric)?.offersAdapter?.itemCount == 1
        }
        // Null items of the paging snapshot map to null names.
        return page(rubric)!!.offersAdapter.snapshot().map { it?.name }
    }

    /** The shown info tab: the pager resumes only its current page. */
    private fun MainActivity.aboutUs() = all(supportFragmentManager).filterIsInstance<ShopInfoFragment>().firstOrNull { it.isResumed }

    /**
     * Only pages with a view count, matched by their "rubric" argument.
     */
    private fun MainActivity.page(rubric: String) = all(supportFragmentManager).filterIsInstance<RubricOffersFragment>()
        .firstOrNull { it.view != null && it.requireArguments().getString("rubric") == rubric }

    /**
     * Opens the rubrics screen straight on shop 1, at the given rubric.
     */
    private fun openRubric(rubric: String) = shell.start().also { it.nav().navigate(R.id.rubrics, bundleOf("shop_id" to 1, "rubric" to rubric)) }

    @Test
    fun shopPageListsItsRubricsAndEachTabShowsItsOffers() {
        val main = shell.start()
        val shop = main.openShop()
        // The stub's shop 1 has Fruit, then Dairy.
        assertEquals(listOf("Fruit", "Dairy"), shop.rubricsAdapter.items)
        // Row 1 is Dairy, so the rubrics screen opens on that tab.
        shop.requireView().requireViewById<RecyclerView>(R.id.rubrics_list).tap(1)
        shell.waitFor { main.destination() == R.id.rubricsFragment }
        assertEquals(listOf("Farm milk"), main.offersOf("Dairy"))
        // Selecting tab 0 switches the pager to Fruit.
        main.screen<RubricsFragment>()!!.binding!!.rubricTabs.getTabAt(0)!!.select()
        assertEquals(listOf("Apples, 1 kg"), main.offersOf("Fruit"))
    }

    @Test
    fun plusPutsTheOfferInTheCartAndTheCartCountOpensIt() {
        val main = openRubric("Dairy")
        main.offersOf("Dairy")
        // Child view 1 of the Farm milk row is the control that adds one to the cart, as addToCart
        // does with count + 1.
        main.page("Dairy")!!.binding!!.recyclerView.tap(0, child = 1)
        val rubrics = main.screen<RubricsFragment>()!!.binding!!
        // The count bar shows once the cart holds one item.
        shell.waitFor { rubrics.motionLayout.visibility == View.VISIBLE && rubrics.cartCountText.text.toString() == "1" }
        // The backend cart for shop 1 now holds one Farm milk.
        assertEquals(1, runBlocking { shell.cart().getCart(1) }.getOrNull()!!.items.single { it.offer.name == "Farm milk" }.count)
        rubrics.motionLayout.performClick()
        shell.waitFor { main.destination() == R.id.cartFragment }
        assertEquals(1, main.nav().currentBackStackEntry!!.arguments!!.getInt("shop_id"))
    }

    @Test
    fun rubricsTellWhenTheShopCannotBeLoaded() {
        val main = shell.start()
        // The stub stops before the rubrics screen asks for the shop, so that request fails and
        // the toast shows.
        shell.stub.stop()
        main.nav().navigate(R.id.rubrics, bundleOf("shop_id" to 1, "rubric" to "Fruit"))
        shell.waitFor { !ShadowToast.getTextOfLatestToast().isNullOrBlank() }
    }

    @Test
    fun searchFindsTheShopsOffersByName() {
        val main = openRubric("Fruit")
        shell.waitFor { main.screen<RubricsFragment>()?.isResumed == true }
        // The search item in the activity's toolbar opens the offer search for this shop.
        main.binding!!.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        shell.waitFor { main.screen<SearchOffersFragment>()?.isResumed == true }
        val search = main.screen<SearchOffersFragment>()!!
        val binding = search.binding as FragmentSearchOffersBindingImpl
        // Before any query, the search hint is shown.
        assertEquals(View.VISIBLE, binding.searchOffersStub.root.visibility)
        // Triggered again on the search screen, before its SearchView is used as the query field.
        main.binding!!.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
        val field = main.binding!!.toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        field.setQuery("milk", false)
        shell.waitFor { search.offersAdapter.snapshot().map { it?.name } == listOf("Farm milk") }
        field.setQuery("zzz", false)
        // A query with no match shows the empty-result view.
        shell.waitFor { search.offersAdapter.itemCount == 0 && binding.emptySearchStub.root.visibility == View.VISIBLE }
        // A cleared query brings the hint back
        field.setQuery("", false)
        shell.waitFor { binding.searchOffersStub.root.visibility == View.VISIBLE && binding.emptySearchStub.root.visibility != View.VISIBLE }
    }

    @Test
    fun homeCartBarOpensTheCartOfTheHomeShop() {
        shell.signUp()
        // Puts one of offer 2 in shop 1's cart on the backend before the app starts, since
        // setCount takes shop, offer and count.
        runBlocking { shell.cart().setCount(1, 2, 1) }
        val main = shell.launch()
        // waitFor needs a Boolean, so the Compose assertion is wrapped in runCatching.
        shell.waitFor { runCatching { compose.onNodeWithText("Cart").assertExists() }.isSuccess }
        compose.onNodeWithText("Cart").performClick()
        shell.waitFor { main.destination() == R.id.cartFragment }
        assertEquals(1, main.nav().currentBackStackEntry!!.arguments!!.getInt("shop_id"))
    }

    @Test
    fun aboutUsPhotoOpensTheSliderThereAndBackClosesItWithThatPosition() {
        val main = shell.start()
        val shop = main.openShop().binding!!
        shop.tabLayout.getTabAt(shop.tabLayout.tabCount - 1)!!.select() // about us
        shell.waitFor {
            // Measured on each poll so the info pager lays out its current page.
            shop.infoViewPager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            shop.infoViewPager.layout(0, 0, 1000, 2000)
            main.aboutUs()?.binding?.photosList?.adapter?.itemCount == 2
        }
        // Tapping the second photo opens the slider at position 1, with both photo URLs.
        main.aboutUs()!!.binding!!.photosList.tap(1)
        shell.waitFor { main.destination() == R.id.imagesSliderDialog }
        assertEquals(1, main.nav().currentBackStackEntry!!.arguments!!.getInt("position"))
        assertEquals(2, main.nav().currentBackStackEntry!!.arguments!!.getStringArray("image_urls")!!.size)

        // System Back goes to the slider's own window
        val slider = main.screen<ImagesSliderDialog>()!!.requireDialog()
        // A dialog acts on Back only when the key goes up after being tracked from its down event,
        // so both events are sent.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { slider.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        shell.waitFor { main.destination() == R.id.shopFragment }
        // The slider left its position in the shop entry's saved state.
        assertEquals(1, main.nav().currentBackStackEntry!!.savedStateHandle.get<Int>("position"))
        // The slider's back handling went with it: back now leaves the shop page
        main.onBackPressedDispatcher.onBackPressed()
        shell.waitFor { main.destination() == R.id.homeFragment }
    }
}
