/*
 * Builds the navigation actions that leave the authentication screen for sign-in or sign-up. Each
 * action carries a phone number, registration way, verification type and digit count. Each pairs a
 * fixed action id with a getter that packs those fields into a Bundle under fixed keys, and the
 * destination must read the same keys back.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import io.uployal.mashket.R

/**
 * The constructor is private, so nothing creates this holder and callers use only its nested
 * action classes.
 */
class AuthenticationFragmentDirections private constructor() {
    data class SignIn(
        val phoneNumber: String,
        val registrationWay: String,
        val verificationType: String,
        val digitNumber: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.signIn

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone_number", this.phoneNumber)
                result.putString("registration_way", this.registrationWay)
                result.putString("verification_type", this.verificationType)
                result.putInt("digit_number", this.digitNumber)
                return result
            }
    }

    data class SignUp(
        val phoneNumber: String,
        val registrationWay: String,
        val verificationType: String,
        val digitNumber: Int,
    ) : NavDirections {
        /**
         * Carries the same payload under the same keys as SignIn; only this action id differs.
         */
        override val actionId: Int = R.id.signUp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phone_number", this.phoneNumber)
                result.putString("registration_way", this.registrationWay)
                result.putString("verification_type", this.verificationType)
                result.putInt("digit_number", this.digitNumber)
                return result
            }
    }

    companion object
}
