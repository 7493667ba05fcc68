/*
 * Binds the rubrics screen layout to a RubricsFragmentVM and keeps its views in step with it. The
 * constructor takes 25 views, by index, from the inflated root, and two included layouts (error
 * list and empty page) sit as child bindings inside the frame at index 10. All pending work lives
 * in the mDirtyFlags bitmask: setVariable and onFieldChange OR in bits, invalidateAll replaces
 * them with the full-rebind bit, and executeBindings takes a snapshot and clears the mask under
 * the lock. It then computes values for each dirty group, applies only the view updates whose mask
 * meets the snapshot, and finally runs the two child bindings.
 */
package ua.com.wl.dlp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.api.responses.offer.CartResponse;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;
import ua.com.wl.presentation.views.binding.AttrsCartKt;
import ua.com.wl.presentation.views.binding.AttrsImageView;
import ua.com.wl.presentation.views.binding.AttrsMaterialTextViewKt;
import ua.com.wl.presentation.views.binding.AttrsPagingUiState;
import ua.com.wl.presentation.views.binding.AttrsRubricsKt;
import ua.com.wl.presentation.views.binding.AttrsTextView;
import ua.com.wl.dlp.BR;

public class FragmentRubricsBindingImpl extends FragmentRubricsBinding {

    /**
     * sIncludes tells mapBindings which slots hold included layouts, and sViewsWithIds maps layout
     * ids to their index in the args array; both are static and shared by every instance.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 25 is the total number of slots and must match the count passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        String[] _includes0 = new String[2];
        final String[] _com_databinding_includes = _includes0;
        _com_databinding_includes[0] = "layout_stub_error_list";
        _includes0[1] = "layout_stub_empty_page";
        final int[] _com_databinding_include_layouts = new int[2];
        final int[] _com_databinding_include_layouters = _com_databinding_include_layouts;
        _com_databinding_include_layouters[0] = io.uployal.mashket.R.layout.layout_stub_error_list;
        _com_databinding_include_layouters[1] = io.uployal.mashket.R.layout.layout_stub_empty_page;

        // Both stubs are included into the view at index 10, as views 15 and 16.
        sIncludes.setIncludes(10, _com_databinding_includes, new int[]{15, 16}, _com_databinding_include_layouts);
        // Indices 17 to 24 are views found only by id, with no binding expressions; they reach the
        // superclass through the args array alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.uployal.mashket.R.id.shops_layout, 17);
        sViewsWithIds.put(io.uployal.mashket.R.id.shopName, 18);
        sViewsWithIds.put(io.uployal.mashket.R.id.shops_image_view, 19);
        sViewsWithIds.put(io.uployal.mashket.R.id.info_about_shop, 20);
        sViewsWithIds.put(io.uployal.mashket.R.id.tab_layout, 21);
        sViewsWithIds.put(io.uployal.mashket.R.id.view_pager, 22);
        sViewsWithIds.put(io.uployal.mashket.R.id.cart_layout, 23);
        sViewsWithIds.put(io.uployal.mashket.R.id.appCompatImageView, 24);
    }
    /**
     * Bits 1, 2, 4 … 0x40 mark a change in observed slots 0 to 6, 0x80 marks a new or changed view
     * model (slot 7), and 0x100 marks a full rebind. The starting value of -1 sets every bit,
     * until the constructor's invalidateAll overwrites it with 0x100.
     */
    public long mDirtyFlags = -1L;
    public final LayoutStubErrorListBinding errorListStub;
    public final LayoutStubEmptyPageBinding emptyPageStub;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView chooseShopText;
    public final MaterialTextView shopNameText;

