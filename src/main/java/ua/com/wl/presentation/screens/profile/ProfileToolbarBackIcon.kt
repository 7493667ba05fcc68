/*
 * Supplies the back-arrow drawable used as the profile toolbar's navigation icon.
 */
package ua.com.wl.presentation.screens.profile

import io.uployal.mashket.R

internal object ProfileToolbarBackIcon : () -> Int? {
  override fun invoke() = R.drawable.ic_nav_back
}
