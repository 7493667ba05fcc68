/*
 * Shows the cashback value of a shop happy hours entry in one text view, written through
 * AttrsShop.setCashBack. setVariable stores the entry and marks bit 1, and invalidateAll marks bit
 * 2. executeBindings reads and clears the flags under the lock before updating the view. The week
 * day and time views are located by id and passed to the base binding but are not filled here.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.mashket.R;

import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse;
import ua.com.wl.presentation.views.binding.AttrsShop;
import ua.com.wl.dlp.BR;

public class ItemShopHappyHoursBindingImpl extends ItemShopHappyHoursBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        // Week day goes to slot 2 and time to slot 3; the base constructor receives slot 1, then
        // 3, then 2.
        viewIdIndex.put(R.id.week_day, 2);
        viewIdIndex.put(R.id.time, 3);
    }
    public ItemShopHappyHoursBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdIndex));
    }

    // Receives the mapped views so they are looked up only once
    private ItemShopHappyHoursBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[3],
                (MaterialTextView) bindings[2]);
        this.cashBackText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlagsClone = 0L;
        synchronized (this) {
            mDirtyFlagsClone = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse happyHoursResponse = this.happyHours;
        long dirtyCollected = mDirtyFlagsClone & 3L;
        // Defaults to 0, so a null entry binds a cashback of 0; an entry returning 15 binds 15.
        int cashBack = 0;
        if (dirtyCollected != 0) {
            if (happyHoursResponse != null) {
                cashBack = happyHoursResponse.getCashBack();
            }
        }
        // Runs only when bit 1 or bit 2 was set, since mask 3 covers both.
        if (dirtyCollected != 0) {
            AttrsShop.setCashBack(this.cashBackText, cashBack);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all mark, separate from the variable's bit 1.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            this.happyHours = (ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse) variable;
            synchronized (this) {
                // Only bit 1 is marked; the value reaches the view on the rebind requested below.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