    /**
     * mapBindings walks the view tree and returns an array of 25 entries indexed as above, which
     * the private constructor casts into fields.
     */
    public FragmentRubricsBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 25, sIncludes, sViewsWithIds));
    }

    private FragmentRubricsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] args) {
        // Each cast depends on the layout's slot order, for example args[10] is the stub
        // FrameLayout and args[0] the root MotionLayout; if the layout reorders these views, the
        // casts throw ClassCastException.
        super(bindingComponent, root, (FrameLayout) args[10], (MaterialCardView) args[23]
                , (LinearLayoutCompat) args[2], (MaterialTextView) args[20], (MaterialTextView) args[14]
                , (MotionLayout) args[13], (MotionLayout) args[0], (LinearLayoutCompat) args[5]
                , (MaterialTextView) args[8], (LinearLayoutCompat) args[7], (MaterialTextView) args[9]
                , (MaterialCardView) args[17], (TabLayout) args[21], (AppCompatImageView) args[1]
                , (ViewPager2) args[22]);
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.stubContainer.setTag(null);
        this.titleLayout.setTag(null);
        this.cartCountText.setTag(null);
        this.errorListStub = (LayoutStubErrorListBinding) args[15];
        // Only a non-null included binding is registered as contained, which ties it to this
        // binding's rebinding and lifecycle.
        if (errorListStub  != null) {
            setContainedBinding(errorListStub);
        }
        this.emptyPageStub = (LayoutStubEmptyPageBinding) args[16];
        if (emptyPageStub  != null) {
            setContainedBinding(emptyPageStub);
        }
        this.progressBar = (ProgressBar) args[11];
        this.progressBar.setTag(null);
        this.contentLayout = (ConstraintLayout) args[12];
        this.contentLayout.setTag(null);
        this.titleText = (MaterialTextView) args[3];
        this.titleText.setTag(null);
        this.chooseShopText = (MaterialTextView) args[4];
        this.chooseShopText.setTag(null);
        this.shopNameText = (MaterialTextView) args[6];
        this.shopNameText.setTag(null);
        this.motionLayout.setTag(null);
        this.rootMotionLayout.setTag(null);
        this.secondaryRowLayout.setTag(null);
        this.secondaryTitle.setTag(null);
        this.footerRowLayout.setTag(null);
        this.footerTitle.setTag(null);
        this.iconImage.setTag(null);
        // Storing the binding under the dataBinding id lets it be found again from the root view.
        root.setTag(io.uployal.mashket.R.id.dataBinding, this);
        // The constructor ends by scheduling a full bind, so the first frame shows values worked
        // out by executeBindings rather than the layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Mark everything dirty so the next pass rebinds all views.
        synchronized(this) {
            // This assigns rather than ORs, leaving only 0x100. Every group mask in
            // executeBindings (0x1ff, 0x181, 0x182, 0x184, 0x188, 0x1a0, 0x1c0, 0x1d0, 0x100)
            // includes 0x100, so every view update runs.
            mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so executeBindingsOn at the end of the pass rebinds
        // them in full.
        errorListStub.invalidateAll();
        emptyPageStub.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either child still has unapplied bits; its own mask is
        // read under the same lock that executeBindings uses.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (errorListStub.hasPendingBindings()) {
            return true;
        }
        if (emptyPageStub.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner so that any LiveData they observe is bound to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorListStub.setLifecycleOwner(lifecycleOwner);
        emptyPageStub.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; for any other id the method returns false and stores
        // nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            RubricsFragmentVM viewModel = (RubricsFragmentVM) variable;
            // The view model is registered as observable slot 7, so its property callbacks come
            // back through onFieldChange case 7.
            updateRegistration(7, viewModel);
            mViewModel = viewModel;
            synchronized(this) {
                // 0x80 is part of every group mask except the 0x100-only block, so a new view
                // model recomputes every bound value but not the one-time drawable setup.
                mDirtyFlags |= 0x80L;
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
     * Called from onFieldChange with the changed field id. Only id 0 counts as a change; it sets
     * this slot's bit and returns true so a rebind is scheduled. The next six methods repeat this
     * for slots 2 to 7 with bits 4 to 0x80.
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
    public final boolean onField4Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    public final boolean onField5Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    public final boolean onField6Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    public final boolean onField7Changed(int localFieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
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
            case 4 :
                return onField4Changed(fieldId);
            case 5 :
                return onField5Changed(fieldId);
            case 6 :
                return onField6Changed(fieldId);
            case 7 :
                return onField7Changed(fieldId);
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and clearing the mask under the lock means a change that arrives
        // during this pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int errorStubVisibility;
        boolean takeawayChosen;
        int takeawayTextColor;
        int cartVisibility;
        int secondaryRowVisibility;
        boolean deliveryChosen;
        int deliveryTextColor;
        CartResponse cart = null;

        // 0x1ff is the union of every input bit; when none are set, the else branch supplies the
        // defaults used by the apply steps.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // The shop group is 0x181: slot 0, the view model and a full rebind.
            long shopFlags = dirtyFlags & 0x181L;
            if (shopFlags != 0L) {
                updateLiveDataRegistration(0, null);
                boolean shopNameEmpty = TextUtils.isEmpty(null);
                if (shopFlags != 0L) {
                    // Bits above 0x1ff set during the pass mark only this local copy and are never
                    // written back to mDirtyFlags.
                    dirtyFlags = dirtyFlags | 0x800L | 0x200000L;
                }
                boolean hasShopName = !shopNameEmpty;
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= hasShopName ? 4294967296L : 2147483648L;
                }
                // With the empty name given here, hasShopName is false and the secondary row
                // becomes GONE.
                secondaryRowVisibility = hasShopName ? View.VISIBLE : View.GONE;
            } else {
                secondaryRowVisibility = View.VISIBLE;
            }
            long cartFlags = dirtyFlags & 0x182L;
            if (cartFlags != 0L) {
                // A null view model yields a null LiveData. Registering slot 1 with whatever is
                // found replaces the previous observer, and later cart emissions set bit 2 through
                // onField1Changed.
                LiveData<CartResponse> cartLiveData = mViewModel != null ? mViewModel.getCart() : null;
                updateLiveDataRegistration(1, cartLiveData);
                cart = cartLiveData != null ? cartLiveData.getValue() : null;
                if (cartFlags != 0L) {
                    dirtyFlags |= 0x8000L;
                }
                // Example: a cart with count 3 gives VISIBLE; a count of 0 or a null cart gives
                // GONE.
                cartVisibility = cart != null && cart.getCount() > 0 ? View.VISIBLE : View.GONE;
            } else {
                cartVisibility = View.VISIBLE;
            }
            long stateFlags = dirtyFlags & 0x184L;
            if (stateFlags != 0L) {
                updateLiveDataRegistration(2, null);
                if (stateFlags != 0L) {
                    dirtyFlags |= 0x2000L;
                }
                if ((dirtyFlags & 0x184L) != 0L) {
                    dirtyFlags |= 0x2000000L;
                }
                errorStubVisibility = View.GONE;
            } else {
                errorStubVisibility = View.VISIBLE;
            }
            long takeawayFlags = dirtyFlags & 0x188L;
            if (takeawayFlags != 0L) {
                updateLiveDataRegistration(3, null);
                // safeUnbox turns null into false, so takeawayChosen is false and the color
                // resolves to color_branded.
                takeawayChosen = safeUnbox((Boolean) null);
                if (takeawayFlags != 0L) {
                    dirtyFlags |= takeawayChosen ? 268435456L : 134217728L;
                }
                // The color is resolved through footerTitle's context, so it follows that view's
                // theme.
                takeawayTextColor = getColorFromResource(footerTitle,
                        takeawayChosen ? io.uployal.mashket.R.color.color_text_primary : io.uployal.mashket.R.color.color_branded);
            } else {
                takeawayTextColor = 0;
                takeawayChosen = false;
            }
            long deliveryFlags = 0x1a0L & dirtyFlags;
            if (deliveryFlags != 0L) {
                updateLiveDataRegistration(5, null);
                // As in the takeaway case, a null value unboxes to false and the delivery title
                // gets color_branded.
                deliveryChosen = safeUnbox((Boolean) null);
                if (deliveryFlags != 0L) {
                    dirtyFlags |= deliveryChosen ? 17179869184L : 8589934592L;
                }
                deliveryTextColor = getColorFromResource(secondaryTitle,
                        deliveryChosen ? io.uployal.mashket.R.color.color_text_primary : io.uployal.mashket.R.color.color_branded);
            } else {
                deliveryTextColor = 0;
                deliveryChosen = false;
            }
            long titleFlags = dirtyFlags & 0x1d0L;
            if (titleFlags != 0L) {
                updateLiveDataRegistration(6, null);
                if (titleFlags != 0L) {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            deliveryTextColor = 0;
            secondaryRowVisibility = View.VISIBLE;
            cartVisibility = View.VISIBLE;
            deliveryChosen = false;
            takeawayTextColor = 0;
            takeawayChosen = false;
            errorStubVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x40000000L) != 0L) {
            updateLiveDataRegistration(4, null);
        }
        boolean deliveryAvailable;
        if ((dirtyFlags & 0x400000L) != 0L) {
            deliveryAvailable = safeUnbox((Boolean) null);
        } else {
            deliveryAvailable = false;
        }
        boolean takeawayAvailable;
        if ((dirtyFlags & 0x1000L) != 0L) {
            takeawayAvailable = safeUnbox((Boolean) null);
        } else {
            takeawayAvailable = false;
        }
        long shopViewFlags = dirtyFlags & 0x181L;
        int deliveryVisibility;
        int takeawayVisibility;
        // In the shop group both availability values end as false, so the delivery and takeaway
        // titles are set GONE.
        if (shopViewFlags != 0L) {
            if (0 == 0) {
                takeawayAvailable = false;
            }
            if (0 == 0) {
                deliveryAvailable = false;
            }
            if (shopViewFlags != 0L) {
                dirtyFlags |= takeawayAvailable ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x181L) != 0L) {
                dirtyFlags |= deliveryAvailable ? 16777216L : 8388608L;
            }
            takeawayVisibility = takeawayAvailable ? View.VISIBLE : View.GONE;
            deliveryVisibility = deliveryAvailable ? View.VISIBLE : View.GONE;
        } else {
            deliveryVisibility = View.VISIBLE;
            takeawayVisibility = View.VISIBLE;
        }
        long emptyStubFlags = dirtyFlags & 0x184L;
        int emptyStubVisibility;
        // The empty-page stub is set GONE whenever the state group (0x184) runs.
        if (emptyStubFlags != 0L) {
            if (emptyStubFlags != 0L) {
                dirtyFlags |= 0 != 0 ? 1048576L : 524288L;
            }
            if (0 == 0) {
                emptyStubVisibility = View.GONE;
            } else {
                emptyStubVisibility = View.VISIBLE;
            }
        } else {
            emptyStubVisibility = View.VISIBLE;
        }
        long titleLayoutFlags = dirtyFlags & 0x1d0L;
        int titleLayoutVisibility;
        // The title layout group is 0x1d0: slot 4, slot 6, the view model and a full rebind. When
        // it runs, the title layout is set GONE.
        if (titleLayoutFlags != 0L) {
            if (titleLayoutFlags != 0L) {
                dirtyFlags |= 0 != 0 ? 262144L : 131072L;
            }
            if (0 == 0) {
                titleLayoutVisibility = View.GONE;
            } else {
                titleLayoutVisibility = View.VISIBLE;
            }
        } else {
            titleLayoutVisibility = View.VISIBLE;
        }
        // From here on values are applied. Each block runs only when its mask meets the snapshot,
        // so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x1d0L) != 0L) {
            this.titleLayout.setVisibility(titleLayoutVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // bindCart receives the cart count, or 0 when there is no cart, and the MotionLayout
            // holding it follows cartVisibility.
            AttrsCartKt.bindCart(this.cartCountText, 0.0F, cart != null ? cart.getCount() : 0);
            this.motionLayout.setVisibility(cartVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            // The child stubs are given their state and visibility here, before executeBindingsOn
            // runs them at the end of the pass.
            errorListStub.setUiState(null);
            errorListStub.setVisibility(errorStubVisibility);
            emptyPageStub.setVisibility(emptyStubVisibility);
            AttrsPagingUiState.bindProgress(this.progressBar, null);
            AttrsPagingUiState.bindList(this.contentLayout, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // 0x1c0 rebinds the title only for slot 6, the view model or a full rebind.
            TextViewBindingAdapter.setText(this.titleText, null);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            AttrsTextView.setTextOrDefault(this.chooseShopText, null, chooseShopText.getResources().getString(io.uployal.mashket.R.string.CHOOSE_SHOP));
            this.shopNameText.setText(null);
            AttrsRubricsKt.bindBackground(this.rootMotionLayout, null);
            this.secondaryRowLayout.setVisibility(secondaryRowVisibility);
            this.secondaryTitle.setVisibility(deliveryVisibility);
            this.footerTitle.setVisibility(takeawayVisibility);
            AttrsImageView.loadImage(this.iconImage, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.secondaryTitle.setTextColor(deliveryTextColor);
            AttrsRubricsKt.setSelectedState(this.secondaryTitle, deliveryChosen);
        }
        // This block depends on no variable and runs only on a full rebind, as from the
        // constructor. It sets the 12dp delivery and takeaway icons and calls setupRubrics on the
        // footer row.
        if ((dirtyFlags & 0x100L) != 0L) {
            MaterialTextView deliveryView = this.secondaryTitle;
            AttrsMaterialTextViewKt.setDrawable(deliveryView, AppCompatResources.getDrawable(deliveryView.getContext(), io.uployal.mashket.R.drawable.ic_order_delivery), secondaryTitle.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12), secondaryTitle.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12), 1);
            AttrsRubricsKt.setupRubrics(this.footerRowLayout);
            MaterialTextView takeawayView = this.footerTitle;
            AttrsMaterialTextViewKt.setDrawable(takeawayView, AppCompatResources.getDrawable(takeawayView.getContext(), io.uployal.mashket.R.drawable.ic_takeaway), footerTitle.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12), footerTitle.getResources().getDimension(io.uployal.mashket.R.dimen.unit_dp_12), 1);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The takeaway title's color and selected state are updated together, from the same
            // takeawayChosen value computed above.
            this.footerTitle.setTextColor(takeawayTextColor);
            AttrsRubricsKt.setSelectedState(this.footerTitle, takeawayChosen);
        }
        // The children run last, so they see the state and visibility this pass just gave them.
        executeBindingsOn(errorListStub);
        executeBindingsOn(emptyPageStub);
    }
}
