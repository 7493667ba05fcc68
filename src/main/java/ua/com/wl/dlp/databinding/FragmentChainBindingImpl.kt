/*
 * Binds the chain screen layout to a ChainFragmentVM. It shows the chain's name, logo and shop
 * area, and switches between the error, loading and content panes according to the view model's UI
 * state. Observed sources mark bits in dirtyFlags through onFieldChange. executeBindings snapshots
 * those bits, reads the error and chain LiveData only for groups whose bits are set, and then
 * writes the views. A full invalidation (bit 0x8) also runs one-time setup such as the tab
 * listener and blur alpha. The nested error-page binding receives the current UI state, and its
 * retry action reaches onClicked, which sets UiEvent.LOAD on the view model.
 */
package ua.com.wl.dlp.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import eightbitlab.com.blurview.BlurView
import io.uployal.mashket.R
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.generated.callback.OnClickListener
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.chain.ChainFragmentVM
import ua.com.wl.presentation.views.binding.AttrsImageView
import ua.com.wl.presentation.views.binding.AttrsShop
import ua.com.wl.presentation.views.binding.AttrsSwipeRefreshLayout
import ua.com.wl.presentation.views.binding.setTabLayoutListener
import ua.com.wl.dlp.BR

open class FragmentChainBindingImpl : FragmentChainBinding, OnClickListener.Listener {
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 is the error LiveData (slot 0), 0x2
     * the chain LiveData (slot 1), 0x4 the view model (slot 2) and 0x8 a full invalidation. The
     * initial -1 marks everything dirty until the first pass.
     */
    var dirtyFlags: Long = -1

    /**
     * Nested binding for the included error page at mapped index 10. It is contained, so it
     * rebinds with this binding and is given the same UI state.
     */
    val layoutStubErrorPage: LayoutStubErrorPageBinding

    /**
     * Shown only while the current state reports isLoading.
     */
    val progressBar: ProgressBar

    /**
     * Receives its card background once, on a full invalidation.
     */
    val imageLayout: LinearLayoutCompat

    /**
     * Shown only when the chain name is non-empty.
     */
    val infoLayout: LinearLayoutCompat

    /**
     * Forwards retry clicks from the error page to onClicked.
     */
    val onClickListener: OnClickListener

