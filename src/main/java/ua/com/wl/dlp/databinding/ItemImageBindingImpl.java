/*
 * Loads an image, given as a path or URL string, into one image view inside a frame layout.
 * setVariable keeps the string and marks bit 1 dirty, and invalidateAll marks bit 2.
 * executeBindings takes and clears the flags under the lock, then hands the string to
 * AttrsImageView.loadImage when either bit was set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.mashket.R;

import ua.com.wl.presentation.views.binding.AttrsImageView;
import ua.com.wl.dlp.BR;

public class ItemImageBindingImpl extends ItemImageBinding {
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 2.
     */
    public long mDirtyFlags = -1L;
    
    public ItemImageBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    // Receives the mapped views so they are looked up only once
    private ItemImageBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[1]);
        this.imageView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlagsClone = 0L;
        // Copying and clearing under the lock means a setVariable that runs during binding leaves
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            mDirtyFlagsClone = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String pathOrUrl = this.imageUrl;
        long dirtyCollected = mDirtyFlagsClone & 3L;
        if (dirtyCollected != 0) {
            AttrsImageView.loadImage(this.imageView, pathOrUrl);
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
            // The view is not updated here; loading waits for the rebind requested below.
            this.imageUrl = (String) variable;
            synchronized (this) {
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
