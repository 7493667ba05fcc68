/*
 * Binds the rubric offers list screen to the paging state of its view model: a progress bar, the
 * RecyclerView's contents, the swipe-refresh indicator, an empty-offers stub and an error stub.
 * The state comes from a flow returned by a view-model extension function. That flow is turned
 * into a LiveData, cached in mPagingUiStateLiveData and observed in slot 0. Setting the view
 * model, or a change in that LiveData, ORs bits into mDirtyFlags. executeBindings copies and
 * clears those bits under the lock and pushes the current state to every view. The two included
 * stubs are invalidated, given the lifecycle owner and flushed with this binding.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.presentation.views.custom.NestedScrollableFrame;
import ua.com.wl.dlp.BR;

public class FragmentRubricOffersBindingImpl extends FragmentRubricOffersBinding  {

    /**
     * There are 6 slots: 0 is the SwipeRefreshLayout, 1 the frame that is the parent of the stubs
     * at 4 and 5, 2 the progress bar and 3 the RecyclerView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // 0x1: paging state changed, 0x2: view model changed, 0x4: full rebind
    public long mDirtyFlags = -1L;
    public final LayoutStubEmptyOffersBinding mboundView4;
    public final LayoutStubErrorListBinding mboundView5;
    public final ProgressBar mboundView2;
    /**
     * Holds the LiveData built last from the view model. It is reused when only its value changed,
     * so slot 0 keeps the same observed object between emissions.
     */
    private LiveData mPagingUiStateLiveData;

    static {
        String[] layouts = {"layout_stub_empty_offers", "layout_stub_error_list"};
        // Names, slots and layout ids pair up by position: slot 4 holds the empty-offers stub and
        // slot 5 the error list stub.
        sIncludes.setIncludes(1, layouts, new int[] {4, 5}, new int[] {io.uployal.mashket.R.layout.layout_stub_empty_offers,
                io.uployal.mashket.R.layout.layout_stub_error_list});
    }

    public FragmentRubricOffersBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private FragmentRubricOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        ((NestedScrollableFrame) bindings[1]).setTag(null);
        this.mboundView4 = (LayoutStubEmptyOffersBinding) bindings[4];
        if (this.mboundView4 != null) {
            this.setContainedBinding(mboundView4);
        }
        this.mboundView5 = (LayoutStubErrorListBinding) bindings[5];
        if (this.mboundView5 != null) {
            this.setContainedBinding(mboundView5);
        }
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        root.setTag(io.uployal.mashket.R.id.dataBinding, this);
        // The full-rebind bit set here also makes the first executeBindings pass set up the
        // RecyclerView.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x4 alone, which passes every 0x7 and 0x4 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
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
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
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
            RubricOffersFragmentVM viewModel = (RubricOffersFragmentVM) variable;
            variableSet = true;
            // Slot 1 observes the view model object, and onFieldChange maps its changes to bit
            // 0x2, which also makes a new LiveData get built.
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
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the LiveData registered in executeBindings and slot 1 is the view model.
        // Changes from any other slot are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            RubricOffersFragmentVM viewModel = (RubricOffersFragmentVM) object;
            return onChangeViewModel(fieldId);
        }
        LiveData pagingUiState = (LiveData) object;
        // Only the _all field id sets bit 0x1, which leads to the cached LiveData being read
        // again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeViewModel(int fieldId) {
        // Sets bit 0x2 only for the _all field id.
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
        // Bits are copied and cleared together under the lock, so a change during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RubricOffersFragmentVM viewModel = mViewModel;
        long stateDirty = dirtyFlags & 0x7L;
        PagingUiState state = null;
        int emptyOffersVisibility = View.GONE;
        boolean loaded;
        int errorVisibility;
        if (stateDirty != 0L) {
            LiveData pagingUiState;
            // When only bit 0x1 is set, just the LiveData's value changed, so the cached LiveData
            // is read again and no new one is built.
            if ((dirtyFlags & 0x6L) == 0L) {
                pagingUiState = mPagingUiStateLiveData;
            } else if (viewModel != null) {
                // A new LiveData is built from the view model's flow when the view model changes or
                // on a full rebind, and then re-registered. The value read right after may be null
                // until the flow emits.
                pagingUiState = FlowLiveDataConversions.asLiveData(ViewModelExtKt.pagingUiStateFlow(viewModel));
            } else {
                pagingUiState = null;
            }
            // The cache and the registration are updated together, so slot 0 always observes the
            // LiveData stored here. A null view model clears both.
            mPagingUiStateLiveData = pagingUiState;
            updateLiveDataRegistration(0, pagingUiState);
            if (pagingUiState != null) {
                state = (PagingUiState) pagingUiState.getValue();
            }
            boolean error;
            // A null state, from a missing view model or a LiveData that has not emitted, counts
            // as neither loaded nor an error. Both stubs are then hidden.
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
            // An error shows the error stub and otherwise hides it.
            errorVisibility = error ? View.VISIBLE : View.GONE;
        } else {
            loaded = false;
            errorVisibility = View.VISIBLE;
        }
        boolean empty;
        // isEmpty is read only for a loaded, non-null state; otherwise the list counts as not
        // empty.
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
            // Example: a loaded state with isEmpty true shows the empty-offers stub. A loaded
            // state with isEmpty false, or any state that is not loaded, keeps the default GONE.
            if (empty) {
                emptyOffersVisibility = View.VISIBLE;
            }
        } else {
            emptyOffersVisibility = View.VISIBLE;
        }
        // The list, refresh indicator and progress bar all receive the same state, including null,
        // whenever a bit in 0x7 is dirty.
        if ((dirtyFlags & 0x7L) != 0L) {
            this.mboundView4.setVisibility(emptyOffersVisibility);
            this.mboundView5.setUiState(state);
            this.mboundView5.setVisibility(errorVisibility);
            AttrsPagingUiState.bindProgress(this.mboundView2, state);
            AttrsPagingUiState.bindList(this.recyclerView, state);
            AttrsPagingUiState.bindRefreshing(this.swipeRefreshLayout, state);
        }
        // Bit 0x4 is set only by invalidateAll, so the list gets its default layout manager on
        // full rebinds and not on state updates.
        if ((dirtyFlags & 0x4L) != 0L) {
            AttrsRecyclerView.setUp(this.recyclerView);
        }

        // The stubs run their own pending bindings after this pass has set their state and
        // visibility.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
