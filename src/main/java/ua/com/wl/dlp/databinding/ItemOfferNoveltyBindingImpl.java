/*
 * Binds a novelty offer item whose content is a ComposeView passed to the base binding; the layout
 * has no variables. The views are mapped once into two slots, the root card's tag is cleared and
 * the binding is registered on the root view. After that, a rebind only clears the dirty flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.uployal.mashket.R;

public class ItemOfferNoveltyBindingImpl extends ItemOfferNoveltyBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts with all bits set until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    
    static {
        viewIdIndex.put(R.id.card_view, 1);
    }
    public ItemOfferNoveltyBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdIndex));
    }

    // Receives the mapped views so they are looked up only once
    private ItemOfferNoveltyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ComposeView) bindings[1]);
        ((MaterialCardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // One bit is enough, since no variable sets bits of its own.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
