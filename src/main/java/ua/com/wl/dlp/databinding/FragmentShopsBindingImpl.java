/*
 * Binds the shops screen to ShopsFragmentVM's paging state. setVariable stores the view model and
 * flags it dirty. executeBindings later converts the view model's uiState flow to LiveData,
 * observes it, and pushes each state into the progress bar, the list, the refresh layout and two
 * included stubs. Pending work lives as bits in mDirtyFlags. Setters and change callbacks set
 * those bits under the instance lock, and each pass takes and clears them together at its start.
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
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.dlp.BR;

public class FragmentShopsBindingImpl extends FragmentShopsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight views in all; the error-list and empty-page stubs are included inside view 2, and
        // their bindings fill slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"layout_stub_error_list", "layout_stub_empty_page"}, new int[]{5, 6}, new int[]{R.layout.layout_stub_error_list, R.layout.layout_stub_empty_page});
        sViewsWithIds = new SparseIntArray();
        // The filter button is located by its id and placed at index 7.
        sViewsWithIds.put(R.id.filter_button, 7);
    }

    // bit 0: vm ui state, bit 1: vm, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public final LayoutStubEmptyPageBinding mboundView6;

    public final LayoutStubErrorListBinding mboundView5;

    public final ProgressBar mboundView3;

    /**
     * Remembers which view model mUiState came from, so the flow is converted again only when a
     * different view model is set.
     */
    private ShopsFragmentVM mUiStateOwner;

    private LiveData mUiState;

    public FragmentShopsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentShopsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order: 7 filter button, 4 list, 1 refresh layout; the constructor body then takes
        // 0 root, 2 frame, 3 progress bar, and 5 and 6 for the stubs.
        super(bindingComponent, root, (FloatingActionButton) bindings[7], (RecyclerView) bindings[4],
                (SwipeRefreshLayout) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((NestedScrollableFrame) bindings[2]).setTag(null);
        mboundView5 = (LayoutStubErrorListBinding) bindings[5];
        if (mboundView5 != null) {
            setContainedBinding(mboundView5);
        }
        mboundView6 = (LayoutStubEmptyPageBinding) bindings[6];
        if (mboundView6 != null) {
            setContainedBinding(mboundView6);
        }
        mboundView3 = (ProgressBar) bindings[3];
        mboundView3.setTag(null);
        shopsList.setTag(null);
        refreshLayout.setTag(null);
        // Tagging the root with this binding lets a later lookup on that view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopsFragmentVM vm = mVm;
        // Mask 7 covers state, view model and full rebind; any of them refreshes every
        // state-driven view.
        long uiStateDirty = dirtyFlags & 7L;
        int emptyPageVisibility = View.GONE;
        PagingUiState uiStateValue = null;
        boolean loaded;
        int errorVisibility;
        if (uiStateDirty != 0L) {
            LiveData uiState;
            if (vm != mUiStateOwner) {
                // Converts the vm's flow to LiveData once per vm, then observes it in slot 0 so a
                // new value sets bit 0.
                mUiStateOwner = vm;
                mUiState = vm != null ? FlowLiveDataConversions.asLiveData(vm.uiState, ViewModelExtKt.viewModelContext(vm)) : null;
            }
            uiState = mUiState;
            // Re-registering slot 0 on each pass swaps the observer when the LiveData instance has
            // changed and drops it when the view model is null.
            updateLiveDataRegistration(0, uiState);
            if (uiState != null) {
                uiStateValue = (PagingUiState) uiState.getValue();
            }
            boolean error;
            // A null state, as before a first value arrives, counts as neither loaded nor in
            // error.
            if (uiStateValue != null) {
                loaded = uiStateValue.isLoaded();
                error = uiStateValue.isError;
            } else {
                loaded = false;
                error = false;
            }
            if (uiStateDirty != 0L) {
                if (loaded) {
                    // Flag values from 8 up only record which branch this pass took; the value 16
                    // marks the loaded case and gates the isEmpty read below.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= error ? 64L : 32L;
            }
            // The error stub shows only while the state reports an error.
            errorVisibility = error ? View.VISIBLE : View.GONE;
        } else {
            loaded = false;
            errorVisibility = View.VISIBLE;
        }
        boolean empty;
        if ((16L & dirtyFlags) != 0L && uiStateValue != null) {
            empty = uiStateValue.isEmpty;
        } else {
            empty = false;
        }
        long emptyDirty = dirtyFlags & 7L;
        if (emptyDirty != 0L) {
            // the empty page only shows once loading has finished
            if (!loaded) {
                empty = false;
            }
            if (emptyDirty != 0L) {
                dirtyFlags |= empty ? 256L : 128L;
            }
            // Example: a loaded state with isEmpty true and isError false gives error stub GONE
            // and empty page VISIBLE; while not loaded, isEmpty is ignored and the page stays
            // GONE.
            if (empty) {
                emptyPageVisibility = View.VISIBLE;
            }
        } else {
            emptyPageVisibility = View.VISIBLE;
        }
        // All six targets get the same state object, which may be null.
        if ((7L & dirtyFlags) != 0L) {
            mboundView5.setVisibility(errorVisibility);
            mboundView5.setUiState(uiStateValue);
            mboundView6.setVisibility(emptyPageVisibility);
            AttrsPagingUiState.bindProgress(mboundView3, uiStateValue);
            AttrsPagingUiState.bindList(shopsList, uiStateValue);
            AttrsPagingUiState.bindRefreshing(refreshLayout, uiStateValue);
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The list gets its default layout manager only on a full rebind, not on each state
            // change.
            AttrsRecyclerView.setUp(shopsList);
        }
        // The included stubs are flushed in this pass so their content updates together with the
        // visibility set above.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either stub counts here too, because executeBindings flushes them.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: a full rebind replaces any partial bits, and bit 2 alone
            // matches every mask tested in executeBindings.
            mDirtyFlags = 4L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData uiState = (LiveData) object;
                // LiveData observers report with BR._all, so each newly emitted state sets bit 0.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ShopsFragmentVM vm = (ShopsFragmentVM) object;
                return onChangeVm(fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The stubs share this owner so that any LiveData they observe follows the same lifecycle.
        mboundView5.setLifecycleOwner(owner);
        mboundView6.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only the viewModel variable is known; other ids return false so the caller sees the
        // value was not applied.
        if (BR.viewModel == variableId) {
            ShopsFragmentVM vm = (ShopsFragmentVM) variable;
            variableSet = true;
            updateRegistration(1, vm);
            this.mVm = vm;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeVm(int fieldId) {
        // Bit 1 lies inside mask 7, so the next pass re-reads the view model's state.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

}
