/*
 * Holds only a companion factory, whose newsFeed returns an argument-free action to the news feed
 * destination.
 */
package ua.com.wl.presentation.screens.other

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.uployal.mashket.R

/** Navigation actions out of the other screen. */
class OtherFragmentDirections private constructor() {
    companion object {
        fun newsFeed(): NavDirections = ActionOnlyNavDirections(R.id.newsFeed)
    }
}
