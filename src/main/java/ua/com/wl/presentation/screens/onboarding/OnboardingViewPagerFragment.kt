/*
 * Hosts a five-page onboarding pager whose fourth page depends on the configured template, with
 * tab dots bound to the pager and a Next button whose label and icon follow the selected page.
 * Permission answers come back through the launcher into onLocationPermissionsGranted, which
 * records a granted location, clears stored flags, and either moves the pager on or finishes
 * onboarding. Finishing tracks an analytics event and navigates from the onboarding destination to
 * authentication. The injected fields must be set before onCreateView runs, because it reads
 * analytics and configurator straight away.
 */
package ua.com.wl.presentation.screens.onboarding

import javax.inject.Inject
import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.OnboardingClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayoutMediator
import io.uployal.mashket.R
import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getNavControllerForDestination
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.core.android.preferences.BasePreferences.Companion.resetBoolean
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBinding

@Injectable
class OnboardingViewPagerFragment : BaseFragment() {

    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var configurator: Configurator
    @Inject
    lateinit var appPreferences: AppPreferences

    private lateinit var binding: FragmentOnboardingViewPagerBinding
    /**
     * Assigned only in onCreateView, so reading it before the view is created throws.
     */
    lateinit var viewPager2: ViewPager2

    /**
     * Only ever set to true here; it decides whether the map page shows the plain Next label or
     * the location prompt.
     */
    private var locationEnabled = false
    /**
     * Registered as a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires.
     */
    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onLocationPermissionsGranted(it)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingViewPagerBinding.inflate(inflater, container, false)
        analytics.trackOnboardingStart()

        viewPager2 = binding.onboardingViewPager
        val tabLayout = binding.tabLayoutPager

        // RETAIL gets the promotions page and every other template the menu page; either one sits
        // at index 3.
        val promotionsFragment = when (configurator.template) {
            Template.RETAIL -> PromotionsOnboardingFragment()
            else -> MenuOnboardingFragment()
        }
        val fragmentList = arrayListOf(
            LoyaltyOnboardingFragment(),
            ReferralSystemOnboardingFragment(),
            MapOnboardingFragment(),
            promotionsFragment,
            PushOnboardingFragment()
        )
        viewPager2.adapter = OnboardingViewPagerAdapter(
            fragmentList,
            childFragmentManager,
            lifecycle
        )

        // Skip also records that onboarding was seen, so the next start goes to authentication.
        binding.buttonSkip.setOnClickListener(OnboardingClickListener(this, 0))
        // Next moves on page by page, asking for location on the map page and for notifications on the last.
        binding.buttonNext.setOnClickListener(OnboardingClickListener(this, 1))

        // The empty lambda leaves the tabs without text or icons, so they only mark the current
        // page.
        TabLayoutMediator(tabLayout, viewPager2) { _, _ ->
        }.attach()
        viewPager2.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0, 1, 3, 4 -> {
                            updateNextButton(resources.getString(R.string.NEXT), null)
                        }
                        // Index 2 is the map page: e.g. once location has been granted, returning
                        // here shows NEXT with no icon instead of the location prompt.
                        2 -> updateNextButton(
                            if (locationEnabled) resources.getString(R.string.NEXT)
                            else resources.getString(R.string.ENABLE_LOCATION),
                            if (locationEnabled) null
                            else ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_other_establishments
                            )
                        )
                    }
                }
            }
        )
        return binding.root
    }

    private fun updateNextButton(text: String, icon: Drawable?) {
        with(binding.buttonNext) {
            this.text = text

            if (icon != null) {
                this.icon = icon
                // Places the icon just before the text rather than at the button's edge.
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            } else this.icon = null
        }
    }

    private fun onLocationPermissionsGranted(isGranted: Map<String, Boolean>) {
        // Every requested permission must be granted: with coarse true and fine false,
        // locationEnabled stays false; an empty result map counts as all granted.
        val allGranted = isGranted.entries.all { it.value }
        if (allGranted) {
            locationEnabled = true
        }
        // An answer either way is not asked again: location moves on to page 3, notifications end onboarding.
        if (isGranted.containsKey(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            appPreferences.resetBoolean("show_location_permission")
            // Index 3 is the promotions or menu page chosen in onCreateView.
            viewPager2.setCurrentItem(3)
        }
        if (isGranted.containsKey(Manifest.permission.POST_NOTIFICATIONS)) {
            appPreferences.resetBoolean("show_notification_permission")
            appPreferences.resetBoolean("show_onboarding")
            onOnboardingCompleted()
        }
    }

    internal fun onOnboardingCompleted() {
        analytics.trackOnboardingFinish()
        // If no controller is found for this destination, nothing navigates, though the finish
        // event has already been tracked.
        getNavControllerForDestination(
            R.id.onboardingFragment
        )?.navigate(
            R.id.authentication
        )
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
