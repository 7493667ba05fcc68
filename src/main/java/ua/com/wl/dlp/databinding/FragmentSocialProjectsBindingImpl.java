/*
 * Binding for a layout with a tab row and a pager and no bound variables. It finds the root, the
 * TabLayout and the ViewPager2 by id and hands the last two to FragmentSocialProjectsBinding. With
 * nothing observed, executeBindings only clears the dirty flag, and setVariable stores nothing.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.uployal.mashket.R;

public class FragmentSocialProjectsBindingImpl extends FragmentSocialProjectsBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both views are found by id, at indices 1 and 2; the root is index 0.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public long mDirtyFlags = -1L;

    public FragmentSocialProjectsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentSocialProjectsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TabLayout) bindings[1], (ViewPager2) bindings[2]);
        LinearLayoutCompat mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        // Tagging the root lets a later lookup on that view return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared, so hasPendingBindings reports false after the first pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
