/*
 * Loads the consumer's profile, QR code, ranks, referrals and business info from the backend and
 * keeps them in the main database and the business data store; the observe methods expose those
 * stores as flows. Writes go through the handlers of executeRequest, so stored data changes only
 * after a successful response, and the load methods then read the result back from the database.
 * Rank changes reported by RankAssistant are pushed to rankEvents. The internal members are there
 * for helper classes such as LoadProfile, which receive this instance.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.core.content.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.api.ConsumerApi
import ua.com.wl.dlp.data.db.DhbHostDatabase
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents
import ua.com.wl.dlp.domain.interactors.impl.assistants.ProfileAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.RankAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.saveProfileResponse
import ua.com.wl.dlp.domain.interactors.impl.assistants.saveQrCodeResponse

/** The consumer's profile, rank, QR code and business info, loaded from the backend into the database. */
class ConsumerInteractorImpl @Inject constructor(
    private val application: Application,
    internal val consumerApi: ConsumerApi,
    private val database: UployalDatabase,
    dhbHostDb: DhbHostDatabase,
    internal val businessDataStore: BusinessDataStore,
) : BaseInteractor(), ConsumerInteractor {

    /**
     * There is no replay; the extra buffer of 8 lets emitters run up to eight events ahead of slow
     * collectors before emit suspends, and with no collector an event is dropped.
     */
    override val rankEvents = MutableSharedFlow<ConsumerEvents.RanksEvent>(extraBufferCapacity = 8)

    /**
     * The assistant reports rank changes through this callback, which forwards them to rankEvents.
     */
    internal val rankAssistant = RankAssistant(database) { rankEvents.emit(it) }

    /**
     * The callback ignores both of its arguments.
     */
    private val profileAssistant = ProfileAssistant(database.consumerDao(), dhbHostDb) { _, _ -> }

    /**
     * Returns the stored profile, read back after saving, not the raw response.
     */
    internal suspend fun loadProfile() =
        executeRequest({ consumerApi.getProfile() }) { profileAssistant.saveProfileResponse(it) }
            .map { database.consumerDao().getProfile()!! }

    /**
     * A null pageSize asks for the first RANKS_PAGE_SIZE (100) ranks; the page is mapped to the
     * current rank, which CurrentRankHandler then receives.
     */
    internal suspend fun loadCurrentRank(pageSize: Int?) =
        executeRequest({ consumerApi.getRanks(1, pageSize ?: RANKS_PAGE_SIZE) }, null).map { page ->
            (CurrentRankMapper(page) as Result.Success).value.also { CurrentRankHandler(this)(it) }
        }

    internal suspend fun loadConsumerReferrals(pageNumber: Int, countPerPage: Int) =
        executeRequest({ ConsumerReferralsRequest(this, pageNumber, countPerPage)() }, null)

    override suspend fun getProfile() = LoadProfile(this)()

    override suspend fun updateProfile(request: ProfileRequest) =
        executeRequest({ consumerApi.updateProfile(request) }) { profileAssistant.saveProfileResponse(it) }
            .map { database.consumerDao().getProfile()!! }

    override suspend fun deleteProfile() = execute { consumerApi.deleteProfile() }

    override fun observeProfile() = database.consumerDao().observeProfile()

    override suspend fun loadQrCode() =
        executeRequest({ consumerApi.getQrCode() }) { profileAssistant.saveQrCodeResponse(it) }

    override fun qrCodeFlow() = observeProfile()

    override suspend fun loadBusinessInfo() =
        executeRequest({ consumerApi.getBusinessInfo() }) { BusinessInfoResponseHandler(this)(it) }

    override fun observeBusinessInfo() = businessDataStore.businessInfoFlow()

    override suspend fun fetchRank() = LoadCurrentRank(this)().map { database.consumerDao().getRank() }

    override fun observeRank() = database.consumerDao().observeRank()

    /**
     * Only the first page of up to 100 ranks is returned.
     */
    override suspend fun getRanks() = executeRequest({ consumerApi.getRanks(1, RANKS_PAGE_SIZE) }, null).map { it.items }

    /** All of the consumer's referrals in one page. */
    override suspend fun getReferrals() =
        LoadConsumerReferrals(this)().map { it.data ?: throw IllegalStateException("No referrals data") }

    override suspend fun getClosedGroups() = LoadClosedGroups(this)()

    /** Keeps the device's last known position as "lat;lng" for shop distances. */
    @SuppressLint("MissingPermission")
    override suspend fun saveCurrentLocation(): Result<String?> {
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            // Tries the enabled providers in order and takes the first last-known location that
            // isn't null.
            manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        } catch (e: SecurityException) {
            null
        }
        val position = location?.let { "${it.latitude};${it.longitude}" }
        // A null position removes the stored value, since SharedPreferences treats putString with
        // null as a remove; latitude 12.5 and longitude -3.25 are stored as "12.5;-3.25".
        application.getSharedPreferences(LOCATION_PREFS, Context.MODE_PRIVATE).edit { putString(KEY_POSITION, position) }
        // Always a success, even when no location was found.
        return Result.Success(position)
    }

    override suspend fun sendFeedback(email: String?, phone: String?, message: String, applicationId: String) =
        execute { consumerApi.sendFeedback(mapOf("email" to email, "phone" to phone, "message" to message, "applicationId" to applicationId)) }

    companion object {
        const val RANKS_PAGE_SIZE = 100
        const val LOCATION_PREFS = "location_store"
        const val KEY_POSITION = "position"
    }
}
