/*
 * Shows one string in a single text view that is also the root. setVariable stores the string and
 * sets bit 1, and invalidateAll sets bit 2. executeBindings clears the flags under the lock and
 * then writes the text if either bit was set.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.mashket.R;
import ua.com.wl.dlp.BR;

public class ItemGuestBindingImpl extends ItemGuestBinding {
    public long mDirtyFlags = -1L;
    
    public ItemGuestBindingImpl(View view, DataBindingComponent bindingComponent) {
        // One slot and no id index: slot 0 is the root, which is itself the text view.
        super(bindingComponent, view, (MaterialTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.textView.setTag(null);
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
        String s = this.text;
        // Mask 3 joins bit 1 and bit 2, so a new string or a full invalidation both rewrite the
        // text; a null string is passed on as is.
        long dirtyCollected = mDirtyFlagsClone & 3L;
        if (dirtyCollected != 0) {
            TextViewBindingAdapter.setText(this.textView, s);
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
            this.text = (String) variable;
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
