/*
 * Rebuilds the sign-up screen's four navigation arguments from a Bundle and holds them as an
 * immutable value. fromBundle reads phone_number, registration_way, verification_type and
 * digit_number, and throws IllegalArgumentException on the first one that is missing or, for the
 * strings, present but null. hashCode and toString are overridden, while equals stays the
 * data-class default over all four fields.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val phoneNumber: String,
    val digitNumber: Int,
    val registrationWay: String,
    val verificationType: String,
) : NavArgs {

    // toString and hashCode list the fields in a different order than the constructor
    override fun hashCode(): Int {
        // Folds the fields with the multiply-by-31 scheme and adds digitNumber as its raw value,
        // so instances that are equal under equals still get equal hashes.
        var result = phoneNumber.hashCode()
        result = result * 31 + registrationWay.hashCode()
        result = result * 31 + verificationType.hashCode()
        return result * 31 + digitNumber
    }

    override fun toString(): String =
        "SignUpFragmentArgs(phoneNumber=$phoneNumber, registrationWay=$registrationWay, " +
                "verificationType=$verificationType, digitNumber=$digitNumber)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            val result: String
            val result2: Int
            val result3: String
            // The class loader is set before the first key is read.
            bundle.setClassLoader(SignUpFragmentArgs::class.java.classLoader)
            // A key that is absent and a key that maps to null give different messages, but both
            // throw.
            if (bundle.containsKey("phone_number")) {
                result = bundle.getString("phone_number") ?:
                throw IllegalArgumentException("Argument \"phone_number\" is marked as non-null " +
                        "but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phone_number\" is missing and " +
                        "does not have an android:defaultValue")
            }
            // The other keys are checked nested, in the order registration_way, verification_type,
            // digit_number, so only the first absent one is reported.
            return if (bundle.containsKey("registration_way")) {
                val result4 = bundle.getString("registration_way") ?:
                throw IllegalArgumentException("Argument \"registration_way\" is marked as non-null " +
                        "but was passed a null value.")
                if (bundle.containsKey("verification_type")) {
                    val result5 = bundle.getString("verification_type") ?:
                    throw IllegalArgumentException("Argument \"verification_type\" is marked as non-null " +
                            "but was passed a null value.")
                    if (bundle.containsKey("digit_number")) {
                        // getInt returns 0 when the key holds a value of another type, so no
                        // exception is raised here.
                        result2 = bundle.getInt("digit_number")
                        result3 = result5
                    } else {
                        throw IllegalArgumentException("Required argument \"digit_number\" is " +
                                "missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"verification_type\" is missing" +
                            " and does not have an android:defaultValue")
                }
                // result4 holds registration_way and result3 holds verification_type, placed in
                // the constructor's order rather than the order they were read.
                SignUpFragmentArgs(result, result2, result4, result3)
            } else {
                throw IllegalArgumentException("Required argument \"registration_way\" is missing " +
                        "and does not have an android:defaultValue")
            }
        }
    }
}
