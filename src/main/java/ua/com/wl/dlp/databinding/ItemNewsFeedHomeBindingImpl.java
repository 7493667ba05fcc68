/*
 * Binds the home news card layout, which has no variables and passes no views to the base binding.
 * Views are mapped once into two slots, the root card's tag is cleared, and the binding registers
 * itself on the root; a rebind only resets the dirty flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.uployal.mashket.R;

public class ItemNewsFeedHomeBindingImpl extends ItemNewsFeedHomeBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts with all bits set; invalidateAll in the constructor lowers it to bit 1.
     */
    public long mDirtyFlags = -1L;
    
    static {
        viewIdIndex.put(R.id.card_view, 1);
    }
    public ItemNewsFeedHomeBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndex));
    }

    // Receives the mapped views so they are looked up only once
    private ItemNewsFeedHomeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        ((MaterialCardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No value is kept, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