    /**
     * Slot 2 handler. Field id 0 from the view model marks 0x4 and returns true; other ids return
     * false.
     */
    fun onViewModelChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    /**
     * Slot 1 handler. Field id 0 from the chain LiveData marks 0x2 and returns true.
     */
    fun onChainDataChanged(i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Pending if any local bit is set or the nested error page still has work; the nested binding
     * is checked outside the lock.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (layoutStubErrorPage.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the flags with 0x8. Every mask checked in executeBindings contains 0x8, so the
     * next pass updates all views and also runs the one-time setup block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        layoutStubErrorPage.invalidateAll()
        requestRebind()
    }

    /**
     * Slot 0 (error LiveData) sets 0x1 only for BR._all; slot 1 goes to onChainDataChanged and
     * slot 2 to onViewModelChanged. Unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0x0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            0x1 -> {
                return onChainDataChanged(fieldId)
            }
            0x2 -> {
                return onViewModelChanged(fieldId)
            }
        }
        return false
    }

    /**
     * Gives the nested error page the same lifecycle owner so that its LiveData observation
     * follows this screen.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutStubErrorPage.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only BR.viewModel is accepted. The cast throws for a non-ChainFragmentVM value, and
     * registration in slot 2 makes the view model's notifications mark 0x4.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            BR.viewModel -> {
                val viewModel = value as ChainFragmentVM?
                updateRegistration(0x2, viewModel)
                mViewModel = viewModel
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                notifyPropertyChanged(BR.viewModel)
                requestRebind()
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Snapshots and clears the flags under the lock so that changes made during the pass survive
     * for the next one. Bits 0x10 and above are set only on the local copy to record which branch
     * was taken.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // These defaults are used only when their group's mask is set, and in that case the group
        // overwrites them first.
        var viewModelRefreshing = false
        var chainName: String? = null
        var imageUrl: String? = null
        var visibleErrorPage = View.VISIBLE
        var visibleMainContent = View.VISIBLE
        var visibleProgress = View.VISIBLE
        var shopsData = View.VISIBLE
        var visibleInfo = View.VISIBLE
        val viewModel = mViewModel
        // Declared at method level so that the UiState read in the error group can be passed to
        // the error page afterwards.
        var viewModel_error_getValue: UiState<*>? = null

        if ((dirtyFlags and 0xfL) != 0L) {

            // 0xd = error LiveData (0x1) | view model (0x4) | invalidation (0x8).
            if ((dirtyFlags and 0xdL) != 0L) {
                var viewModel_error: LiveData<*>? = null

                if (viewModel != null) {
                    // read viewModel.error
                    viewModel_error = viewModel.error
                }
                // Registering slot 0 with the current error LiveData routes its changes into
                // onFieldChange. With no view model, null is passed and any earlier observation is
                // dropped.
                updateLiveDataRegistration(0, viewModel_error)

                if (viewModel_error != null) {
                    // read viewModel.error.getValue()
                    viewModel_error_getValue = viewModel_error.value as UiState<*>?
                }

                var viewModelVisibleError = false
                var viewModelVisibleLoading = false
                var viewModelVisibleContent = false
                // With no state value every flag stays false, so the error, progress and content
                // panes all become GONE and refreshing stops.
                if (viewModel_error_getValue != null) {
                    viewModelVisibleError = viewModel_error_getValue.isError
                    viewModelRefreshing = viewModel_error_getValue.isRefreshing
                    viewModelVisibleLoading = viewModel_error_getValue.isLoading
                    viewModelVisibleContent = viewModel_error_getValue.isContent
                }

                if((dirtyFlags and 0xdL) != 0L) {
                    if(viewModelVisibleError) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if((dirtyFlags and 0xdL) != 0L) {
                    if(viewModelVisibleLoading) {
                        dirtyFlags = dirtyFlags or 0x2000L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x1000L
                    }
                }
                if((dirtyFlags and 0xdL) != 0L) {
                    if(viewModelVisibleContent) {
                        dirtyFlags = dirtyFlags or 0x800L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x400L
                    }
                }
                // Example: a state where only isLoading is true gives progress VISIBLE, and the
                // error page and content GONE.
                visibleErrorPage = if(viewModelVisibleError) View.VISIBLE else View.GONE
                visibleProgress = if(viewModelVisibleLoading) View.VISIBLE else View.GONE
                visibleMainContent = if(viewModelVisibleContent) View.VISIBLE else View.GONE
            }
            // 0xe = chain LiveData (0x2) | view model (0x4) | invalidation (0x8).
            if ((dirtyFlags and 0xeL) != 0L) {
                var viewModel_chain: LiveData<*>? = null
                var viewModel_chain_getValue: Chain? = null

                if (viewModel != null) {
                    // read viewModel.chain
                    viewModel_chain = viewModel.chain
                }
                updateLiveDataRegistration(0x1, viewModel_chain)

                if (viewModel_chain != null) {
                    // read viewModel.chain.getValue()
                    viewModel_chain_getValue = viewModel_chain.value as Chain?
                }

                var viewModelChainDataEntityShopsSize = 0
                // A missing chain leaves the name and logo null and the count 0; a null
                // establishmentsCount also counts as 0.
                if (viewModel_chain_getValue != null) {
                    // read viewModel.chain.getValue().name
                    chainName = viewModel_chain_getValue.name
                    // read viewModel.chain.getValue().establishmentsCount
                    viewModelChainDataEntityShopsSize = viewModel_chain_getValue.establishmentsCount ?: 0
                    // read viewModel.chain.getValue().logo
                    imageUrl = viewModel_chain_getValue.logo
                }

                // A null or empty name hides infoLayout.
                val isChainNameNotEmpty = !TextUtils.isEmpty(chainName)
                // The blur area is shown only for more than one establishment: a count of 1 gives
                // GONE, and 2 gives VISIBLE.
                val viewModelChainDataEntityShopsSizeGreaterThan1 = viewModelChainDataEntityShopsSize > 1

                if((dirtyFlags and 0xeL) != 0L) {
                    if(viewModelChainDataEntityShopsSizeGreaterThan1) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                shopsData = if(viewModelChainDataEntityShopsSizeGreaterThan1) View.VISIBLE else View.GONE
                if((dirtyFlags and 0xeL) != 0L) {
                    if(isChainNameNotEmpty) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                visibleInfo = if(isChainNameNotEmpty) View.VISIBLE else View.GONE
            }
        }
        // Applies the chain values, including nulls when there is no chain, so stale text and
        // images are replaced.
        if ((dirtyFlags and 0xeL) != 0L) {
            TextViewBindingAdapter.setText(chainNameText, chainName)
            this.blurView.setVisibility(shopsData)
            this.infoLayout.setVisibility(visibleInfo)
            AttrsImageView.loadImage(this.chainImage, imageUrl)
        }
        // One-time setup on a full invalidation. It sets the blur background alpha to 90 on the 0
        // to 255 scale, sets the tab listener with grey and branded colours resolved from
        // resources, sets the retry listener and applies the card background.
        if ((dirtyFlags and 0x8L) != 0L) {
            blurView.background.alpha = (90)
            setTabLayoutListener(indicatorTabLayout,
                    ViewDataBinding.getColorFromResource(indicatorTabLayout, R.color.color_text_grey),
                    ViewDataBinding.getColorFromResource(indicatorTabLayout, R.color.color_branded))
            this.layoutStubErrorPage.setOnRetryListener(onClickListener)
            AttrsShop.applyCardBackground(imageLayout)
        }
        // Error-group output: the nested page gets the raw state, and the three panes and the
        // refresh indicator follow the flags derived above.
        if ((dirtyFlags and 0xdL) != 0L) {
            this.layoutStubErrorPage.setUiState(viewModel_error_getValue)
            this.layoutStubErrorPage.setVisibility(visibleErrorPage)
            this.progressBar.setVisibility(visibleProgress)
            this.contentLayout.setVisibility(visibleMainContent)
            AttrsSwipeRefreshLayout.setRefreshing(this.swipeRefreshLayout, viewModelRefreshing)
        }
        // Flushes the nested error page in the same pass, so it reflects the state it has just
        // received.
        ViewDataBinding.executeBindingsOn(layoutStubErrorPage)
    }

    /**
     * Retry handler. It sets uiEvent to UiEvent.LOAD and is a no-op when no view model is bound.
     */
    override fun onClicked() {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.uiEvent.setValue(UiEvent.LOAD)
        }
    }

