/*
 * Binds the card screen's layout to a CardFragmentVM. The inflated view tree is mapped into a
 * 26-slot array; most views go to the FragmentCardBinding base and the rest are kept as properties
 * here. LiveData from the view model (business info, UI state, profile, coins flag and login stub
 * flag) is registered under local field ids 0 to 4, and onFieldChange turns each change into a bit
 * in dirtyFlags. setVariable and invalidateAll also set bits and request a rebind. executeBindings
 * then snapshots and clears the bits under the lock, recomputes only the values whose masks match,
 * and pushes them into the views. The included login stub binding is kept in step through
 * invalidateAll, setLifecycleOwner, hasPendingBindings and a final executeBindingsOn.
 */
package ua.com.wl.dlp.databinding

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import io.uployal.mashket.R
import java.util.Calendar
import app.listeners.LinkClickListener
import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.AppBuildConfig
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.card.CardFragmentVM
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsSwipeRefreshLayout
import ua.com.wl.presentation.views.binding.AttrsShop.applyCardBackground
import ua.com.wl.presentation.views.binding.applyCardInfoBackground
import ua.com.wl.presentation.views.binding.bindBalance
import ua.com.wl.presentation.views.binding.bindBusinessInfo
import ua.com.wl.presentation.views.binding.setupCoinsAnimation
import ua.com.wl.utils.view_utils.ConcaveRoundedCornerTreatment
import ua.com.wl.dlp.BR

/**
 * The primary constructor takes the array produced by mapBindings and casts fixed slots to the
 * views the base class exposes. Each slot index must agree with viewIdIndexes, includedLayouts and
 * the init block, or a cast fails during construction.
 */
class FragmentCardBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : FragmentCardBinding(
    component,
    view,
    os[25] as LottieAnimationView,
    os[6] as ConstraintLayout,
    os[14] as ConstraintLayout,
    os[11] as LinearLayoutCompat,
    os[8] as ConstraintLayout,
    os[18] as ComposeView,
    os[5] as LottieAnimationView,
    os[19] as LayoutStubLoginWithoutRegistrationBinding,
    os[9] as AppCompatImageView,
    os[2] as SwipeRefreshLayout,
    os[22] as AppCompatImageView,
    os[7] as AppCompatImageView,
    os[17] as MaterialButton,
    os[16] as MaterialTextView,
    os[23] as AppCompatImageView
) {

    /**
     * Public entry point: mapBindings walks the view tree into 26 slots. Views with a binding tag
     * go in by their tag index, id-only views go in through viewIdIndexes, and the login stub
     * layout becomes an included binding in slot 19.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 26, includedLayouts, viewIdIndexes)
    )

    companion object {
        // Declares one include under the root in slot 0: layout_stub_login_without_registration
        // becomes a child binding stored in slot 19, which the constructor casts to
        // LayoutStubLoginWithoutRegistrationBinding.
        private val includedLayouts = ViewDataBinding.IncludedLayouts(26).apply {
            setIncludes(
                0, arrayOf("layout_stub_login_without_registration"), intArrayOf(19),
                intArrayOf(R.layout.layout_stub_login_without_registration)
            )
        }

        // Views found by id rather than by binding tag, each with its slot in the array; slots 22,
        // 23 and 25 are then handed to the base constructor as the back button, code image and
        // animation view.
        @JvmField
        val viewIdIndexes = SparseIntArray()
            .apply {
                put(R.id.card_info_1, 20)
                put(R.id.card_info_2, 21)
                put(R.id.to_card_back_btn, 22)
                put(R.id.code_image_view, 23)
                put(R.id.title_your_balance, 24)
                put(R.id.anim_view, 25)
            }
    }

    // Dirty bits: 0x1 business info, 0x2 UI state, 0x4 profile, 0x8 coins flag,
    // 0x10 login stub flag, 0x20 login stub binding, 0x40 view model, 0x80 full rebind
    var dirtyFlags: Long = -1L
    /**
     * Cache for the wrapped UI state: uiStateOwner is the view model that uiStateLiveData was
     * built from, so executeBindings builds a new wrapper only when the view model reference
     * changes.
     */
    private var uiStateOwner: CardFragmentVM? = null
    private var uiStateLiveData: LiveData<UiState<*>>? = null
    /**
     * Views the base class does not expose; init takes each one from its array slot, and as vals
     * each must be assigned exactly once there.
     */
    val coordinatorLayout: CoordinatorLayout
    val barcodeImage: AppCompatImageView
    val codeDescriptionText: MaterialTextView
    val cardNumberText: MaterialTextView
    val balanceIcon: AppCompatImageView
    val contentScrollView: NestedScrollView
    val temporaryNoticeLayout: LinearLayoutCompat

    /**
     * Clears the tags used to locate views during mapping, attaches the included stub as a child
     * binding, and finally marks everything dirty so the first pass fills all views.
     */
    init {
        cardFrontLayout.tag = null
        cardBackLayout.tag = null
        cardBottomLayout.tag = null
        cardLayout.tag = null
        composeView.tag = null
        coinsAnim.tag = null
        val containedBinding: ViewDataBinding? = loginWithoutRegistrationStub
        if (containedBinding != null) {
            setContainedBinding(containedBinding)
        }
        (os[0] as FrameLayout).tag = null
        coordinatorLayout = os[1] as CoordinatorLayout
        coordinatorLayout.tag = null
        barcodeImage = os[10] as AppCompatImageView
        barcodeImage.tag = null
        codeDescriptionText = os[12] as MaterialTextView
        codeDescriptionText.tag = null
        cardNumberText = os[13] as MaterialTextView
        cardNumberText.tag = null
        balanceIcon = os[15] as AppCompatImageView
        balanceIcon.tag = null
        contentScrollView = os[3] as NestedScrollView
        contentScrollView.tag = null
        temporaryNoticeLayout = os[4] as LinearLayoutCompat
        temporaryNoticeLayout.tag = null
        qrIcon.tag = null
        swipeRefreshLayout.tag = null
        codeTypeIcon.tag = null
        balanceButton.tag = null
        balanceText.tag = null
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can find it again from the view.
        view.setTag(R.id.dataBinding, this)
        // invalidateAll sets bit 0x80, so the first executeBindings runs every block, the one-time
        // styling included.
        invalidateAll()
    }

    /**
     * Handles local field id 1, the UI state LiveData. A change reported as BR._all sets bit 0x2,
     * so the next pass re-reads isLoading for the refresh spinner; any other field id returns
     * false and sets nothing.
     */
    fun onVmLoadingLiveDataChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * Each value group is tested with a mask that joins its own bit with 0x40 (view model) and
     * 0x80 (full rebind), so a new view model or invalidateAll refreshes them all. Example: only a
     * profile change leaves 0x4. Then 0x4 & 0xdf is non-zero and the 0xc4, 0xc5 and 0xcc blocks
     * run, updating the barcode, card number, business info and balance views. The code type icon
     * and the spinner are left alone.
     */
    override fun executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for another pass, rather than being wiped.
        var dirtyFlags: Long = synchronized(this) {
            val pendingFlags = this.dirtyFlags
            this.dirtyFlags = 0L
            pendingFlags
        }
        val viewModel: CardFragmentVM? = this.viewModel
        // Non-zero only when the view model changed or a full rebind is pending; the code
        // description, code type icon and click listener depend on nothing else.
        val viewModelFlags = dirtyFlags and 0xc0L
        // The QR constant's name, compared below with the configured barcode format's name.
        val qrName: String? = if (viewModelFlags != 0L) Configurator.BarcodeFormat.QR.name else null
        val format: Configurator.BarcodeFormat?
        val prefs: BusinessInfoPrefs?
        val appId: String?
        val profile: Profile?
        val businessInfoVisibility: Int
        val loginStubVisibility: Int
        val isCoins: Boolean
        val isLoading: Boolean
        val contentVisibility: Int
        val isNotCoins: Boolean
        val balanceButtonIcon: Drawable?
        val cardNumber: String?
        val balanceIconDrawable: Drawable?
        val codeTypeDrawable: Drawable?
        val codeDescription: String?
        val coordinatorVisibility: Int
        // 0xdf covers every input bit except 0x20, the stub binding itself. When none of them is
        // set, every value takes the default from the final else branch.
        if ((0xdfL and dirtyFlags) != 0L) {
            // Format comes from the view model's configurator and is needed by the barcode
            // whenever the profile changes. The description and icon are resolved only when
            // viewModelFlags is set, because only the 0xc0 block applies them.
            if ((dirtyFlags and 0xc4L) != 0L) {
                val configurator: Configurator? = if (viewModel != null) {
                    viewModel.configurator
                } else {
                    null
                }
                format = if (configurator != null) {
                    configurator.barcodeFormat
                } else {
                    null
                }
                if (viewModelFlags != 0L) {
                    // Same enum constant, so the interned names are identical
                    val isQr = (if (format != null) format.name else null) === qrName
                    if (viewModelFlags != 0L) {
                        dirtyFlags = if (isQr) {
                            dirtyFlags or 0x200L or 2048L
                        } else {
                            dirtyFlags or 0x100L or 1024L
                        }
                    }
                    // A QR format picks the QR description and icon. Any other format, or a null
                    // configurator (where the compared name is null), picks the barcode ones.
                    codeDescription = codeDescriptionText.resources
                        .getString(
                            if (isQr) R.string.QR_CODE_VALUE_DESCRIPTION
                            else R.string.BARCODE_VALUE_DESCRIPTION
                        )
                    val context: Context
                    val iconRes: Int
                    if (isQr) {
                        context = codeTypeIcon.context
                        iconRes = R.drawable.ic_nav_card_qr
                    } else {
                        context = codeTypeIcon.context
                        iconRes = R.drawable.ic_nav_card_barcode
                    }
                    codeTypeDrawable = AppCompatResources.getDrawable(context, iconRes)
                } else {
                    codeDescription = null
                    codeTypeDrawable = null
                }
            } else {
                codeDescription = null
                codeTypeDrawable = null
                format = null
            }
            // Registers field 0 on the current business info LiveData each time this runs, so
            // after a view model swap the new LiveData is the one observed.
            if ((dirtyFlags and 0xc5L) != 0L) {
                val businessInfoData = if (viewModel != null) viewModel.businessInfo else null
                val buildConfig: AppBuildConfig? = if (viewModel != null) viewModel.appBuildConfig else null
                updateLiveDataRegistration(0, businessInfoData)
                prefs = if (businessInfoData != null) businessInfoData.value else null
                appId = if (buildConfig != null) {
                    buildConfig.applicationId
                } else {
                    null
                }
            } else {
                prefs = null
                appId = null
            }
            // isLoading falls back to false when there is no view model, the state has no value
            // yet, or the block is skipped.
            if ((dirtyFlags and 0xc2L) != 0L) {
                if (viewModel !== uiStateOwner) {
                    // asLiveData wraps the UI state flow in LiveData once per view model, scoped to
                    // it, so it can be observed like the other fields.
                    uiStateOwner = viewModel
                    uiStateLiveData = viewModel?.uiState?.asLiveData(viewModel.viewModelContext())
                }
                val uiStateData = uiStateLiveData
                updateLiveDataRegistration(1, uiStateData)
                val state: UiState<*>? = if (uiStateData != null) {
                    uiStateData.value
                } else {
                    null
                }
                isLoading = if (state != null) {
                    state.isLoading
                } else {
                    false
                }
            } else {
                isLoading = false
            }
            // The profile is re-read when business info, profile or coins change, because
            // bindBusinessInfo and bindBalance both take it. The card number and blocked state are
            // derived only when the profile or the view model changed.
            if ((dirtyFlags and 0xcdL) != 0L) {
                val profileData = if (viewModel != null) viewModel.profile else null
                updateLiveDataRegistration(2, profileData)
                profile = if (profileData != null) {
                    profileData.value
                } else {
                    null
                }
                val profileFlags = dirtyFlags and 0xc4L
                if (profileFlags != 0L) {
                    val isBlocked: Boolean
                    // A null profile, or a null isBlocked, counts as not blocked and leaves the
                    // card number null.
                    if (profile != null) {
                        val blocked: Boolean? = profile.isBlocked
                        isBlocked = if (blocked != null) {
                            blocked
                        } else {
                            false
                        }
                        cardNumber = profile.barcode
                    } else {
                        isBlocked = false
                        cardNumber = null
                    }
                    if (profileFlags != 0L) {
                        dirtyFlags = dirtyFlags or (if (isBlocked) 524288L else 262144L)
                    }
                    val isNotBlocked = !isBlocked
                    // Blocked and content visibility are opposites. Example: isBlocked = true
                    // gives the compose business info view VISIBLE and the scroll content GONE;
                    // false gives GONE and VISIBLE.
                    businessInfoVisibility = if (isBlocked) View.VISIBLE else View.GONE
                    if ((dirtyFlags and 0xc4L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (isNotBlocked) 8388608L else 4194304L)
                    }
                    contentVisibility = if (isNotBlocked) View.VISIBLE else View.GONE
                } else {
                    businessInfoVisibility = View.VISIBLE
                    cardNumber = null
                    contentVisibility = View.VISIBLE
                }
            } else {
                profile = null
                businessInfoVisibility = View.VISIBLE
                cardNumber = null
                contentVisibility = View.VISIBLE
            }
            if ((dirtyFlags and 0xccL) != 0L) {
                val coinsData = if (viewModel != null) viewModel.isBalanceInCoins else null
                updateLiveDataRegistration(3, coinsData)
                // safeUnbox turns a missing coins value into false, so with no value yet the money
                // icons are chosen.
                isCoins = ViewDataBinding.safeUnbox(if (coinsData != null) coinsData.value else null)
                if ((dirtyFlags and 0xc8L) != 0L) {
                    dirtyFlags = if (isCoins) {
                        dirtyFlags or 0x2000L or 32768L
                    } else {
                        dirtyFlags or 0x1000L or 16384L
                    }
                }
                isNotCoins = ViewDataBinding.safeUnbox(!isCoins)
                if ((dirtyFlags and 0xc8L) != 0L) {
                    balanceIconDrawable = if (isCoins) {
                        AppCompatResources.getDrawable(balanceIcon.context, R.drawable.ic_coins)
                    } else {
                        AppCompatResources.getDrawable(balanceIcon.context, R.drawable.ic_money)
                    }
                    balanceButtonIcon = if (isCoins) {
                        AppCompatResources.getDrawable(balanceButton.context, R.drawable.ic_coins)
                    } else {
                        AppCompatResources.getDrawable(balanceButton.context, R.drawable.ic_money)
                    }
                } else {
                    balanceButtonIcon = null
                    balanceIconDrawable = null
                }
            } else {
                balanceButtonIcon = null
                balanceIconDrawable = null
                isCoins = false
                isNotCoins = false
            }
            // The login stub flag drives two views in opposite ways. true shows the stub and hides
            // the coordinator layout; false, or no value, hides the stub and shows the
            // coordinator.
            val loginStubFlags = dirtyFlags and 0xd0L
            if (loginStubFlags != 0L) {
                val loginStubData = if (viewModel != null) viewModel.isLoginStubShown else null
                updateLiveDataRegistration(4, loginStubData)
                val isStubShown = ViewDataBinding.safeUnbox(
                    if (loginStubData != null) loginStubData.value else null
                )
                if (loginStubFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isStubShown) 131072L else 65536L)
                }
                val isStubHidden = !isStubShown
                loginStubVisibility = if (isStubShown) View.VISIBLE else View.GONE
                if ((dirtyFlags and 0xd0L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (isStubHidden) 2097152L else 1048576L)
                }
                coordinatorVisibility = if (!isStubHidden) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            } else {
                loginStubVisibility = View.VISIBLE
                coordinatorVisibility = View.VISIBLE
            }
        } else {
            // Defaults for a pass where no tracked input changed. Every apply block below is then
            // skipped as well, so these values never reach a view.
            loginStubVisibility = View.VISIBLE
            coordinatorVisibility = View.VISIBLE
            businessInfoVisibility = View.VISIBLE
            balanceIconDrawable = null
            cardNumber = null
            codeDescription = null
            codeTypeDrawable = null
            format = null
            prefs = null
            appId = null
            contentVisibility = View.VISIBLE
            profile = null
            balanceButtonIcon = null
            isCoins = false
            isLoading = false
            isNotCoins = false
        }
        // One-time styling that reads no view model data, run only on a full rebind.
        if ((dirtyFlags and 0x80L) != 0L) {
            applyCardBackground(cardFrontLayout)
            applyCardInfoBackground(cardBackLayout)
            // Card part with concave rounded corners and an outline
            val view: View = cardBottomLayout
            // Uses the corner_size radius on every corner, with concave treatments on the two top
            // corners. Elevation 5 with SHADOW_COMPAT_MODE_ALWAYS draws the shadow on all API
            // levels, using the illustration gray color.
            val dimension = view.resources.getDimension(R.dimen.corner_size)
            val builder = ShapeAppearanceModel.Builder()
            builder.setAllCornerSizes(dimension)
            val firstTreatment = ConcaveRoundedCornerTreatment()
            builder.setTopLeftCorner(firstTreatment)
            val secondTreatment = ConcaveRoundedCornerTreatment()
            builder.setTopRightCorner(secondTreatment)
            val model = builder.build()
            val shapeDrawable = MaterialShapeDrawable(model)
            val context = view.context
            shapeDrawable.fillColor = ColorStateList.valueOf(context.getColorCompat(R.color.color_background_card_primary))
            shapeDrawable.elevation = 5.0f
            shapeDrawable.shadowCompatibilityMode = MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
            shapeDrawable.setShadowColor(view.context.getColorCompat(R.color.color_illustration_gray))
            view.background = shapeDrawable
            applyCardBackground(cardLayout)
            setupCoinsAnimation(coinsAnim)
            // Shown only until 8 January 2024
            val noticeView: View = temporaryNoticeLayout
            // Only the month, day and year of the deadline are replaced, so it keeps the current
            // time of day. The comparison runs only on full rebinds.
            val now = Calendar.getInstance()
            val deadline = Calendar.getInstance()
            deadline.set(Calendar.MONTH, Calendar.JANUARY)
            deadline.set(Calendar.DAY_OF_MONTH, 8)
            deadline.set(Calendar.YEAR, 2024)
            noticeView.visibility = if (now.before(deadline)) View.VISIBLE else View.GONE
        }
        // Applies the profile-derived values: the compose view and scroll content visibility, the
        // barcode image and the card number text.
        if ((dirtyFlags and 0xc4L) != 0L) {
            composeView.visibility = businessInfoVisibility
            val barcodeImage = this.barcodeImage
            // A null card number or null format is passed straight to bindBarcode, and it decides
            // what to draw.
            AttrsImageView.bindBarcode(
                ViewDataBinding.getColorFromResource(barcodeImage, R.color.color_barcode_bit),
                ViewDataBinding.getColorFromResource(this.barcodeImage, R.color.color_barcode_empty_bit),
                barcodeImage,
                cardNumber,
                format
            )
            TextViewBindingAdapter.setText(cardNumberText, cardNumber)
            contentScrollView.visibility = contentVisibility
        }
        // bindBusinessInfo gets the prefs, profile and application id together, so a change to
        // either business info or profile rebinds it.
        if ((dirtyFlags and 0xc5L) != 0L) {
            bindBusinessInfo(composeView, prefs, profile, appId)
        }
        // The stub's visibility is set through the included binding, and the coordinator layout
        // takes the opposite visibility.
        if ((dirtyFlags and 0xd0L) != 0L) {
            loginWithoutRegistrationStub.setVisibility(loginStubVisibility)
            coordinatorLayout.visibility = coordinatorVisibility
        }
        // The click listener is set only when a view model is present; with a null view model, any
        // listener set earlier stays on qrIcon.
        if ((0xc0L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(codeDescriptionText, codeDescription)
            val view: View = qrIcon
            if (viewModel != null) {
                view.setOnClickListener(LinkClickListener(view, 2, viewModel))
            }
            codeTypeIcon.setImageDrawable(codeTypeDrawable)
        }
        // Both balance views get the same icon, coins or money, chosen from isCoins.
        if ((dirtyFlags and 0xc8L) != 0L) {
            balanceIcon.setImageDrawable(balanceIconDrawable)
            balanceButton.icon = balanceButtonIcon
        }
        // With isLoading false by default, a missing state stops the spinner.
        if ((0xc2L and dirtyFlags) != 0L) {
            AttrsSwipeRefreshLayout.setRefreshing(swipeRefreshLayout, isLoading)
        }
        // The button and the text get opposite flags. With isCoins = true, balanceButton gets
        // false and balanceText gets true, and both get the same profile.
        if ((dirtyFlags and 0xccL) != 0L) {
            bindBalance(balanceButton, isNotCoins, profile)
            bindBalance(balanceText, isCoins, profile)
        }
        // Runs the included stub's pending bindings after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(loginWithoutRegistrationStub)
    }

    /**
     * Reports pending work if this binding or the included stub has dirty bits; the lock covers
     * only the read of this binding's flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (loginWithoutRegistrationStub.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns 0x80 rather than adding it, and every apply mask in executeBindings contains 0x80,
     * so the next pass redoes all views. It also invalidates the stub and schedules the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128L
        }
        loginWithoutRegistrationStub.invalidateAll()
        requestRebind()
    }

    /**
     * Routes observer callbacks by local field id: 0 business info, 1 UI state, 2 profile, 3 coins
     * flag, 4 login stub flag, 5 the stub binding, 6 the view model. Each sets its bit only for
     * BR._all and returns whether it did; unknown ids return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        changed = true
                    }
                }
                return changed
            }

            1 -> {
                return onVmLoadingLiveDataChanged(fieldId)
            }

            2 -> {
                return onVmProfileChanged(fieldId)
            }

            3 -> {
                return onVmCoinsFlagChanged(fieldId)
            }

            4 -> {
                return onVmLoginStubFlagChanged(fieldId)
            }

            5 -> {
                return onLoginStubChanged(fieldId)
            }

            6 -> {
                return onViewModelChanged(fieldId)
            }

            else -> return false
        }
    }

    /**
     * Passes the same lifecycle owner to the included stub, so its LiveData is observed with the
     * same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loginWithoutRegistrationStub.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted. The view model is registered as observable field 6 and
     * stored, bit 0x40 is set, and a rebind is requested; any other variable id returns false and
     * changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (BR.viewModel == variableId) {
            val vm = variable as CardFragmentVM?
            updateRegistration(6, vm)
            viewModel = vm
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Handles field id 5, the included stub binding, by setting bit 0x20 for BR._all.
     */
    fun onLoginStubChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x40 is in every mask except the full-rebind one, so a view model change refreshes all
     * data-derived views but not the one-time styling.
     */
    fun onViewModelChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x10 feeds the 0xd0 mask, which recomputes the stub and coordinator visibility.
     */
    fun onVmLoginStubFlagChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x4 feeds the 0xc4, 0xc5, 0xcc and 0xcd masks, because the barcode, business info and
     * balance all use the profile.
     */
    fun onVmProfileChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 feeds the 0xcc and 0xcd masks, which choose the balance icons and rebind both
     * balance views.
     */
    fun onVmCoinsFlagChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
                return true
            }
        }
        return false
    }
}
