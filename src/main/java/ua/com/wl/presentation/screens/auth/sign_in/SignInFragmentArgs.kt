/*
 * Holds the sign-in screen's four navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires all four keys and non-null strings, and throws IllegalArgumentException otherwise.
 * Equality comes from the data class, while hashCode and toString are written by hand.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(
    val phoneNumber: String,
    val digitNumber: Int,
    val registrationWay: String,
    val verificationType: String
) : NavArgs {

    /**
     * Folds phone, registration way, verification type, then digit count, multiplying by 31 at
     * each step with silent Int overflow. For example, string hashes 1, 2 and 3 with digitNumber 4
     * give ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = result * 31 + registrationWay.hashCode()
        result = result * 31 + verificationType.hashCode()
        return result * 31 + digitNumber
    }

    override fun toString(): String =
        "SignInFragmentArgs(phoneNumber=$phoneNumber, registrationWay=$registrationWay, " +
            "verificationType=$verificationType, digitNumber=$digitNumber)"

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // The class loader is set before any read so that the bundle's contents are
            // unparcelled with this app's classes.
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            val __phoneNumber : String?
            if (bundle.containsKey("phone_number")) {
                __phoneNumber = bundle.getString("phone_number")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and does not have an android:defaultValue")
            }
            val __registrationWay : String?
            if (bundle.containsKey("registration_way")) {
                __registrationWay = bundle.getString("registration_way")
                if (__registrationWay == null) {
                    throw IllegalArgumentException("Argument \"registration_way\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registration_way\" is missing and does not have an android:defaultValue")
            }
            val __verificationType : String?
            if (bundle.containsKey("verification_type")) {
                __verificationType = bundle.getString("verification_type")
                if (__verificationType == null) {
                    throw IllegalArgumentException("Argument \"verification_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verification_type\" is missing and does not have an android:defaultValue")
            }
            val __digitNumber : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real 0.
            if (bundle.containsKey("digit_number")) {
                __digitNumber = bundle.getInt("digit_number")
            } else {
                throw IllegalArgumentException("Required argument \"digit_number\" is missing and does not have an android:defaultValue")
            }
            // Named arguments keep each value in its field even though the read order differs from
            // the constructor order.
            return SignInFragmentArgs(
                phoneNumber = __phoneNumber,
                digitNumber = __digitNumber,
                registrationWay = __registrationWay,
                verificationType = __verificationType
            )
        }
    }
}
