/*
 * Draws the registration title in Compose and reacts to the soft keyboard through the host
 * fragment's view binding. Each change in keyboard visibility restarts the LaunchedEffect. When
 * the keyboard opens, the container may scroll to the bottom; when it closes, focus is cleared
 * from the login, email and password fields.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import io.uployal.mashket.R

import ua.com.wl.presentation.compose.dpToPx
import ua.com.wl.presentation.compose.primaryLargeTextStyle
import ua.com.wl.presentation.compose.keyboardAsState

class SignUpFragmentSetupViewsContent(
    private val view: ComposeView,
    private val fragment: SignUpFragment,
) {
    @Composable
    operator fun invoke() {
        val isKeyboardOpen by keyboardAsState()
        LaunchedEffect(isKeyboardOpen) {
            if (isKeyboardOpen) {
                // heightPixels is in physical pixels, so the 800 threshold is in pixels, not dp.
                val screenHeight = view.resources.displayMetrics.heightPixels
                // On tall screens, scroll to the bottom while the keyboard is open
                if (screenHeight > 800) {
                    // binding is null-checked, so nothing happens when the fragment's views are
                    // not present.
                    fragment.binding?.apply {
                        scrollContainer.scrollTo(0, scrollContainer.getChildAt(0).height)
                    }
                }
            } else {
                fragment.binding?.apply {
                    passwordField.clearFocus()
                    emailField.clearFocus()
                    loginField.clearFocus()
                }
            }
        }

        val title = stringResource(id = R.string.REGISTRATION_VC)
        val style = primaryLargeTextStyle(FontWeight.SemiBold)
        Text(
            text = title,
            style = style.copy(
                fontSize = dimensionResource(id = R.dimen.text_size_24).value.dpToPx()
            ),
        )
    }
}
