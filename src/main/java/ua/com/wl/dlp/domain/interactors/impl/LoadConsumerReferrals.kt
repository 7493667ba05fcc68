/*
 * Loads consumer referrals by delegating with page number and page size both set to 0.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LoadConsumerReferrals(
    private val interactor: ConsumerInteractorImpl
) {

    suspend operator fun invoke() =
        interactor.loadConsumerReferrals(0, 0)
}
