/*
 * Supplies the fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.os.Bundle
import androidx.fragment.app.Fragment

class SignUpFragmentNavArgsBundle(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val result = fragment.arguments

        return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
