/*
 * Binds the search-offers screen to a SearchOffersFragmentVM. The constructor maps 7 views; three
 * included layouts (error list, empty search and offer list) sit as child bindings inside the root
 * frame. The view model's paging-state flow is converted to LiveData once per view model, cached,
 * and observed at slot 1. Its current value decides which of the recycler, the error stub, the
 * empty stub and the offer stub are visible, and it also feeds the progress and list binders. As
 * on the other screens, setVariable and onFieldChange OR bits into mDirtyFlags, invalidateAll sets
 * 0x10, and executeBindings takes a snapshot, computes values, applies them and then runs the
 * children.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;


import ua.com.wl.core.extensions.lifecycle.ViewModelExtKt;
import ua.com.wl.presentation.screens.PagingUiState;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRecyclerView;
import ua.com.wl.dlp.BR;

public class FragmentSearchOffersBindingImpl extends FragmentSearchOffersBinding {

    /**
     * 7 slots in total: the root frame at 0, the progress bar at 1, the recycler at 2, the three
     * stubs at 3 to 5, and the cart space view found by id at 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        String[] _includes0 = new String[3];
        final String[] _com_databinding_includes = _includes0;
        _com_databinding_includes[0] = "layout_stub_error_list";
        _includes0[1] = "layout_stub_empty_search";
        _includes0[2] = "layout_stub_search_offers";
        final int[] _com_databinding_include_layouts = new int[3];
        final int[] _com_databinding_include_layouters = _com_databinding_include_layouts;
        _com_databinding_include_layouters[0] = io.uployal.mashket.R.layout.layout_stub_error_list;
        _com_databinding_include_layouters[1] = io.uployal.mashket.R.layout.layout_stub_empty_search;
        _com_databinding_include_layouters[2] = io.uployal.mashket.R.layout.layout_stub_search_offers;

        // All three stubs are included into the root view, as views 3, 4 and 5.
        sIncludes.setIncludes(0, _com_databinding_includes, new int[]{3, 4, 5}, _com_databinding_include_layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.mashket.R.id.cart_space_view, 6);
    }
    /**
     * Bits 1, 2 and 4 mark slots 0 to 2, 8 marks the view model (slot 3) and 0x10 a full rebind;
     * the starting -1 is replaced in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptySearchBinding emptySearchStub;
    public final ProgressBar progressBar;
    /**
     * mPagestateOwner and mPagestate cache the LiveData built for one view model.
     */
    private SearchOffersFragmentVM mPagestateOwner;
    private LiveData mPagestate;

    /**
     * Builds a new LiveData only when the view model differs from the cached owner or nothing is
     * cached yet. Otherwise it returns the same instance, so the several calls in one
     * executeBindings pass register slot 1 with a single object.
     */
    private LiveData pagestateFor(SearchOffersFragmentVM viewModel) {
        if (viewModel != mPagestateOwner || mPagestate == null) {
            mPagestateOwner = viewModel;
            mPagestate = FlowLiveDataConversions.asLiveData(ViewModelExtKt.pagingUiStateFlow(viewModel));
        }
        return mPagestate;
    }

    public FragmentSearchOffersBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSearchOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // args[6] is the cart space view, args[5] the offer stub, args[2] the recycler and args[0]
        // the root frame; the casts depend on this slot order.
        super(bindingComponent, root, (View) args[6], (LayoutStubSearchOffersBinding) args[5]
                , (RecyclerView) args[2], (FrameLayout) args[0]);
        // The offer stub is stored by the superclass, so it is registered as contained here in the
        // same way as the two stubs kept in this class.
        ViewDataBinding offerListStub = this.searchOffersStub;
        if (offerListStub  != null) {
            setContainedBinding(offerListStub);
        }
        this.errorListStub = (LayoutStubErrorListBinding) args[3];
        if (errorListStub  != null) {
            setContainedBinding(errorListStub);
        }
        this.emptySearchStub = (LayoutStubEmptySearchBinding) args[4];
        if (emptySearchStub  != null) {
            setContainedBinding(emptySearchStub);
        }
        this.progressBar = (ProgressBar) args[1];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.rootLayout.setTag(null);
        // Tagging the root lets this binding be found from the view, and invalidateAll then
        // schedules the first full bind.
        root.setTag(io.uployal.mashket.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Mark everything dirty so the next pass rebinds all views.
        synchronized(this) {
            // 0x10 is in every apply mask (0x1e, 0x1a and 0x10), so a full rebind touches every
            // view and runs recycler setup again.
            mDirtyFlags = 0x10L;
        }
        errorListStub.invalidateAll();
        emptySearchStub.invalidateAll();
        searchOffersStub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The three child bindings are checked in turn after this binding's own mask; pending work
        // in any one of them makes the result true.
        if (errorListStub.hasPendingBindings()) {
            return true;
        }
        if (emptySearchStub.hasPendingBindings()) {
            return true;
        }
        if (searchOffersStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorListStub.setLifecycleOwner(lifecycleOwner);
        emptySearchStub.setLifecycleOwner(lifecycleOwner);
        searchOffersStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            SearchOffersFragmentVM viewModel = (SearchOffersFragmentVM) variable;
            // The view model becomes observable slot 3, and its callbacks reach onField3Changed,
            // which sets bit 8.
            updateRegistration(3, viewModel);
            mViewModel = viewModel;
            synchronized(this) {
                // Bit 8 is in 0x1e and 0x1a but not 0x10, so a new view model updates the stubs
                // and the paging state without calling setUp again.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only field id 0 counts as a change for slots 1 to 3; it sets the slot's bit and returns true
     * so a rebind is scheduled.
     */
    public final boolean onField1Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onField2Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }
    public final boolean onField3Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            case 1 :
                return onField1Changed(fieldId);
            case 2 :
                return onField2Changed(fieldId);
            case 3 :
                return onField3Changed(fieldId);
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock, so a change arriving during the pass sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchOffersFragmentVM viewModel = mViewModel;
        // 256 (0x100) is the marker recorded when the state is an error.
        long errorFlag = 256L;
        LiveData pagestate;
        PagingUiState pagestateValue;
        boolean isError;
        int errorStubVisibility;
        int stateDirty;

        if ((dirtyFlags & 0x1eL) != 0L) {
            // 0x1a covers the paging-state slot, the view model and a full rebind. Example: a
            // state whose isError is true makes the error stub VISIBLE; a false isError or a null
            // value makes it GONE.
            long stateFlags = dirtyFlags & 0x1aL;
            if (stateFlags != 0L) {
                if (viewModel != null) {
                    pagestate = pagestateFor(viewModel);
                } else {
                    pagestate = null;
                }
                // Registering slot 1 with the current LiveData means each later emission sets bit
                // 2 through onField1Changed and triggers another pass.
                updateLiveDataRegistration(1, pagestate);
                if (pagestate != null) {
                    pagestateValue = (PagingUiState) pagestate.getValue();
                } else {
                    pagestateValue = null;
                }
                if (pagestateValue != null) {
                    isError = pagestateValue.isError;
                } else {
                    isError = false;
                }
                if (stateFlags != 0L) {
                    if (isError) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                errorStubVisibility = isError ? View.VISIBLE : View.GONE;
            } else {
                errorStubVisibility = View.VISIBLE;
                isError = false;
                pagestate = null;
                pagestateValue = null;
            }
            // Slot 2 is registered with null here, which leaves nothing observed in that slot.
            updateLiveDataRegistration(2, null);
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= 0x400000L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags = dirtyFlags | 0x200L | 0x8000L;
            }
            // stateDirty records that the 0x1e group ran; the recycler group later reads it to
            // decide whether isInitial stands.
            stateDirty = 1;
        } else {
            errorStubVisibility = View.VISIBLE;
            stateDirty = 0;
            isError = false;
            pagestate = null;
            pagestateValue = null;
        }
        boolean isInitial;
        // The 0x400000 marker is set whenever the 0x1e group runs, so this check follows that
        // group. isInitial is true only when the value is the PagingUiState.NONE.INSTANCE
        // singleton, compared by identity.
        if ((dirtyFlags & 0x410400L) != 0L) {
            if (viewModel != null) {
                pagestate = pagestateFor(viewModel);
            }
            updateLiveDataRegistration(1, pagestate);
            if (pagestate != null) {
                pagestateValue = (PagingUiState) pagestate.getValue();
            }
            if (pagestateValue != null) {
                isInitial = pagestateValue == PagingUiState.NONE.INSTANCE;
            } else {
                isInitial = false;
            }
        } else {
            isInitial = false;
        }
        long recyclerFlags = dirtyFlags & 0x1eL;
        int recyclerVisibility;
        if (recyclerFlags != 0L) {
            if (stateDirty == 0) {
                isInitial = false;
            }
            if (recyclerFlags != 0L) {
                dirtyFlags |= 0x20000L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                if (isInitial) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The recycler is set GONE whenever this group runs; bindList later also receives the
            // paging state.
            recyclerVisibility = View.GONE;
        } else {
            recyclerVisibility = View.VISIBLE;
            isInitial = false;
        }
        boolean showSearchOffers;
        // 0x1000 is set only when isInitial was true, so showSearchOffers is computed as the
        // inverse of isError only for the NONE state.
        if ((dirtyFlags & 0x41000L) != 0L) {
            if (viewModel != null) {
                pagestate = pagestateFor(viewModel);
            }
            updateLiveDataRegistration(1, pagestate);
            if (pagestate != null) {
                pagestateValue = (PagingUiState) pagestate.getValue();
            }
            if ((dirtyFlags & 0x1000L) != 0L) {
                if (pagestateValue != null) {
                    isError = pagestateValue.isError;
                }
                if ((dirtyFlags & 0x1aL) != 0L) {
                    dirtyFlags |= !isError ? 128L : errorFlag;
                }
                showSearchOffers = !isError;
            } else {
                showSearchOffers = false;
            }
        } else {
            showSearchOffers = false;
        }
        long stubFlags = dirtyFlags & 0x1eL;
        int stubViewVISIBLEViewGONE;
        int emptySearchViewVISIBLEViewGONE;
        if (stubFlags != 0L) {
            // Example: the NONE state without an error shows the offer stub; any other state, or
            // an error, hides it. The empty-search stub is VISIBLE only when the value exists and
            // its isEmpty is true.
            if (!isInitial) {
                showSearchOffers = false;
            }
            if (stubFlags != 0L) {
                dirtyFlags |= showSearchOffers ? 16384L : 8192L;
            }
            if ((dirtyFlags & 0x1eL) != 0L) {
                dirtyFlags |= 0x80000L;
            }
            stubViewVISIBLEViewGONE = showSearchOffers ? View.VISIBLE : View.GONE;
            emptySearchViewVISIBLEViewGONE = pagestateValue != null && pagestateValue.isEmpty ? View.VISIBLE : View.GONE;
        } else {
            stubViewVISIBLEViewGONE = View.VISIBLE;
            emptySearchViewVISIBLEViewGONE = View.VISIBLE;
        }

        // The stub and recycler visibilities are applied first, and the state-driven binders
        // follow in the next block.
        if ((dirtyFlags & 0x1eL) != 0L) {
            this.searchOffersStub.setVisibility(stubViewVISIBLEViewGONE);
            this.emptySearchStub.setVisibility(emptySearchViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(recyclerVisibility);
        }
        // Error visibility, the error stub's state, the progress bar and the list binder all use
        // the same pagestateValue read during this pass.
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.errorListStub.setVisibility(errorStubVisibility);
            this.errorListStub.setUiState(pagestateValue);
            AttrsPagingUiState.bindProgress(this.progressBar, pagestateValue);
            AttrsPagingUiState.bindList(this.recyclerView, pagestateValue);
        }
        // Recycler setup depends on no variable and runs only on a full rebind, as from the
        // constructor.
        if ((dirtyFlags & 0x10L) != 0L) {
            AttrsRecyclerView.setUp(this.recyclerView);
        }
        // The children run last, after this pass has set their visibility and state.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptySearchStub);
        executeBindingsOn(searchOffersStub);
    }
}
