/*
 * One class stands in for many unrelated callback interfaces. Each override casts the stored
 * target to the type that callback expects and forwards the call to it. The overrides that serve
 * several call sites branch on kind to choose both the cast and the action. The constructor fixes
 * the target and kind once and nothing else is stored, so every call reads only that pair plus its
 * own arguments. A kind that does not match its target makes the cast throw ClassCastException
 * when the callback fires.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.ClipData
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.SpecialEffectsController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.google.zxing.integration.android.IntentResult
import io.uployal.mashket.R
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.text.Charsets
import kotlin.text.StringsKt
import okhttp3.EventListener
import ua.com.wl.core.extensions.widgets.showKeyboard
import ua.com.wl.dlp.core.android.preferences.BasePreferences
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment
import ua.com.wl.presentation.screens.auth.sign_in.SignInUiEvent
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment
import ua.com.wl.presentation.screens.auth.sign_up.SignUpUiEvent
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardFragment
import ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card.SignUpByLoyaltyCardUiState
import ua.com.wl.presentation.screens.home.HomeFragment
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment
import ua.com.wl.presentation.screens.onboarding.OnboardingViewPagerFragment
import ua.com.wl.presentation.screens.orders.OrdersFragment
import ua.com.wl.presentation.screens.purchases.PurchasesFragment
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView

/**
 * target is held as Any? and cast again on every call. Only c, g, h, i and j read kind, and in
 * each of them the else branch takes every value not listed.
 */
