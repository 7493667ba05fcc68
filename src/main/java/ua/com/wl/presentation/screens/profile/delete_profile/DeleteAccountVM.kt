/*
 * Shared by both deletion steps. deleteAccount deletes the profile, and only on success signs out
 * and restarts sign-in with the splash shown.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.app.Application
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.utils.restartSignIn

/** Both steps of account deletion; the second one deletes the account, signs out and starts the app again. */
class DeleteAccountVM(
    application: Application,
    private val consumerInteractor: ConsumerInteractor,
    private val authInteractor: AuthInteractor,
) : StatelessFragmentViewModel(application) {

    /**
     * The result is returned unchanged, so the caller still sees a Failure and can report it.
     */
    suspend fun deleteAccount(): Result<Unit> = consumerInteractor.deleteProfile().onSuccess {
        authInteractor.signOut(true)
        getApplication<Application>().restartSignIn(skipSplash = false)
    }
}
