/*
 * Six onboarding pages and the pager adapter that shows them. Each page only inflates its own
 * layout, with no logic of its own. The adapter shows a fixed list of fragments in the order
 * given, one page per entry.
 */
package ua.com.wl.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import io.uployal.mashket.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/** The onboarding pages: each shows its own layout. */
class LoyaltyOnboardingFragment : BaseFragment() {
    /**
     * False leaves attaching the view to the container that hosts the page, not to the inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loyalty_onboarding, container, false)
}

/**
 * Shows the referral system layout.
 */
class ReferralSystemOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_referral_system_onboarding, container, false)
}

/**
 * Shows the map layout.
 */
class MapOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_map_onboarding, container, false)
}

/**
 * Shows the promotions layout.
 */
class PromotionsOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_promotions_onboarding, container, false)
}

/**
 * Shows the menu layout.
 */
class MenuOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_onboarding, container, false)
}

/**
 * Shows the push layout.
 */
class PushOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_push_onboarding, container, false)
}

/**
 * The fragments are hosted by the given manager and lifecycle rather than by the adapter.
 */
class OnboardingViewPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * One page per entry in the list; an empty list shows no pages.
     */
    override fun getItemCount() = fragments.size

    /**
     * Page i gives back fragments[i], the instance from the list, not a new one.
     */
    override fun createFragment(position: Int) = fragments[position]
}
