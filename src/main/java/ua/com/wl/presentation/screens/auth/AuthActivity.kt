/*
 * Hosts the authentication flow: onCreate styles the system bars, registers a fragment watcher
 * that repaints the window background, and then loads the auth navigation graph into the layout's
 * NavHostFragment. The graph gets one argument, skip_splash, read from the launching intent's
 * extras. Fragments obtain their Dagger injector through androidInjector(), which returns the
 * injected dispatching injector.
 */
package ua.com.wl.presentation.screens.auth

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.uployal.mashket.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.activity.BaseActivity
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.android.colorDrawable
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.utils.setStatusBarTransparent

@Injectable
class AuthActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
        setStatusBarTransparent(this)
        window.navigationBarColor = getColorCompat(
            R.color.color_background_primary
        )
        // Passing true makes the callbacks recursive, so fragments nested inside the
        // NavHostFragment are reported too, not just its direct children.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(
                    fm: FragmentManager,
                    fragment: Fragment
                ) {
                    // The host and the two sign screens are skipped, so they keep whatever
                    // background the window already has; nothing here resets it, so once any other
                    // screen starts, the primary colour stays.
                    if (fragment !is NavHostFragment
                        && fragment !is AuthenticationFragment
                        && fragment !is SignInFragment) {
                        window?.setBackgroundDrawable(
                            colorDrawable(
                                fragment.requireContext(),
                                R.color.color_background_primary
                            )
                        )
                    }
                }
            }, true
        )
        // The FragmentContainerView's NavHostFragment holds the controller; the activity lookup
        // finds none this early in onCreate.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Missing extras or a missing key both give false; for example, extras holding
        // skip_splash=true give true, and the key is then removed from that bundle.
        val skipSplash = intent.extras
            ?.takeIf { it.containsKey("skip_splash") }
            ?.run {
                val result = getBoolean("skip_splash")
                remove("skip_splash")
                result
            } ?: false
        val args = bundleOf("skip_splash" to skipSplash)
        // setGraph with args both inflates the graph and hands skip_splash to its start
        // destination, so it needs the controller found above.
        navController.setGraph(R.navigation.nav_graph_auth, args)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
