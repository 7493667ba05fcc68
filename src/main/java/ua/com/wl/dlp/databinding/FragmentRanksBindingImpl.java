/*
 * Binds the ranks screen's paging state to a progress bar, an error stub and an empty-page stub,
 * and passes the content frame and two pager views to the base binding. Setting the view model, or
 * a change in its pagingUiState LiveData, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits under the lock, reads the current
 * PagingUiState and sets each stub's visibility. The two included stub bindings are invalidated,
 * given the lifecycle owner and executed along with this one, so their own pending work is counted
 * and flushed with it.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.dlp.BR;

public class FragmentRanksBindingImpl extends FragmentRanksBinding  {

    /**
     * There are 7 slots in the bindings array. Slot 1, the content frame, is the parent of the two
     * included stubs.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps the two pager ids to slots 5 and 6, so mapBindings puts those views into the bindings
     * array by id.
     */
    public static final SparseIntArray sViewsWithIds;
    // 0x1: paging state changed, 0x2: view model changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public final LayoutStubErrorListBinding mboundView3;
    public final LayoutStubEmptyPageBinding mboundView4;
    public final ProgressBar mboundView2;

    static {
        String[] layouts = {"layout_stub_error_list", "layout_stub_empty_page"};
        // Names, slots and layout ids pair up by position: slot 3 holds the error list stub and
        // slot 4 the empty-page stub.
        sIncludes.setIncludes(1, layouts, new int[] {3, 4}, new int[] {io.uployal.mashket.R.layout.layout_stub_error_list,
                io.uployal.mashket.R.layout.layout_stub_empty_page});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.mashket.R.id.ranksViewPager, 5);
        sViewsWithIds.put(io.uployal.mashket.R.id.ranksViewPagerBody, 6);
    }

    public FragmentRanksBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentRanksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1]
            , (ViewPager2) bindings[5]
            , (ViewPager2) bindings[6]
            );
        this.contentFrame.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.mboundView3 = (LayoutStubErrorListBinding) bindings[3];
        if (this.mboundView3 != null) {
            this.setContainedBinding(mboundView3);
        }
        this.mboundView4 = (LayoutStubEmptyPageBinding) bindings[4];
        if (this.mboundView4 != null) {
            this.setContainedBinding(mboundView4);
        }
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view.
        root.setTag(io.uployal.mashket.R.id.dataBinding, this);
        // Marks the binding fully dirty, so the first executeBindings pass applies the initial
        // state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone still forces every view update, because
                // each update below tests the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding is pending if any of its own dirty bits is set or if either stub has pending
        // work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only the view model variable is accepted. Any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            RanksFragmentVM viewModel = (RanksFragmentVM) variable;
            variableSet = true;
            // Slot 1 observes the view model object itself, and onFieldChange maps its changes to
            // bit 0x2.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The stubs get the same owner, so any LiveData they observe follows the same lifecycle as
        // this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the pagingUiState LiveData registered in executeBindings and slot 1 is the
        // view model. Changes from any other slot are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            RanksFragmentVM viewModel = (RanksFragmentVM) object;
            return onChangeViewModel(fieldId);
        }
        LiveData pagingUiState = (LiveData) object;
        // Only the _all field id sets bit 0x1. Any other field id reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Sets bit 0x2 only for the _all field id, so property-level notifications from the view
        // model do not cause a rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are copied and cleared together under the lock. A change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RanksFragmentVM viewModel = mViewModel;
        long stateDirty = dirtyFlags & 0x7L;
        int gone = View.GONE;
        PagingUiState state = null;
        int emptyPageVisibility = View.VISIBLE;
        boolean loaded;
        int errorVisibility;
        if (stateDirty != 0L) {
            LiveData pagingUiState;
            if (viewModel != null) {
                pagingUiState = viewModel.pagingUiState;
            } else {
                pagingUiState = null;
            }
            // Registers slot 0 again on every dirty pass. A LiveData from a replaced view model is
            // then observed, and a null one stops the observation.
            updateLiveDataRegistration(0, pagingUiState);
            if (pagingUiState != null) {
                state = (PagingUiState) pagingUiState.getValue();
            }
            boolean error;
            // A null state, from a missing view model or a LiveData with no value yet, counts as
            // neither loaded nor an error. Both stubs are then hidden.
            if (state != null) {
                loaded = state.isLoaded();
                error = state.isError;
            } else {
                loaded = false;
                error = false;
            }
            if (stateDirty != 0L) {
                if (loaded) {
                    // Bit 0x10 marks a loaded state, and only with it set is isEmpty read below.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= error ? 0x40L : 0x20L;
            }
            errorVisibility = error ? View.VISIBLE : View.GONE;
        } else {
            loaded = false;
            errorVisibility = View.VISIBLE;
        }
        boolean empty;
        // Example: a loaded state with isEmpty true and isError false gives error stub GONE and
        // empty page VISIBLE. A state that is not loaded keeps the empty page GONE whatever
        // isEmpty says.
        if ((dirtyFlags & 0x10L) != 0L && state != null) {
            empty = state.isEmpty;
        } else {
            empty = false;
        }
        long visibilityDirty = dirtyFlags & 0x7L;
        if (visibilityDirty != 0L) {
            if (!loaded) {
                empty = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= empty ? 0x100L : 0x80L;
            }
            emptyPageVisibility = empty ? View.VISIBLE : gone;
        }
        // Views are touched only when a bit in 0x7 was dirty. bindProgress receives the state even
        // when it is null.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.mboundView3.setUiState(state);
            this.mboundView3.setVisibility(errorVisibility);
            this.mboundView4.setVisibility(emptyPageVisibility);
            AttrsPagingUiState.bindProgress(this.mboundView2, state);
        }
        // The stubs run their own pending bindings after this pass has set their state and
        // visibility.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
}
