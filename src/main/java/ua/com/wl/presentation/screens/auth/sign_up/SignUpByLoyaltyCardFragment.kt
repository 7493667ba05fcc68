package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import io.uployal.mashket.R

/**
 * Destination of the loyalty-card path of sign-up (argument `user`); shows its layout.
 */
class SignUpByLoyaltyCardFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up_by_loyalty_card, container, false)
}
