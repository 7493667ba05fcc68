/*
 * Builds the two NavDirections that leave the sign-up screen, each pairing an action id with a
 * Bundle holding its argument. The companion factories return these data classes typed as
 * NavDirections, and the navigation controller reads actionId and arguments from them.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import io.uployal.mashket.R

import java.io.Serializable

import ua.com.wl.dlp.core.navigation_models.User

class SignUpFragmentDirections private constructor() {
  data class ActionSignUpFragmentToSignUpByLoyaltyCardFragment(
    val user: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_signUpByLoyaltyCardFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable check comes first, so a User that implements both interfaces is stored as
        // Parcelable. Each read of arguments builds a new Bundle.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
        result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
            result.putSerializable("user", this.user as Serializable)
        } else {
            throw UnsupportedOperationException(User::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionSignUpFragmentToAuthCitySelectorFragment(
    val cityId: Int
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_signUpFragment_to_authCitySelectorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the user action, the int is stored directly, with no type check.
        result.putInt("city_id", this.cityId)
        return result
      }
  }

  companion object {
    fun actionSignUpFragmentToSignUpByLoyaltyCardFragment(user: User): NavDirections =
        ActionSignUpFragmentToSignUpByLoyaltyCardFragment(user)

    fun actionSignUpFragmentToAuthCitySelectorFragment(cityId: Int): NavDirections =
        ActionSignUpFragmentToAuthCitySelectorFragment(cityId)
  }
}
