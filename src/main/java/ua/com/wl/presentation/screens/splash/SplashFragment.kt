/*
 * Chooses where the app starts once the splash view exists. The work runs in the view lifecycle's
 * scope, so leaving the screen before the pause ends cancels it and no navigation happens. A
 * signed-in user gets a new MainActivity carrying this activity's intent extras, and this activity
 * is finished. Anyone else goes to onboarding or to authentication, depending on the
 * "show_onboarding" preference, which counts as true when it is unset.
 */
package ua.com.wl.presentation.screens.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import io.uployal.mashket.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.presentation.screens.main.MainActivity

/**
 * Start destination of the auth graph: after a short pause (none with `skip_splash`) a signed-in
 * user goes on to MainActivity, a first run to onboarding, anyone else to authentication.
 */
@Injectable
class SplashFragment : BaseFragment() {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var authInteractor: AuthInteractor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle and a missing key both give false, so the pause happens by
        // default.
        val skipSplash = arguments?.getBoolean("skip_splash") ?: false
        viewLifecycleOwner.lifecycleScope.launch {
            if (!skipSplash) delay(SPLASH_MILLIS)
            when {
                authInteractor.isSignedIn() -> {
                    val activity = requireActivity()
                    // The extras are passed on so whatever opened the app reaches MainActivity.
                    // When there are none, an empty bundle is added instead.
                    startActivity(Intent(activity, MainActivity::class.java).putExtras(activity.intent.extras ?: Bundle()))
                    activity.finish()
                }
                // The splash leaves the back stack, so Back does not come here again.
                else -> findNavController().navigate(
                    if (appPreferences.sharedPreferences.getBoolean("show_onboarding", true)) R.id.onboarding
                    else R.id.authentication,
                    null,
                    navOptions { popUpTo(R.id.splashFragment) { inclusive = true } }
                )
            }
        }
    }

    companion object {
        /**
         * The pause, in milliseconds, before a destination is chosen.
         */
        const val SPLASH_MILLIS = 1000L
    }
}
