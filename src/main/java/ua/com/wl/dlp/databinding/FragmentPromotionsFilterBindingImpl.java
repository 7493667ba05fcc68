/*
 * Binds the promotions filter layout by locating sixteen view slots and handing the tab layout,
 * the type radio group, seven type radio buttons and the apply button to the superclass fields. No
 * variables or observable fields are bound, so the dirty flag only records that a pass is owed.
 * The constructor sets the flag and requests a rebind. executeBindings then clears it without
 * touching any view, and after that hasPendingBindings reports false.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

import io.uployal.mashket.R;

public class FragmentPromotionsFilterBindingImpl extends FragmentPromotionsFilterBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * these ids take slots 1 through 15 and the count passed to mapBindings is 16.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_by_group, 1);
        sViewsWithIds.put(R.id.order_by_text_view, 2);
        sViewsWithIds.put(R.id.promotion_tab_layout, 3);
        sViewsWithIds.put(R.id.percent_button, 4);
        sViewsWithIds.put(R.id.active_date_button, 5);
        sViewsWithIds.put(R.id.type_group, 6);
        sViewsWithIds.put(R.id.type_text_view, 7);
        sViewsWithIds.put(R.id.all_types_radio_button, 8);
        sViewsWithIds.put(R.id.offer_discount_radio_button, 9);
        sViewsWithIds.put(R.id.offer_cash_back_radio_button, 10);
        sViewsWithIds.put(R.id.receipt_discount_radio_button, 11);
        sViewsWithIds.put(R.id.receipt_cash_back_radio_button, 12);
        sViewsWithIds.put(R.id.category_discount_radio_button, 13);
        sViewsWithIds.put(R.id.category_cashback_radio_button, 14);
        sViewsWithIds.put(R.id.apply_button, 15);
    }

    public FragmentPromotionsFilterBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentPromotionsFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above. For example promotion_tab_layout was put at 3, so
        // bindings[3] is cast to TabLayout, and a mismatch would fail the cast at inflation.
        super(bindingComponent, root
            , (MaterialRadioButton) bindings[8]
            , (MaterialButton) bindings[15]
            , (MaterialRadioButton) bindings[14]
            , (MaterialRadioButton) bindings[13]
            , (MaterialRadioButton) bindings[10]
            , (MaterialRadioButton) bindings[9]
            , (TabLayout) bindings[3]
            , (MaterialRadioButton) bindings[12]
            , (MaterialRadioButton) bindings[11]
            , (RadioGroup) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point, so
        // invalidateAll leaves it at exactly 0x1 with one pass pending.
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
            // Returns true from construction until executeBindings has run, and again after any
            // later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Takes the same lock as invalidateAll and hasPendingBindings, so the 64-bit flag is
            // never read half-written from another thread.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
