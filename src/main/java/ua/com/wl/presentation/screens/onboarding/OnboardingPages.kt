package ua.com.wl.presentation.screens.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.dlp.databinding.FragmentLoyaltyOnboardingBinding
import ua.com.wl.dlp.databinding.FragmentMapOnboardingBinding
import ua.com.wl.dlp.databinding.FragmentMenuOnboardingBinding
import ua.com.wl.dlp.databinding.FragmentPromotionsOnboardingBinding
import ua.com.wl.dlp.databinding.FragmentPushOnboardingBinding
import ua.com.wl.dlp.databinding.FragmentReferralSystemOnboardingBinding

/** The onboarding pages: each shows its own layout. */
class LoyaltyOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLoyaltyOnboardingBinding.inflate(inflater, container, false).root
}

class ReferralSystemOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentReferralSystemOnboardingBinding.inflate(inflater, container, false).root
}

class MapOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMapOnboardingBinding.inflate(inflater, container, false).root
}

class PromotionsOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPromotionsOnboardingBinding.inflate(inflater, container, false).root
}

class MenuOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMenuOnboardingBinding.inflate(inflater, container, false).root
}

class PushOnboardingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentPushOnboardingBinding.inflate(inflater, container, false).root
}

class OnboardingViewPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
