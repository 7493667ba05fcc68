/*
 * Binds a social project detail screen to its view model. Three LiveData sources are watched: the
 * UI state, the currency kind and the project. Each change sets a bit in dirtyFlags and asks for a
 * rebind. executeBindings takes and clears those bits under the lock, reads the current LiveData
 * values, and works out visibilities, texts, drawables and padding. It then writes only the view
 * groups whose mask matches the bits that were set. The included error page binding shares this
 * binding's lifecycle owner, invalidation and pending state, and its retry click reaches
 * onClicked, which posts a LOAD event to the view model.
 */
package ua.com.wl.dlp.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView

import io.uployal.mashket.R

import kotlin.math.roundToInt

import ua.com.wl.core.extensions.android.getColorCompat
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum
import ua.com.wl.dlp.data.api.responses.social_project.SocialProjectResponse
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsSwipeRefreshLayout
import ua.com.wl.presentation.views.binding.normalizeAmount
import ua.com.wl.presentation.views.binding.setDaysLeft
import ua.com.wl.presentation.views.binding.setDrawable
import ua.com.wl.presentation.views.binding.setHtml
import ua.com.wl.dlp.BR

/**
 * Implements OnClickListener.Listener so that a single listener object can pass the error page's
 * retry click to onClicked.
 */
class FragmentSocialProjectsDetailBindingImpl : FragmentSocialProjectsDetailBinding, OnClickListener.Listener {
    /**
     * Bit set of pending work: 0x1 is uiState, 0x2 is isBonusCurrency, 0x4 is project, 0x8 is a
     * new view model and 0x10 is a full refresh. It starts as -1 (all bits set) until
     * invalidateAll in the constructor replaces it with 0x10.
     */
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * Created once in the constructor and handed to the error page as its retry listener, only in
     * the 0x10 branch of executeBindings.
     */
    @JvmField
    val clickListener: OnClickListener

    /**
     * mapBindings fills a 21-slot array from the view tree using includedLayouts and viewIds. The
     * slot numbers are fixed and must match the casts in the private constructor.
     */
    constructor(view: View, component: DataBindingComponent?) : this(component, view, ViewDataBinding.mapBindings(component, view, 21, includedLayouts, viewIds))
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(component, view, os[20] as LottieAnimationView, os[10] as MaterialTextView, os[15] as ComposeView, os[7] as MaterialTextView, os[12] as LinearProgressIndicator, os[3] as NestedScrollView, os[0] as SwipeRefreshLayout, os[13] as MaterialTextView, os[14] as MaterialTextView, os[5] as AppCompatImageView, os[16] as MaterialButton) {
        os[18] as MaterialCardView
        os[19] as MaterialTextView
        // Clearing the tags that the layout used to locate views leaves the views untagged once
        // they have been captured.
        titleView.setTag(null)
        composeView.setTag(null)
        (os[1] as FrameLayout).setTag(null)
        icon = os[11] as AppCompatImageView
        icon.setTag(null)
        // Slot 17 holds the binding of the included error page. setContainedBinding attaches it to
        // this binding so that it takes part in this binding's rebinds.
        stubErrorPage = os[17] as LayoutStubErrorPageBinding
        setContainedBinding(stubErrorPage)
        progressBar = os[2] as ProgressBar
        progressBar.setTag(null)
        container = os[4] as ConstraintLayout
        container.setTag(null)
        subtitle = os[6] as MaterialTextView
        subtitle.setTag(null)
        participantsText = os[8] as MaterialTextView
        participantsText.setTag(null)
        goalText = os[9] as MaterialTextView
        goalText.setTag(null)
        subtitleView.setTag(null)
        progressIndicator.setTag(null)
        scrollView.setTag(null)
        refreshLayout.setTag(null)
        headerView.setTag(null)
        descriptionView.setTag(null)
        imageView.setTag(null)
        actionButton.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        view.setTag(R.id.dataBinding, this)

        this.clickListener = OnClickListener(this)
        // Marks everything dirty so the first executeBindings writes every view group, including
        // the fixed styling.
        invalidateAll()
    }

