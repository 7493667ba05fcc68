/*
 * Drives the overall promotions list from a view model's UI state flow. setVariable stores the
 * view model and marks it dirty. executeBindings converts its uiState flow to LiveData, registers
 * that LiveData so each new value re-marks the binding, and derives the visibility of the error
 * and empty stubs. It also passes the state to the progress bar, list and swipe-refresh views. The
 * two included stub bindings share the lifecycle owner, invalidation and pending checks, and they
 * are executed at the end of each pass. Bits 0x1, 0x2 and 0x4 mean the state changed, the view
 * model changed, and a full invalidate happened.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.uployal.mashket.R;
import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM;
import ua.com.wl.presentation.screens.promotions_retail.overall.OverallPromotionsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.presentation.views.helpers.recycler_view.decorators.ItemDecorators;
import ua.com.wl.dlp.BR;

public class FragmentPromotionsOverallBindingImpl extends FragmentPromotionsOverallBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. Slot 2, the NestedScrollableFrame, hosts two included layouts
        // whose bindings land in slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"layout_stub_error_list", "layout_stub_empty_promotions"},
            new int[] {5, 6},
            new int[] {R.layout.layout_stub_error_list,
                R.layout.layout_stub_empty_promotions});
        sViewsWithIds = new SparseIntArray();
        // Only the filter button is found by id. Slots 1, 3 and 4 are found through their binding
        // tags.
        sViewsWithIds.put(R.id.filter_button, 7);
    }
    /**
     * Included error-stub binding. It receives the same uiState and a visibility on each pass
     * where bits 0x7 are dirty.
     */
    public final LayoutStubErrorListBinding mboundView5;
    /**
     * Included empty-stub binding. Its visibility is the only value it receives here.
     */
    public final LayoutStubEmptyPromotionsBinding mboundView6;
    public final ProgressBar promotionListProgress;

    public FragmentPromotionsOverallBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPromotionsOverallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FloatingActionButton) bindings[7]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        this.mboundView5 = (LayoutStubErrorListBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (LayoutStubEmptyPromotionsBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.promotionListProgress = (ProgressBar) bindings[3];
        this.promotionListProgress.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.promotionListRecyclerView.setTag(null);
        this.promotionListSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only this method sets 0x4, which both triggers the list setup below and falls
                // inside the 0x7 mask, so the state views are refreshed too.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included stubs as well, so they rebind even if their own state is
        // unchanged.
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The pending check also looks at the children, so a dirty stub alone makes this binding
        // report pending.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The LiveData registered in executeBindings is observed only with a lifecycle owner, and
        // the children get the same owner.
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            OverallPromotionsFragmentVM viewModel = (OverallPromotionsFragmentVM) variable;
            // Registers the view model as local field 1, so its change notifications reach
            // onFieldChange case 1.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                // Bit 0x2 makes the next pass re-read viewModel.uiState and re-create the LiveData
                // registration.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // field id 0 means the whole observed object changed
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // Only a whole-object change (BR._all) of the view model re-marks bit 0x2, and any
                // other field id is ignored.
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and resets them in one locked step, so a change arriving during the
        // pass sets new bits for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AbsPromotionsFragmentVM viewModel = mViewModel;
        // Non-zero if the state, the view model or a full invalidate is dirty, and this mask gates
        // all state-derived work below.
        long uiStateDirtyFlags = dirtyFlags & 0x7L;
        int emptyVisibility = View.GONE;
        PagingUiState uiState = null;
        boolean isLoaded;
        int errorVisibility;
        if (uiStateDirtyFlags != 0) {
            LiveData viewModelUiState;
            if (viewModel != null) {
                // Builds a LiveData from the flow in the view model's context. With no view model
                // the registration below is dropped and the state stays null.
                viewModelUiState = FlowLiveDataConversions.asLiveData(viewModel.uiState, ViewModelExtKt.viewModelContext(viewModel));
            } else {
                viewModelUiState = null;
            }
            // Registers the LiveData as local field 0, so a new value reaches onFieldChange case
            // 0, which sets 0x1 and triggers a rebind.
            updateLiveDataRegistration(0, viewModelUiState);
            if (viewModelUiState != null) {
                uiState = (PagingUiState) viewModelUiState.getValue();
            }
            boolean isError;
            if (uiState != null) {
                isLoaded = uiState.isLoaded();
                isError = uiState.isError;
            } else {
                // A null state counts as neither loaded nor error, so the error stub is hidden.
                isLoaded = false;
                isError = false;
            }
            if (uiStateDirtyFlags != 0) {
                if (isLoaded) {
                    // Bit 0x10 records that the state is loaded, and only then is isEmpty read
                    // from the state below.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= isError ? 0x40L : 0x20L;
            }
            // For example, a state with isError true makes the error stub VISIBLE, and a null or
            // non-error state makes it GONE.
            errorVisibility = isError ? View.VISIBLE : View.GONE;
        } else {
            isLoaded = false;
            // These values are applied only when bits 0x7 are dirty, which is exactly the case not
            // taken here, so they never reach a view.
            errorVisibility = View.VISIBLE;
        }
        boolean isEmpty;
        // isEmpty comes from the state only when the 0x10 loaded bit was set. Otherwise it stays
        // false.
        if ((dirtyFlags & 0x10L) != 0 && uiState != null) {
            isEmpty = uiState.isEmpty;
        } else {
            isEmpty = false;
        }
        long emptyDirtyFlags = dirtyFlags & 0x7L;
        if (emptyDirtyFlags != 0) {
            // the empty stub is shown only for a loaded, empty state
            if (!isLoaded) {
                isEmpty = false;
            }
            if (emptyDirtyFlags != 0) {
                dirtyFlags |= isEmpty ? 0x100L : 0x80L;
            }
            // For example, a loaded state with isEmpty true gives 0x10 and then 0x100, and the
            // empty stub becomes VISIBLE. A state that is still loading keeps it GONE.
            if (isEmpty) {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = View.VISIBLE;
        }
        // Pushes the derived values and the raw state into the stubs and the list views only on
        // passes where the state, the view model or a full invalidate is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView5.setVisibility(errorVisibility);
            this.mboundView5.setUiState(uiState);
            this.mboundView6.setVisibility(emptyVisibility);
            AttrsPagingUiState.bindProgress(this.promotionListProgress, uiState);
            AttrsPagingUiState.bindList(this.promotionListRecyclerView, uiState);
            AttrsPagingUiState.bindRefreshing(this.promotionListSwipeRefreshLayout, uiState);
        }
        // 0x4 is set only by invalidateAll, so the list is configured once
        if ((dirtyFlags & 0x4L) != 0) {
            // Spacing is 16dp at both ends and 4dp between items.
            AttrsRecyclerView.setUp(this.promotionListRecyclerView);
            RecyclerView recyclerView = this.promotionListRecyclerView;
            // getDimension returns pixels scaled by display density. For example, 16dp on a
            // density-2.0 screen gives 32.0f.
            float recyclerViewR1DimenUnitDp16 = recyclerView.getResources().getDimension(R.dimen.unit_dp_16);
            float recyclerViewR1DimenUnitDp4 = this.promotionListRecyclerView.getResources().getDimension(R.dimen.unit_dp_4);
            float recyclerViewR1DimenUnitDp162 = this.promotionListRecyclerView.getResources().getDimension(R.dimen.unit_dp_16);
            AttrsRecyclerView.setItemDecoration(recyclerView, ItemDecorators.linearSpaceDecoration(recyclerViewR1DimenUnitDp16, recyclerViewR1DimenUnitDp4, recyclerViewR1DimenUnitDp162));
        }
        // Runs the children's pending passes after their visibility and state were set above, so
        // they render the new values in this same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
