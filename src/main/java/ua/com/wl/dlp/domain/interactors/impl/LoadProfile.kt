/*
 * Loads the profile by delegating straight to the interactor's loadProfile.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LoadProfile(
    private val interactor: ConsumerInteractorImpl
) {

    suspend operator fun invoke() = interactor.loadProfile()
}
