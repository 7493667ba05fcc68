/*
 * Writes one date string into two text views inside a frame layout. A new value from setVariable
 * sets bit 1, and invalidateAll sets bit 2. executeBindings clears the flags under the lock and,
 * when either bit was set, puts the same string in both views.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import io.uployal.mashket.R;
import ua.com.wl.dlp.BR;

public class ItemListSeparatorDateBindingImpl extends ItemListSeparatorDateBinding {
    public long mDirtyFlags = -1L;
    
    public ItemListSeparatorDateBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Three slots: the root frame at 0 and the two text views at 1 and 2, all found through
        // binding tags since no id index is given.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    // Receives the mapped views so they are looked up only once
    private ItemListSeparatorDateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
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
        String s = this.date;
        // Bit 1 or bit 2 triggers the update; with neither set, for example when nothing changed
        // since the last pass, the views are left as they are.
        long dirtyCollected = mDirtyFlagsClone & 3L;
        if (dirtyCollected != 0) {
            TextViewBindingAdapter.setText(this.firstText, s);
            TextViewBindingAdapter.setText(this.secondText, s);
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
        // Ids other than BR.item are refused, and the method returns false.
        if (BR.item == variableId) {
            this.date = (String) variable;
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
