/*
 * Binds the retail variant of the promotions filter layout, whose root is a NestedScrollView, into
 * twelve slots. Only the two-choice overall type radio group, its three radio buttons, the tab
 * layout and the apply button are passed on. There are no variables or observables. A pending pass
 * therefore only means the flag is non-zero, and executing it just clears the flag.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

import io.uployal.mashket.R;

public class FragmentPromotionsFilterRetailBindingImpl extends FragmentPromotionsFilterRetailBinding  {

    /**
     * Slot 0 is the root and these ids fill slots 1 through 11, which is why mapBindings is asked
     * for 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_by_group, 1);
        sViewsWithIds.put(R.id.order_by_text_view, 2);
        sViewsWithIds.put(R.id.promotion_tab_layout, 3);
        sViewsWithIds.put(R.id.percent_button, 4);
        sViewsWithIds.put(R.id.active_date_button, 5);
        sViewsWithIds.put(R.id.overall_type_group, 6);
        sViewsWithIds.put(R.id.overall_type_text_view, 7);
        sViewsWithIds.put(R.id.all_types_radio_button, 8);
        sViewsWithIds.put(R.id.discount_radio_button, 9);
        sViewsWithIds.put(R.id.cash_back_radio_button, 10);
        sViewsWithIds.put(R.id.apply_button, 11);
    }

    public FragmentPromotionsFilterRetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentPromotionsFilterRetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the table. Here the radio group is overall_type_group at 6 and the
        // apply button is at 11, not at the positions used by the non-retail filter binding.
        super(bindingComponent, root
            , (MaterialRadioButton) bindings[8]
            , (MaterialButton) bindings[11]
            , (MaterialRadioButton) bindings[10]
            , (MaterialRadioButton) bindings[9]
            , (RadioGroup) bindings[6]
            , (TabLayout) bindings[3]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports success for every variable id without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock, and since no view values are computed this is the
            // whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
