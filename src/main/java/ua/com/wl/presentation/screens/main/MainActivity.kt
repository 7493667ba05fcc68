/*
 * Runs the app's main shell. onCreate builds the view model and binding, makes the toolbar the
 * action bar, and sets up the bottom bar with one navigation graph per tab. On a fresh start it
 * asks the view model to check the city and shop and routes any notification in the intent.
 * ToolbarCallbacks watches every resumed fragment, nested ones too, to apply its toolbar content
 * and show or hide the bottom bar. A notification arriving while the activity lives comes through
 * onNewIntent, which switches to the home tab before routing.
 */
package ua.com.wl.presentation.screens.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.selectItem
import ua.com.wl.core.extensions.navigation.setupWithNavController
import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.databinding.ActivityMainBinding
import ua.com.wl.dlp.BR
import ua.com.wl.dlp.core.update.UpdateManager
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared

/**
 * The main shell: one navigation graph per bottom tab, the card button in the middle, the toolbar
 * of the shown screen and the routing of a notification that opened the app.
 */
@Injectable
class MainActivity : BaseActivity(), HasAndroidInjector, Navigable {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var updateManager: UpdateManager

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** The live controller of the shown tab. */
    var currentNavController: LiveData<NavController?>? = null
        private set

    var binding: ActivityMainBinding? = null
        private set

    /** The shown screen's own toolbar menu, one provider among those the screens add. */
    private var contentMenu: MenuProvider? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so it survives recreation.
        val viewModel = ViewModelProvider(this, viewModelFactory)[MainActivityVM::class.java]
        binding = DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main).also {
            it.lifecycleOwner = this
            it.setVariable(BR.viewModel, viewModel)
            // As the action bar the toolbar holds the screens' menu providers (the search fields).
            setSupportActionBar(it.toolbar)
            // The card button selects the card tab's item, the same as tapping it in the bar.
            it.cardButton.setOnClickListener { _ -> it.navigationView.selectItem(R.id.nav_graph_main_card) }
        }
        lifecycle.addObserver(NetworkHelper(this))
        lifecycle.addObserver(updateManager)
        // true registers for child fragment managers as well, so screens inside the tabs'
        // NavHostFragments are seen.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ToolbarCallbacks(), true)
        setupBottomNavigation(savedInstanceState)
        viewModel.requireShop.observe(this, MainEventObserver(this, 0))
        viewModel.requireCity.observe(this, MainEventObserver(this, 1))
        // Only on a fresh start. After recreation, neither the check nor the notification route
        // runs again.
        if (savedInstanceState == null) {
            viewModel.checkCityAndShop()
            route(intent)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupTabs()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new notification from now on.
        setIntent(intent)
        // The home tab is selected first, so routing starts from the home tab.
        binding?.navigationView?.selectItem(R.id.nav_graph_main_home)
        route(intent)
    }

    private fun setupBottomNavigation(savedInstanceState: Bundle?) {
        val navigationView = binding?.navigationView ?: return
        // Items are added only when the menu is empty, so running this again never doubles the
        // tabs.
        if (navigationView.menu.size() == 0) {
            navigationView.menu.add(0, R.id.nav_graph_main_home, 0, R.string.TAB_HOME)
            navigationView.menu.add(0, R.id.nav_graph_main_card, 1, R.string.TAB_CARD)
            navigationView.menu.add(0, R.id.nav_graph_main_other, 2, R.string.TAB_OTHER)
        }
        // A recreated activity shows its tab once the bar's saved selection is back (onRestoreInstanceState).
        if (savedInstanceState == null) setupTabs()
    }

    private fun setupTabs() {
        val navigationView = binding?.navigationView ?: return
        // The graph list follows the order of the menu items added above: home, card, other.
        currentNavController = navigationView.setupWithNavController(
            listOf(R.navigation.nav_graph_main_home, R.navigation.nav_graph_main_card, R.navigation.nav_graph_main_other),
            supportFragmentManager
        )
    }

    /** Opens the destinations of the notification that started this activity, once. */
    private fun route(intent: Intent?) {
        // An intent without extras or without a notification type opens nothing.
        val extras = intent?.extras ?: return
        val type = extras.getString(EXTRA_NOTIFICATION_TYPE) ?: return
        // Null before setupTabs has run, in which case nothing is routed.
        val controller = currentNavController ?: return
        // A new observer is added on each call and bound to this activity's lifecycle.
        controller.observe(
            this,
            MainRouterObserver(MainRouteLambda(type, extras, extras.getString(EXTRA_CLICK_ACTION), controller, this))
        )
    }

    /** Each shown screen brings its toolbar; screens that are Navigabless hide the bottom bar. */
    private inner class ToolbarCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
            val binding = binding ?: return
            // Only Toolbared screens change the toolbar. Others leave the previous screen's
            // toolbar in place.
            if (fragment is Toolbared) binding.toolbar.show(fragment.getToolbarContent())
            // Host and dialog fragments are skipped, so the screen under them decides the bottom
            // bar's visibility.
            if (fragment !is androidx.navigation.fragment.NavHostFragment && fragment !is androidx.fragment.app.DialogFragment) {
                binding.navigationCoordinator.visibility = if (fragment is Navigabless) View.GONE else View.VISIBLE
            }
        }
    }

    private fun Toolbar.show(content: ToolbarContent) {
        // Each part of the content is a lambda read now. A null lambda clears the title, logo or
        // icon.
        title = content.title?.invoke()
        logo = content.logo?.invoke()?.let { AppCompatResources.getDrawable(context, it) }
        navigationIcon = content.navigationIcon?.invoke()?.let { AppCompatResources.getDrawable(context, it) }
        setNavigationOnClickListener { content.onNavigationClick?.invoke() }
        // The previous screen's provider is removed before the new one is added, so only one
        // screen's menu shows at a time.
        contentMenu?.let(this@MainActivity::removeMenuProvider)
        contentMenu = object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                content.menu?.invoke()?.let { menuInflater.inflate(it, menu) }
            }

            // Returns false when the content has no handler, so the item is reported as not
            // handled.
            override fun onMenuItemSelected(menuItem: MenuItem) = content.onMenuItemClick?.invoke(menuItem) ?: false
        }.also(this@MainActivity::addMenuProvider)
    }

    companion object {
        const val EXTRA_NOTIFICATION_TYPE = "notification_type"
        const val EXTRA_CLICK_ACTION = "click_action"
    }
}
