/*
 * Manages cities and chains, which are cached in the host database, and fetches shops straight
 * from the backend. Selecting a city first makes sure the cities are stored, then updates the
 * profile through ConsumerInteractor, and only then marks the city as the consumer's own, so a
 * failed step leaves the stored city unchanged. Chains are replaced as a whole on every load, and
 * the current flag is carried over by id.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import ua.com.wl.dlp.data.api.ShopsApi
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.data.api.responses.shop.city.toCity
import ua.com.wl.dlp.data.db.DhbHostDatabase
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/** Cities and chains are kept in the host database; shops come from the backend each time. */
class ShopsInteractorImpl @Inject constructor(
    private val shopsApi: ShopsApi,
    private val dhbHostDb: DhbHostDatabase,
    private val businessDataStore: BusinessDataStore,
    private val consumerInteractor: ConsumerInteractor,
) : BaseInteractor(), ShopsInteractor {
    /**
     * This is a getter, so the DAO is fetched from the database on each use.
     */
    private val citiesDao get() = dhbHostDb.citiesDao()

    /**
     * Blocks the calling thread until the business data store emits its first value.
     */
    override fun isChainsEnabled(): Boolean = runBlocking { businessDataStore.businessInfoFlow().first().shopChain }

    override suspend fun getNativeCity(): Result<ua.com.wl.dlp.data.db.entities.shop.City?> = Result.Success(citiesDao.getNativeCity())

    override fun observeCurrentCity() = citiesDao.observeNativeCity()

    /**
     * Makes the city the consumer's own, on the profile (backend and stored) and among the stored cities, storing the
     * cities first when it is not stored yet.
     */
    override suspend fun selectCity(cityId: Int) = (if (citiesDao.containsCity(cityId)) Result.Success(Unit) else loadCities(1, false))
        .let { if (it is Result.Failure) it else consumerInteractor.updateProfile(profileRequest { city = cityId }) }
        .map { citiesDao.updateNativeCity(cityId); citiesDao.getNativeCity() }

    override suspend fun getCities(page: Int, pageSize: Int) = execute { shopsApi.getCities(page, pageSize) }

    /** Stores a page of cities; the first city becomes the consumer's own when none is yet. */
    override suspend fun loadCities(page: Int, forceUpdate: Boolean) =
        executeRequest({ shopsApi.getCities(page, CITIES_PAGE_SIZE) }) { cities ->
            val nativeId = citiesDao.getNativeCity()?.id
            // An existing city is overwritten only when forceUpdate is set, and each city is
            // flagged as native only if its id matches the native id read before the loop.
            cities.items.forEach {
                val city = it.toCity(it.id == nativeId)
                if (citiesDao.containsCity(city.id)) {
                    if (forceUpdate) citiesDao.updateCity(city)
                } else {
                    citiesDao.insertCity(city)
                }
            }
            // For example, with no native city and items 7 and 9, both are inserted unflagged and
            // 7 then becomes native; an empty page changes nothing.
            if (nativeId == null) cities.items.firstOrNull()?.let { citiesDao.updateNativeCity(it.id) }
        }

    /** Replaces the stored chains, keeping the current one when it is still there. */
    override suspend fun loadAndStoreGroups() =
        execute { shopsApi.getGroups() }.map { groups ->
            val currentId = citiesDao.getCurrentChain()?.takeIf { it.isCurrent }?.id
            // If the previously current chain isn't in the new list, no chain is current after the
            // replace.
            groups.map { Chain(it.id, it.name, it.establishmentsCount, it.id == currentId, it.logo) }
                .also { citiesDao.replaceChains(it) }
        }

    /** Makes the chain the current one among the freshly loaded chains. */
    override suspend fun selectChain(chainId: Int) = loadAndStoreGroups().map { groups ->
        groups.map { it.copy(isCurrent = it.id == chainId) }.also { citiesDao.replaceChains(it) }.firstOrNull { it.isCurrent }
    }

    /**
     * Reads only the database; NO_CHAIN is passed where BaseInteractor puts the backend's error
     * code.
     */
    override suspend fun getCurrentShopChain(): Result<Chain> =
        citiesDao.getCurrentChain()?.let { Result.Success(it) } ?: Result.Failure(ApiException("NO_CHAIN"))

    /**
     * Answers with the shop part of the detail response.
     */
    override suspend fun getShop(shopId: Int, position: String?) = getShopDetail(shopId, position).map { it.shop }

    override suspend fun getShopDetail(shopId: Int, position: String?) = execute { shopsApi.getShop(shopId) }

    override fun getShops(
        cityId: Int?, chainId: Int?, shopTypes: List<String>?, searchQuery: String?, filter: Boolean,
        showClosed: Boolean, filterAllowedForOrder: Boolean, pagingConfig: PagingConfig,
    ) = pagedFlow(pagingConfig) { page, pageSize ->
        execute {
            // shopTypes are joined with commas, and a null list sends null; the fourth argument is
            // always null here.
            shopsApi.getShops(
                cityId, chainId, searchQuery, null, filter, page, pageSize,
                shopTypes?.joinToString(","), showClosed, filterAllowedForOrder,
            )
        }
    }

    /**
     * Returns only the items of the page, dropping the count.
     */
    override suspend fun getShops(
        cityId: Int?, hideWithoutHallById: Boolean, chainId: Int?, position: String?, page: Int, pageSize: Int,
    ) = execute { shopsApi.getShops(cityId, chainId, null, position, hideWithoutHallById, page, pageSize) }.map { it.items }

    override fun observeShops(gln: String?, chainId: Int?, onlyLegal: Boolean) = flow {
        // A single request for page 1 with up to ALL_SHOPS (500) shops; shops beyond that are not
        // fetched.
        val shops = execute { shopsApi.getShops(null, chainId, null, null, null, 1, ALL_SHOPS) }
        // A failure gives an empty list. isLegal must be true, so a null counts as not legal, and
        // a null gln keeps every shop.
        emit((shops.getOrNull()?.items ?: emptyList()).filter { (gln == null || it.gln == gln) && (!onlyLegal || it.isLegal == true) })
    }

    private companion object {
        const val CITIES_PAGE_SIZE = 128
        const val ALL_SHOPS = 500
    }
}