    @JvmField
    val stubErrorPage: LayoutStubErrorPageBinding
    @JvmField
    val icon: AppCompatImageView
    @JvmField
    val container: ConstraintLayout
    @JvmField
    val subtitle: MaterialTextView
    @JvmField
    val participantsText: MaterialTextView
    @JvmField
    val goalText: MaterialTextView
    @JvmField
    val progressBar: ProgressBar

    /**
     * Reports pending work if any bit of its own is set or if the included error page still has
     * work. The lock covers only the read of dirtyFlags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (stubErrorPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x10 instead of OR-ing it in. Every mask that executeBindings tests contains
            // 0x10, so this one bit makes all groups run.
            this.dirtyFlags = 0x10L
        }
        stubErrorPage.invalidateAll()
        requestRebind()
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 is uiState, 1 is isBonusCurrency and 2 is project. Only
     * BR._all changes set a bit, and returning true schedules a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                obj as LiveData<*>?
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            // Slot 1 is registered to viewModel.isBonusCurrency. Its handler sets bit 0x2, which
            // masks 26 and 30 read.
            1 -> {
                obj as LiveData<*>?
                return onViewModelLoadingStateChanged(fieldId)
            }
            2 -> {
                obj as LiveData<*>?
                return onViewModelProjectChanged(fieldId)
            }
            3 -> {
                obj as SocialProjectDetailFragmentVM?
                return onChangeViewModel(fieldId)
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        stubErrorPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false. Bit 0x8 is part of every data
     * mask, so a new view model recomputes all groups and moves each LiveData slot to its fields.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.viewModel == variableId) {
            val viewModel = variable as SocialProjectDetailFragmentVM?
            this.vm = viewModel
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x8L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            return true
        }
        return false
    }

    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    /**
     * Sets 0x2 only for BR._all; any other fieldId is ignored and returns false. onChangeViewModel
     * and onViewModelProjectChanged follow the same rule for 0x8 and 0x4.
     */
    fun onViewModelLoadingStateChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onViewModelProjectChanged(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass, instead of being wiped out.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.vm
        var uiState: UiState<*>? = null
        var viewModelIsRefreshingState = false
        // These defaults are never applied on their own, because each setter further down is
        // guarded by the same mask as the code that computes its value.
        var errorPageVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var scrollViewVisibility = View.VISIBLE
        var isBonusCurrency = false
        var viewModelProjectValue: SocialProjectResponse? = null
        var iconSrcImageResource: Drawable? = null
        var descriptionDrawableTopImageResource: Drawable? = null
        var viewModelSubtitle: String? = null
        var viewModelTarget: Long? = null
        var viewModelParticipantsCount: Int? = null
        var description: String? = null
        var viewModelImageUrl: String? = null
        var percentage = 0
        var isActive = false
        var containerPaddingBottom = 0f
        var descriptionVisibility = View.VISIBLE
        var subtitleVisibility = View.VISIBLE
        var targetVisibility = View.VISIBLE
        var actionButtonVisibility = View.VISIBLE
        // 31 is the union of all five bits.
        if ((dirtyFlags and 31L) != 0L) {
            // 25 is 0x1, 0x8 and 0x10: uiState changed, a new view model was set, or everything
            // was invalidated.
            if ((dirtyFlags and 25L) != 0L) {
                var viewModelStateEvent: LiveData<*>? = null
                if (viewModel != null) {
                    viewModelStateEvent = viewModel.uiState
                }
                // Points slot 0 at the current view model's uiState, or at nothing when there is
                // no view model.
                updateLiveDataRegistration(0, viewModelStateEvent)
                uiState = viewModelStateEvent?.value as UiState<*>?
                var viewModelIsErrorState = false
                var viewModelIsLoadingState = false
                var viewModelIsContentState = false
                // A null uiState leaves all four flags false. The error page, progress bar and
                // scroll view then all become GONE, and refreshing stops.
                if (uiState != null) {
                    viewModelIsRefreshingState = uiState.isRefreshing
                    viewModelIsErrorState = uiState.isError
                    viewModelIsLoadingState = uiState.isLoading
                    viewModelIsContentState = uiState.isContent
                }
                if ((dirtyFlags and 25L) != 0L) {
                    // The higher bits only record which branch was taken. Of them, only 16384 is
                    // read later in this method.
                    dirtyFlags = if (viewModelIsErrorState) {
                        dirtyFlags or 4194304L
                    } else {
                        dirtyFlags or 2097152L
                    }
                }
                if ((dirtyFlags and 25L) != 0L) {
                    dirtyFlags = if (viewModelIsLoadingState) {
                        dirtyFlags or 16777216L
                    } else {
                        dirtyFlags or 8388608L
                    }
                }
                if ((dirtyFlags and 25L) != 0L) {
                    dirtyFlags = if (viewModelIsContentState) {
                        dirtyFlags or 4096L
                    } else {
                        dirtyFlags or 2048L
                    }
                }
                // The three visibilities are worked out separately, so a state that reports both
                // loading and content would show the progress bar and the scroll view together.
                errorPageVisibility = if (viewModelIsErrorState) View.VISIBLE else View.GONE
                progressBarVisibility = if (viewModelIsLoadingState) View.VISIBLE else View.GONE
                scrollViewVisibility = if (viewModelIsContentState) View.VISIBLE else View.GONE
            }
            // 30 covers a change in the currency kind or the project, plus a new view model or
            // full refresh.
            if ((dirtyFlags and 30L) != 0L) {
                var viewModelIsBonusCurrency: LiveData<*>? = null
                var viewModelProject: LiveData<*>? = null
                if (viewModel != null) {
                    viewModelIsBonusCurrency = viewModel.isBonusCurrency
                    viewModelProject = viewModel.project
                }
                updateLiveDataRegistration(1, viewModelIsBonusCurrency)
                updateLiveDataRegistration(2, viewModelProject)
                val isBonusCurrencyValue = viewModelIsBonusCurrency?.value as Boolean?
                viewModelProjectValue = viewModelProject?.value as SocialProjectResponse?
                isBonusCurrency = ViewDataBinding.safeUnbox(isBonusCurrencyValue)
                if ((dirtyFlags and 26L) != 0L) {
                    dirtyFlags = if (isBonusCurrency) {
                        dirtyFlags or 262144L or 67108864L
                    } else {
                        dirtyFlags or 131072L or 33554432L
                    }
                }
                if ((dirtyFlags and 26L) != 0L) {
                    val context = icon.context
                    // The two drawables are swapped against each other. In bonus mode the icon
                    // gets ic_money and descriptionView gets ic_coins; otherwise it is the
                    // reverse.
                    iconSrcImageResource = if (isBonusCurrency) {
                        AppCompatResources.getDrawable(context, R.drawable.ic_money)
                    } else {
                        AppCompatResources.getDrawable(context, R.drawable.ic_coins)
                    }
                    val descriptionContext = descriptionView.context
                    descriptionDrawableTopImageResource = if (isBonusCurrency) {
                        AppCompatResources.getDrawable(descriptionContext, R.drawable.ic_coins)
                    } else {
                        AppCompatResources.getDrawable(descriptionContext, R.drawable.ic_money)
                    }
                }
                // 28 is 0x4, 0x8 and 0x10: the project changed, a new view model was set, or
                // everything was invalidated.
                if ((dirtyFlags and 28L) != 0L) {
                    var status: CharityStatusEnum? = null
                    if (viewModelProjectValue != null) {
                        viewModelSubtitle = viewModelProjectValue.title
                        // Rounds to the nearest whole number, with halves going up; for example,
                        // 42.5 becomes 43.
                        percentage = viewModelProjectValue.progress.roundToInt()
                        viewModelTarget = viewModelProjectValue.target
                        viewModelParticipantsCount = viewModelProjectValue.participantsCount
                        status = viewModelProjectValue.status
                        description = viewModelProjectValue.description
                        viewModelImageUrl = viewModelProjectValue.imageUrl
                    }
                    // No project or a null target counts as empty; the header and target text then
                    // become INVISIBLE, not GONE, so the layout keeps their space.
                    val targetEmpty: Boolean = viewModelTarget == null
                    // With no project, status stays null, so the project counts as not active.
                    isActive = status === CharityStatusEnum.ACTIVE
                    val isDescriptionEmpty = TextUtils.isEmpty(description)
                    if ((dirtyFlags and 28L) != 0L) {
                        dirtyFlags = if (targetEmpty) {
                            dirtyFlags or 65536L
                        } else {
                            dirtyFlags or 32768L
                        }
                    }
                    if ((dirtyFlags and 28L) != 0L) {
                        dirtyFlags = if (isActive) {
                            dirtyFlags or 64L or 16384L or 1048576L or 268435456L
                        } else {
                            dirtyFlags or 32L or 8192L or 524288L or 134217728L
                        }
                    }
                    targetVisibility = if (targetEmpty) View.INVISIBLE else View.VISIBLE
                    // An active project shows the action button and hides subtitle; an inactive
                    // one does the opposite.
                    actionButtonVisibility = if (isActive) View.VISIBLE else View.GONE
                    subtitleVisibility = if (isActive) View.GONE else View.VISIBLE

                    // getDimension converts the dimen to pixels for the screen density. For
                    // example, 72dp at density 2 gives 144f.
                    val refResId = if (isActive) R.dimen.unit_dp_72 else R.dimen.unit_dp_0
                    containerPaddingBottom = container.getResources().getDimension(refResId)
                    // TextUtils.isEmpty treats null and "" the same, so either one hides
                    // composeView.
                    descriptionVisibility = if (!isDescriptionEmpty) View.VISIBLE else View.GONE
                    if ((dirtyFlags and 28L) != 0L) {
                        dirtyFlags = if (!isDescriptionEmpty) {
                            dirtyFlags or 256L
                        } else {
                            dirtyFlags or 128L
                        }
                    }
                }
            }
        }
        // Bit 16384 is set only when the project is active. An active project with target 1000
        // shows the progress indicator; an active project with a null target, or any inactive
        // project, hides it.
        var hasActiveTarget = (dirtyFlags and 16384L) != 0L && viewModelTarget != null
        var progressVisibility = View.VISIBLE
        if ((dirtyFlags and 28L) != 0L) {
            if (!isActive) {
                hasActiveTarget = false
            }
            if ((dirtyFlags and 28L) != 0L) {
                dirtyFlags = if (hasActiveTarget) {
                    dirtyFlags or 1024L
                } else {
                    dirtyFlags or 512L
                }
            }
            progressVisibility = if (hasActiveTarget) View.VISIBLE else View.GONE
        }
        // Texts are written only when a project is present. With a null project, titleView and
        // descriptionView keep whatever text they had.
        if ((dirtyFlags and 30L) != 0L) {
            if (viewModelProjectValue != null) {
                val collectedText = if (isBonusCurrency) {
                    // In bonus mode collectedBonuses is formatted with toString. In money mode
                    // collectedAmount is used, falling back to "0". Both pass through
                    // normalizeAmount into their format string.
                    titleView.context.getString(R.string.SOCIAL_PROJECT_BONUSES, normalizeAmount(viewModelProjectValue.collectedBonuses.toString()))
                } else {
                    titleView.context.getString(R.string.currency, normalizeAmount(viewModelProjectValue.collectedAmount ?: "0"))
                }
                titleView.setText(collectedText)
            }
            // The check is on target in both modes, but in money mode the shown value is
            // targetAmount, or "0" when that is null.
            if (viewModelProjectValue != null && viewModelProjectValue.target != null) {
                val targetText = if (isBonusCurrency) {
                    descriptionView.context.getString(R.string.SOCIAL_PROJECT_BONUSES, normalizeAmount(viewModelProjectValue.target.toString()))
                } else {
                    descriptionView.context.getString(R.string.currency, normalizeAmount(viewModelProjectValue.targetAmount ?: "0"))
                }
                descriptionView.setText(targetText)
            }
        }
        if ((dirtyFlags and 28L) != 0L) {
            composeView.setVisibility(descriptionVisibility)
            setHtml(composeView, description)
            // Rounds the dimension to whole pixels, keeping any non-zero value at least one pixel away from zero
            val roundedPadding = (0.5f + containerPaddingBottom).toInt()
            val paddingBottom = if (roundedPadding != 0) {
                roundedPadding
            } else if (containerPaddingBottom == 0f) {
                0
            } else if (containerPaddingBottom > 0f) {
                1
            } else {
                -1
            }
            // Only the bottom padding changes; the left, top and right padding keep their current
            // values.
            container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, paddingBottom)
            subtitle.setVisibility(subtitleVisibility)
            // The participants count is formatted only when it is known; otherwise the previous
            // text stays.
            if (viewModelParticipantsCount != null) {
                participantsText.setText(participantsText.context.getString(R.string.SOCIAL_PROJECTS_PARTICIPANTS_QTY_TITLE, viewModelParticipantsCount))
            }
            // setDaysLeft receives the whole project, which can be null.
            setDaysLeft(goalText, viewModelProjectValue)
            TextViewBindingAdapter.setText(subtitleView, viewModelSubtitle)
            progressIndicator.setProgress(percentage)
            progressIndicator.setVisibility(progressVisibility)
            headerView.setVisibility(targetVisibility)
            descriptionView.setVisibility(targetVisibility)
            AttrsImageView.loadImage(imageView, viewModelImageUrl)
            actionButton.setVisibility(actionButtonVisibility)
        }
        // Runs only after invalidateAll. It gives composeView's background and the progress track
        // the branded color at alpha 10 out of 255, and wires the retry listener.
        if ((dirtyFlags and 16L) != 0L) {
            val context = composeView.context
            val tint = ColorUtils.setAlphaComponent(context.getColorCompat(R.color.color_branded), 10)
            // setTint acts on composeView's existing background drawable, so the layout must give
            // it one.
            composeView.background.setTint(tint)
            stubErrorPage.setOnRetryListener(clickListener)
            progressIndicator.setTrackColor(ColorUtils.setAlphaComponent(progressIndicator.context.getColorCompat(R.color.color_branded), 10))
        }
        if ((dirtyFlags and 26L) != 0L) {
            icon.setImageDrawable(iconSrcImageResource)
            // Sets the currency drawable on descriptionView at 12dp by 12dp, in pixels for the
            // screen density.
            setDrawable(
                descriptionView,
                descriptionDrawableTopImageResource,
                descriptionView.getResources().getDimension(R.dimen.unit_dp_12),
                descriptionView.getResources().getDimension(R.dimen.unit_dp_12),
                1
            )
        }
        if ((dirtyFlags and 25L) != 0L) {
            // The error page receives the same UiState object that this binding just read, so both
            // are bound from one value.
            stubErrorPage.setUiState(uiState)
            stubErrorPage.setVisibility(errorPageVisibility)
            progressBar.setVisibility(progressBarVisibility)
            scrollView.setVisibility(scrollViewVisibility)
            // Refreshing is false whenever uiState or the view model is null.
            AttrsSwipeRefreshLayout.setRefreshing(refreshLayout, viewModelIsRefreshingState)
        }
        // Runs the included binding's pending work after this binding's own view writes.
        executeBindingsOn(stubErrorPage)
    }

    /**
     * Called through clickListener when the error page's retry is pressed. Nothing happens if no
     * view model is set.
     */
    override fun onClicked() {
        val viewModel = this.vm
        if (viewModel != null) {
            viewModel.uiEvents.value = UiEvent.LOAD
        }
    }

    companion object {
        /**
         * Describes the include and the id-only views so that mapBindings can place them in the
         * 21-slot array.
         */
        private val includedLayouts: ViewDataBinding.IncludedLayouts
        @JvmField
        val viewIds: SparseIntArray

        init {
            includedLayouts = ViewDataBinding.IncludedLayouts(21)
            val ss = arrayOf("layout_stub_error_page")
            // The FrameLayout in slot 1 includes layout_stub_error_page, and that include's
            // binding goes into slot 17.
            includedLayouts.setIncludes(1, ss, intArrayOf(17), intArrayOf(R.layout.layout_stub_error_page))
            viewIds = SparseIntArray()
            // Views that have ids but no bound expressions are mapped to slots 18 to 20.
            viewIds.put(R.id.card_view, 18)
            viewIds.put(R.id.title_collected, 19)
            viewIds.put(R.id.anim_view, 20)
        }
    }
}
