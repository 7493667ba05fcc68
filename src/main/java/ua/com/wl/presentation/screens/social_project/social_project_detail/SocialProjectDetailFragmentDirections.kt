/*
 * Builds the navigation action to the donate destination, packing the charity id into a Bundle as
 * its argument.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import io.uployal.mashket.R

@StabilityInferred(parameters = 0)
class SocialProjectDetailFragmentDirections private constructor() {
  companion object {
    fun donate(charityId: Int): NavDirections = Donate(charityId)
  }

  data class Donate(
    val charityId: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.donate

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one fromBundle reads, or the receiving side throws
        // IllegalArgumentException.
        result.putInt("charity_id", this.charityId)
        return result
      }
  }
}