class CallbackAdapter(
    val target: Any?, val kind: Int
) :
    InputConnectionCompat.OnCommitContentListener,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>,
    GoogleMap.OnMapLoadedCallback,
    EventListener.Factory,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Returns false and leaves the sheet alone when the handle's g flag is false. Otherwise it
     * passes a new state to the behavior's e and reports the event handled. Example: collapsed (4)
     * with halfExpandable true goes to 6, and expanded (3) with halfExpandable false goes to 4.
     */
    override fun a(view: View?): Boolean {
        val dragHandleView = target as BottomSheetDragHandleView
        var handled = false
        if (dragHandleView.g) {
            val bottomSheetBehavior = dragHandleView.d
            // halfExpandable is the negation of the behavior's b flag and only matters when the
            // current state is 3 or 4.
            val halfExpandable = !bottomSheetBehavior.b
            // Sheet states: 3 = expanded, 4 = collapsed, 6 = half expanded
            bottomSheetBehavior.e(
                when (bottomSheetBehavior.f0) {
                    // From any other current state, half expanded included, the new state is 3
                    // when the handle's p flag is set and 4 otherwise, whatever halfExpandable
                    // holds.
                    4 -> if (halfExpandable) 6 else 3
                    3 -> if (halfExpandable) 6 else 4
                    else -> if (dragHandleView.p) 3 else 4
                }
            )
            handled = true
        }
        return handled
    }

    /**
     * Encodes the event to JSON with the shared encoder, logs it at debug level and returns its
     * UTF-8 bytes. The let block only adds the log line and passes the string through unchanged.
     */
    override fun apply(p0: Any?): Any? {
        val sessionEvent = p0 as SessionEvent
        return SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent).let { json ->
            Log.d("EventGDTLogger", "Session Event: $json")
            return@let json
        }
            .toByteArray(Charsets.UTF_8)
    }

    /**
     * When the center item is enabled, the center view is marked selected only if the tapped id
     * equals centerItemId, so tapping any other item clears it. The answer then comes from
     * itemSelectedListener, and with no listener set the selection is refused with false.
     */
    override fun b(item: MenuItem): Boolean {
        val view = target as CurvedBottomNavigationView
        if (view.isCenterItemEnabled) {
            view.centerView?.isSelected = item.itemId == view.centerItemId
        }
        return view.itemSelectedListener?.b(item) ?: false
    }

    override fun c(p0: Any?) {
        when (kind) {
            // Kinds 17 and 21 ignore the result and only turn off a stored prompt flag. Kind 17
            // then shows the keyboard on the phone field if the binding still exists.
            17 -> {
                (target as AuthenticationFragment).run {
                    BasePreferences.disable(appPreferences, "show_call_permission")
                    binding?.phoneEditText?.showKeyboard()
                }
            }
            // Only RESULT_OK is acted on. A cancelled result, missing intent data or a missing
            // message extra leaves the view model untouched.
            18 -> {
                (target as SignInFragment).run {
                    val result = p0 as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        val message =
                            data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        // StringsKt.Q receives the expected phone number from the navigation args
                        // along with the message. A non-null result is posted as an SmsCode event,
                        // and a null result posts nothing.
                        val code = if (data == null || message == null) null
                        else StringsKt.Q(args.value.expectedPhoneNumber, message)
                        if (code != null) viewModel?.uiEvents?.value = SignInUiEvent.SmsCode(code)
                    }
                }
            }
            // Same flow as kind 18, but for the sign-up screen, posting a SignUpUiEvent instead.
            19 -> {
                (target as SignUpFragment).run {
                    val result = p0 as ActivityResult
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        val message =
                            data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                        val code = if (data == null || message == null) null
                        else StringsKt.Q(args.value.expectedPhoneNumber, message)
                        if (code != null) viewModel?.uiEvents?.value = SignUpUiEvent.SmsCode(code)
                    }
                }
            }
            // A null or empty scanned value is ignored. Otherwise the UI state switches to the
            // barcode layout before the number is passed to barcode.m.
            20 -> {
                (target as SignUpByLoyaltyCardFragment).run {
                    val result = p0 as IntentResult
                    val barcodeNumber = result.a
                    if (!barcodeNumber.isNullOrEmpty()) {
                        viewModel?.uiState?.value = SignUpByLoyaltyCardUiState.BarcodeLayout
                        viewModel?.barcode?.m(barcodeNumber)
                    }
                }
            }
            21 -> {
                (target as HomeFragment).run {
                    BasePreferences.disable(appPreferences, "show_notification_permission")
                }
            }
            else -> {
                (target as OnboardingViewPagerFragment).run {
                    // Any other kind treats the result as a map keyed by permission name. Only the
                    // presence of a key is checked, not its value, so a denied answer also clears
                    // the prompt flag and moves on.
                    val notificationsResult = p0 as Map<*, *>
                    // A location answer marks the prompt handled and moves the pager to page index
                    // 3.
                    if (notificationsResult.containsKey(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        BasePreferences.disable(preferences(), "show_location_permission")
                        locationPermissionHandled = true
                        binding.viewPager.setCurrentItem(3)
                    }
                    // If both keys are present, the pager move above happens first and
                    // finishOnboarding runs after it.
                    if (notificationsResult.containsKey(android.Manifest.permission.POST_NOTIFICATIONS)) {
                        BasePreferences.disable(preferences(), "show_notification_permission")
                        BasePreferences.disable(preferences(), "show_onboarding")
                        finishOnboarding()
                    }
                }
            }
        }
    }

    /**
     * The target must be a function with no parameters, and its return value is discarded.
     */
    override fun d() {
        (target as Function0<*>).invoke()
    }

    /**
     * Drawing is delegated to NavigationView's static g, with the view and canvas passed as they
     * arrive.
     */
    override fun e(canvas: Canvas?) {
        NavigationView.g(target as NavigationView, canvas)
    }

    /**
     * Ignores its argument and returns an already completed task holding the target cast to a
     * fetch response, which may be null.
     */
    override fun f(p0: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse?)
    }

    /**
     * Kind 11 turns the completed task into true or false. Any other kind counts the latch down
     * and returns null, so a thread waiting on that latch is released whatever the task's outcome.
     */
    override fun g(task: Task<Any?>): Any? {
        return when (kind) {
            11 -> {
                (target as SessionReportingCoordinator).run {
                    val logger = Logger.b
                    // When task.p() is true, the report's file is deleted. A failed delete is only
                    // logged and still yields true. Otherwise the failure is logged together with
                    // task.k() and the result is false.
                    if (task.p()) {
                        val report = task.l() as CrashlyticsReportWithSessionId
                        logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.c(), null)

                        val reportFile: File = report.b()
                        if (reportFile.delete()) {
                            logger.b("Deleted report file: " + reportFile.path, null)
                        } else {
                            logger.f("Crashlytics could not delete report file: " + reportFile.path, null)
                        }
                        true
                    } else {
                        logger.f("Crashlytics report could not be enqueued to DataTransport", task.k())
                        false
                    }
                }
            }
            else -> {
                (target as CountDownLatch).run {
                    countDown()
                    null
                }
            }
        }
    }

    /**
     * Kind 9 logs and then stores the provided component through the proxy's b.set. Any other kind
     * passes this listener to the provided interop's a before logging.
     */
    override fun h(p0: Provider<Any?>) {
        when (kind) {
            9 -> {
                (target as CrashlyticsNativeComponentDeferredProxy).run {
                    Logger.b.b("Crashlytics native component now available.", null)
                    b.set(p0.get() as CrashlyticsNativeComponent)
                }
            }
            else -> {
                (target as CrashlyticsRemoteConfigListener).run {
                    (p0.get() as FirebaseRemoteConfigInterop).a(this)
                    Logger.b.b("Registering RemoteConfig Rollouts subscriber", null)
                }
            }
        }
    }

    /**
     * Kinds 2 and 4 return whatever their store call returns, while kind 3 and the default branch
     * return null.
     */
    override fun i(): Any? {
        return when (kind) {
            2 -> (target as EventStore).cleanUp()
            3 -> {
                (target as Uploader).i.b()
                null
            }
            4 -> (target as ClientHealthMetricsStore).e()
            else -> {
                (target as WorkInitializer).run {
                    // Every element from b.W() is passed to c.a with the constant 1. An empty
                    // result makes no calls.
                    b.W().forEach {
                        c.a(
                            it,
                            1
                        )
                    }
                }
                null
            }
        }
    }

    /**
     * Kinds 24 and 26 refer to two different classes that are both named OrdersFragment, so the
     * fully qualified name keeps them apart.
     */
    override fun j() {
        when (kind) {
            22 -> {
                (target as RubricOffersFragment).run {
                    // Without a view model the method returns early, so neither the saved-state
                    // entry is written nor the adapter refreshed.
                    val model = viewModel ?: return
                    model.savedState.c("is_db_cache_preferred", false)
                    offersAdapter.refresh()
                }
            }
            24 -> OrdersFragment.refresh(target as OrdersFragment)
            26 -> ua.com.wl.presentation.screens.purchases.orders.OrdersFragment.refresh(
                target as ua.com.wl.presentation.screens.purchases.orders.OrdersFragment
            )
            27 -> PreOrdersFragment.refresh(target as PreOrdersFragment)
            else -> SocialProjectsListFragment.refresh(target as SocialProjectsListFragment)
        }
    }

    /**
     * Position 0 takes the PURCHASES string and position 1 the ORDERS string, each passed through
     * the fragment's A into tab.c. Any other position throws IllegalStateException, so the pager
     * must hold no more than two pages.
     */
    override fun k(tab: TabLayout.Tab, position: Int) {
        tab.c(
            (target as PurchasesFragment).A(
                when (position) {
                    0 -> R.string.PURCHASES
                    1 -> R.string.ORDERS
                    else -> error("Invalid view pager position")
                }
            )
        )
    }

    override fun l(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val rv = target as View
        var opts: Bundle? = opts

        // On API 25 and above with the read-permission flag set, inputContentInfo.a.b() runs
        // first. Any exception from it ends the commit with false before anything reaches the
        // view.
        if (Build.VERSION.SDK_INT >= 25 && 0 != flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) {
            try {
                inputContentInfo.a.b()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val inputContentInfoObj = inputContentInfo.a.e() as Parcelable
            // With no caller bundle a new one is created. Otherwise the caller's bundle is copied,
            // so the added extra never appears in the caller's own options.
            if (opts == null) {
                opts = Bundle()
                opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoObj
                )
            } else {
                opts = Bundle(opts)
                opts.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfoObj
                )
            }
        }
        val info = inputContentInfo.a
        // The clip takes info.d() as its description and wraps info.a() in its only item. info.c()
        // and the options are then set on the builder before a() builds the payload.
        val clip = ClipData(info.d(), ClipData.Item(info.a()))
        val payload = ContentInfoCompat.Builder(clip, 2).apply {
            d(info.c())
            b(opts)
        }.a()
        // performReceiveContent returns the part the view did not consume, so a null return means
        // everything was taken and the commit reports true.
        return ViewCompat.performReceiveContent(rv, payload) == null
    }

    override fun onCancel() {
        (target as SpecialEffectsController.Operation).a()
    }
}
