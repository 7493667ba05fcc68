/*
 * Holds the number of bonuses the user means to give and mirrors the profile's bonus points as the
 * balance. It sends the donation through the social project interactor.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor

/** The amount of bonuses to donate, the consumer's balance, and the donating. */
class ToParticipateInSocialProjectFragmentVM(
    application: Application,
    val socialProjectInteractor: SocialProjectInteractor,
    consumerInteractor: ConsumerInteractor,
) : AndroidViewModel(application) {
    val bonuses = MutableLiveData(0L)

    val amountError = MutableLiveData(false)

    /**
     * Shows 0 while there is no profile. asLiveData collects the profile flow only while the
     * LiveData has active observers.
     */
    val balance = consumerInteractor.observeProfile().map { it?.bonusPoints ?: 0L }.asLiveData()

    /** Donates the chosen bonuses; a refusal marks the amount as wrong and gives its reason. */
    suspend fun donate(charityId: Int): Throwable? {
        // The error is taken from the onError callback, so null means the call reported no error.
        // amountError is set on failure only and is never cleared here.
        var error: Throwable? = null
        socialProjectInteractor.donate(charityId, bonuses.value ?: 0).onError { error = it; amountError.value = true }
        return error
    }
}
