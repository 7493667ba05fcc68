/*
 * Shows a material dialog whose title, message and button labels come from string resources. The
 * confirm handler gets a login callback bound to the view model.
 */
package ua.com.wl.presentation.screens.home.ui

import android.content.Context

import io.uployal.mashket.R
import ua.com.wl.presentation.screens.home.HomeFragmentVM
import ua.com.wl.utils.showMaterialDialog

internal class ShowLoginWithoutDialogAction(
    private val context: Context,
    private val viewModel: HomeFragmentVM
): () -> Unit {
    override fun invoke() {
        // Built here and handed to the confirm handler below.
        val loginAction = LoginAction(viewModel)

        showMaterialDialog(
            context,
            context.getString(R.string.ONLY_LOGINED_AVAILABLE),
            context.getString(R.string.LOGIN_TO_PROCEED),
            context.getString(R.string.LOGIN),
            context.getString(R.string.DECLINE),
            ShowLoginWithoutDialogDismiss,
            ShowLoginWithoutDialogConfirm(loginAction)
        )
    }
}
