/*
 * Binds the empty-promotions stub's root ConstraintLayout visibility to a nullable Integer
 * variable, using dirty bit 0x1 for a newly set value and 0x2 for full invalidation.
 */
package ua.com.wl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.uployal.mashket.R;
import ua.com.wl.dlp.BR;

@SuppressWarnings("unchecked")
public class LayoutStubEmptyPromotionsRetailBindingImpl extends LayoutStubEmptyPromotionsRetailBinding  {

    /**
     * The icon and message views are mapped to slots 1 and 2 but carry no bound values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_image_view, 1);
        sViewsWithIds.put(R.id.message_text_view, 2);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public LayoutStubEmptyPromotionsRetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutStubEmptyPromotionsRetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setVisibility call during the
            // pass schedules another one.
            mDirtyFlags = 0L;
        }
        Integer visibility = mVisibility;
        long visibilityFlags = dirtyFlags & 0x3L;
        // safeUnbox turns null into 0, which equals View.VISIBLE, so an unset or null value shows
        // the stub.
        int visibilityValue = visibilityFlags != 0L ? ViewDataBinding.safeUnbox(visibility) : View.VISIBLE;
        if (visibilityFlags != 0L) {
            this.mboundView0.setVisibility(visibilityValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass after invalidation applies the
            // current value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (BR.visibility == variableId) {
            setVisibility((Integer) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVisibility(Integer visibility) {
        this.mVisibility = visibility;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visibility);
        requestRebind();
    }
}