    /**
     * mapBindings fills a 15-entry array from the layout, using INCLUDED for the error page and
     * VIEW_IDS for views found by id.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(root, bindingComponent,
            ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDED, VIEW_IDS))

    /**
     * The superclass views come from fixed indices that must match INCLUDED and VIEW_IDS; for
     * example, index 14 is the view mapped from info_view_pager.
     */
    private constructor(root: View, bindingComponent: DataBindingComponent?, bindings: Array<Any?>) : super(
            bindingComponent, root,
            bindings[8] as MaterialTextView?,
            bindings[5] as BlurView?,
            bindings[12] as ViewPager2?,
            bindings[9] as TabLayout?,
            bindings[14] as ViewPager2?,
            bindings[7] as AppCompatImageView?,
            bindings[3] as LinearLayoutCompat?,
            bindings[0] as SwipeRefreshLayout?,
            bindings[13] as TabLayout?) {
        // Clears the binding markers that mapBindings used to locate these views.
        chainNameText.setTag(null)
        blurView.setTag(null)
        indicatorTabLayout.setTag(null)
        (bindings[1] as FrameLayout).setTag(null)
        // Assigned before invalidateAll, which invalidates this nested binding.
        layoutStubErrorPage = bindings[10] as LayoutStubErrorPageBinding
        setContainedBinding(layoutStubErrorPage)
        progressBar = bindings[2] as ProgressBar
        progressBar.setTag(null)
        imageLayout = bindings[4] as LinearLayoutCompat
        imageLayout.setTag(null)
        infoLayout = bindings[6] as LinearLayoutCompat
        infoLayout.setTag(null)
        chainImage.setTag(null)
        contentLayout.setTag(null)
        swipeRefreshLayout.setTag(null)
        // Lets the root be mapped back to this binding through the dataBinding tag.
        root.setTag(R.id.dataBinding, this)
        // Created before invalidateAll schedules the first full pass, which passes this listener
        // to the error page.
        this.onClickListener = OnClickListener(this)
        invalidateAll()
    }

    companion object {
        private val INCLUDED: ViewDataBinding.IncludedLayouts?
        private val VIEW_IDS: SparseIntArray?
        init {
            // 15 slots, matching mapBindings. Slot 1, the FrameLayout at bindings[1], includes
            // layout_stub_error_page, whose binding is stored at index 10.
            INCLUDED = ViewDataBinding.IncludedLayouts(0xf)
            INCLUDED.setIncludes(0x1, arrayOf("layout_stub_error_page"), intArrayOf(0xa), intArrayOf(R.layout.layout_stub_error_page))
            // Views without binding markers, looked up by id into indices 11 to 14.
            VIEW_IDS = SparseIntArray()
            VIEW_IDS.put(R.id.image_layout, 0xb)
            VIEW_IDS.put(R.id.image_view_pager, 0xc)
            VIEW_IDS.put(R.id.tab_layout, 0xd)
            VIEW_IDS.put(R.id.info_view_pager, 0xe)
        }
    }

}
