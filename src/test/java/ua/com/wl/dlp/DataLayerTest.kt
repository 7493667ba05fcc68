/*
 * Integration tests of the data layer against BackendStub. setUp starts the stub and sets the
 * base-URL property; the lazy fields then build the databases, stores, Retrofit and interactors
 * through DataModule on first use inside a test. Most tests sign up first through signUp, and the
 * value and errorCode helpers turn results into plain values or error codes. tearDown stops the
 * stub and clears any WorkManager delegate.
 */
package ua.com.wl.dlp

import android.app.Application
import kotlinx.coroutines.flow.first
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub
import ua.com.wl.core.di.dagger.factories.assisted.AssistedWorkerFactory
import ua.com.wl.core.di.modules.data.DataModule
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dlp.core.network.ApiFactory
import ua.com.wl.dlp.data.api.requests.auth.authRequest
import ua.com.wl.dlp.data.api.requests.auth.code
import ua.com.wl.dlp.data.api.requests.auth.signInRequest
import ua.com.wl.dlp.data.api.requests.auth.signUpRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.profileRequest
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents

/** The interactors, wired as the DI component wires them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var stub: BackendStub
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val module = DataModule(BackendStub.APPLICATION_ID)
    /**
     * Every dependency is lazy, so nothing is built before setUp has set the base URL, and each
     * test instance builds its own.
     */
    private val db by lazy { module.uployalDatabase(app) }
    private val host by lazy { module.dhbHostDatabase(app) }
    private val authStore by lazy { module.authDataStore(app) }
    private val businessStore by lazy { module.businessDataStore(app) }
    private val retrofit by lazy { module.retrofit(app, authStore) }
    private val auth by lazy { module.authInteractor(module.authApi(retrofit), authStore, db) }
    private val consumer by lazy { module.consumerInteractor(app, module.consumerApi(retrofit), db, host, businessStore) }
    private val shops by lazy { module.shopsInteractor(module.shopsApi(retrofit), host, businessStore, consumer) }
    /**
     * The phone number that every test signs up and signs in with.
     */
    private val number = "+380501234567"

    @Before
    fun setUp() {
        stub = BackendStub.start()
        System.setProperty(ApiFactory.BASE_URL_PROPERTY, stub.baseUrl)
    }

    @After
    fun tearDown() {
        stub.stop()
        // Clearing the delegate keeps the next test's WorkManager.getInstance from returning this
        // test's instance.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * A Failure breaks the cast, and the resulting ClassCastException fails the test.
     */
    private fun <T> Result<T>.value(): T = (this as Result.Success).value

    /**
     * The ApiException message carries the error code that the assertions compare, such as
     * "WRONG_PASSWORD".
     */
    private fun Result<*>.errorCode() = ((this as Result.Failure).error as ApiException).message

    private suspend fun signUp() {
        // With flag true, a fresh number must be reported as a new user; the code used below comes
        // from the stub through codeFor.
        assertTrue(auth.authenticate(authRequest { phone { number }; flag { true } }).value().isNewUser)
        auth.requestCode(code { phone { number } }).value()
        auth.signUp(signUpRequest { lastName = number; firstName = "1"; password = stub.codeFor(number) }, BackendStub.APPLICATION_ID).value()
        // The name "Ann" set here is what the first test reads back.
        consumer.updateProfile(profileRequest { firstName = "Ann" }).value()
    }

    @Test
    fun signUpThenSignInWithCode_wrongCodeIsRefused() = runBlocking {
        signUp()
        assertEquals("Ann", consumer.getProfile().value().firstName)
        // After sign-up, the host database holds native city id 1.
        assertEquals(1, host.citiesDao().getNativeCity()?.id)

        auth.signOut(clearDatabase = true).value()
        // clearDatabase empties the stored profile, so the flow's first value is null.
        assertEquals(null, consumer.observeProfile().first())
        auth.requestCode(code { phone { number } })
        // A code of "0" must be refused before the correct one is tried.
        val wrong = auth.signIn(signInRequest { phone { number }; verificationCode { "0" } }, null)
        assertEquals("WRONG_PASSWORD", wrong.errorCode())
        auth.signIn(signInRequest { phone { number }; verificationCode { stub.codeFor(number)!! } }, "fcm").value()
        assertTrue(auth.isSignedIn())
        assertEquals(number, consumer.getProfile().value().phone)
    }

    /** This test's own WorkManager: one that an earlier test's application started would sync through that test's graph. */
    private val workManager by lazy {
        // The factory maps the worker's class name to a provider that builds ConsumerSyncWorker
        // with this test's consumer interactor.
        val factory = AssistedWorkerFactory(mapOf(ConsumerSyncWorker::class.java.name to Provider { module.consumerSyncWorker { consumer } }))
        // From here on, WorkManager.getInstance returns this instance for the rest of the test.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setWorkerFactory(factory).build()))
    }

    private fun runSync(): WorkInfo {
        // Touching the lazy installs this test's WorkManager before enqueueing.
        workManager
        val id = ConsumerSyncWorker.enqueue(app)
        // Polls up to 400 times with 25 ms sleeps, about ten seconds, and idles the main looper
        // each round so posted work can proceed.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            WorkManager.getInstance(app).getWorkInfoById(id).get()?.takeIf { it.state.isFinished }?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("The sync did not finish")
    }

    @Test
    fun consumerSync_storesTheConsumer_andFailsOnceTheTokenExpired() {
        runBlocking { signUp() }
        assertEquals(WorkInfo.State.SUCCEEDED, runSync().state)
        // The sync wrote the stub's rank into the local database.
        runBlocking { assertEquals("Bronze", db.consumerDao().getRank()?.name) }
        // After expiry, the next sync finishes with the error message in its output data, and a
        // token refresh no longer succeeds.
        stub.expireSessions()
        assertEquals("Token expired", runSync().outputData.getString(ConsumerSyncWorker.KEY_ERROR_MESSAGE))
        assertTrue(runBlocking { auth.refreshToken() } is Result.Failure)
    }

    @Test
    fun businessInfoAndRank_areStoredAndTheFirstRankIsAnnounced() = runBlocking {
        signUp()
        consumer.loadBusinessInfo().value()
        // first() takes the value that loadBusinessInfo has just stored.
        val info = businessStore.businessInfoFlow().first()
        assertTrue(info.shopChain && info.isExistReferralSystemRewards)
        assertTrue(shops.isChainsEnabled())

        val events = mutableListOf<ConsumerEvents.RanksEvent>()
        // Unconfined starts collecting at once, inside runBlocking, so the first fetch's event is
        // caught.
        val job = launch(Dispatchers.Unconfined) { consumer.rankEvents.collect { events += it } }
        assertEquals("Bronze", consumer.fetchRank().value()?.name)
        // A second fetch of the same rank must not announce it again, hence the single
        // RankEvent(1) in the list.
        consumer.fetchRank().value()
        job.cancel()
        assertEquals(listOf(ConsumerEvents.RanksEvent.RankEvent(1)), events)
    }

    @Test
    fun shopsCitiesAndChains() = runBlocking {
        // Runs without a sign-up; forceUpdate reloads the cities from the backend.
        shops.loadCities(page = 1, forceUpdate = true).value()
        assertEquals(1, shops.getNativeCity().value()?.id)
        assertEquals(listOf(1, 2), shops.getShops(1, false, null, null, 1, 200).value().map { it.id })
        shops.loadAndStoreGroups().value()
        // Only a chosen chain is the current one
        assertEquals("NO_CHAIN", shops.getCurrentShopChain().errorCode())
        // Selecting chain 1 makes it the current one.
        shops.selectChain(1).value()
        assertEquals(1, shops.getCurrentShopChain().value().id)
        // An unknown shop id maps to SHOP_NOT_FOUND.
        assertEquals("SHOP_NOT_FOUND", shops.getShopDetail(99, null).errorCode())
    }

    @Test
    fun preOrderBecomesAnOrderThatCanBeRatedOnce() = runBlocking {
        signUp()
        // The cart and orders interactors are built here because only this test uses them.
        val cart = module.cartInteractor(module.ordersApi(retrofit), db)
        val orders = module.ordersInteractor(module.ordersApi(retrofit), db)
        // An empty cart is refused before any item is added.
        assertEquals("CART_EMPTY", cart.createPreOrder(1, ShopPreOrderParams(), PreOrderPaymentMethod.CASH).errorCode())
        // The cart ends up priced at 90.0, compared within 0.001 because the price is a double.
        assertEquals(90.0, cart.setCount(1, 1, 2).value().price, 0.001)
        val preOrder = cart.createPreOrder(1, ShopPreOrderParams(date = "2026-12-14", time = "10:00"), PreOrderPaymentMethod.CASH).value()
        // The created pre-order's id is recorded in lastPreOrderDao and read back under key 1.
        assertEquals(preOrder.id, db.lastPreOrderDao().getById(1)?.preOrderId)

        orders.loadOrders(1, 20).value()
        // single() also asserts that exactly one order was loaded.
        val stored = orders.observeOrders().first().single()
        assertEquals(90.0, stored.totalPrice!!, 0.001)
        // A rating of 9 is refused as invalid, 5 is accepted, and a second rating of the same
        // order is refused.
        assertEquals("RATING_INVALID", orders.rateOrder(stored.id, 9, null).errorCode())
        orders.rateOrder(stored.id, 5, "Fine").value()
        assertEquals(5, db.ordersDao().getOrder(stored.id)?.rate?.rate)
        assertEquals("ORDER_ALREADY_RATED", orders.rateOrder(stored.id, 4, null).errorCode())
        // After rating, the profile reports 4 bonus points.
        assertEquals(4L, consumer.getProfile().value().bonusPoints)
    }

    @Test
    fun bonusesCollectedOnceAndDonatedWithinTheBalance() = runBlocking {
        signUp()
        val offers = module.offersInteractor(module.contentApi(retrofit))
        val projects = module.socialProjectInteractor(module.contentApi(retrofit))
        // The first collect already reports canCollectBonuses as false, and a repeat call is
        // refused.
        assertEquals(false, offers.collectBonuses(2).value().canCollectBonuses)
        assertEquals("BONUSES_NOT_AVAILABLE", offers.collectBonuses(2).errorCode())
        // Donating 50 is refused while donating 10 succeeds and leaves 0, so the balance was
        // exactly 10; the project's total then reads 1210.
        assertEquals("NOT_ENOUGH_BONUSES", projects.donate(1, 50).errorCode())
        assertEquals(1210L, projects.donate(1, 10).value().collected)
        assertEquals(0L, consumer.getProfile().value().bonusPoints)
    }
}
