/*
 * Wraps a flipper item whose image view is passed to the base binding; the layout has no bound
 * variables, so a rebind only clears the dirty flag. Views are mapped into three slots once, the
 * root's tag is cleared, and the binding is registered on the root view.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.mashket.R;

public class ItemFlipperBindingImpl extends ItemFlipperBinding {
    /**
     * Ids for the image and blur views, which are found by id into slots 1 and 2.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long mDirtyFlags = -1L;
    
    static {
        viewIdIndex.put(R.id.image, 1);
        viewIdIndex.put(R.id.blur, 2);
    }
    public ItemFlipperBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdIndex));
    }

    // Receives the mapped views so they are looked up only once
    private ItemFlipperBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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
        synchronized (this) {
            // A single bit suffices because no variable adds bits of its own.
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
        // No variable is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }
}
