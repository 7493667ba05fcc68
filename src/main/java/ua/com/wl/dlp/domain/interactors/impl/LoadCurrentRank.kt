/*
 * Loads the current rank by delegating to the interactor with a null argument.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LoadCurrentRank(
    private val interactor: ConsumerInteractorImpl
) {

    suspend operator fun invoke() = interactor.loadCurrentRank(null)
}
