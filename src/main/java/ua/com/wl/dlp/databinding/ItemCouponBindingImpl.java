/*
 * Binds a coupon to its card: the title goes into one text view, and the availability layout is
 * shown or hidden from the coupon's availability flag. setVariable stores the coupon and marks bit
 * 1 dirty, and invalidateAll marks bit 2. executeBindings takes and clears those bits under the
 * lock before updating views, so views change only during a rebind. Slots are filled once by
 * mapBindings and handed to the private constructor, which clears their tags and registers this
 * binding on the root view.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import io.uployal.mashket.R;

import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse;
import ua.com.wl.dlp.BR;

public class ItemCouponBindingImpl extends ItemCouponBinding {
    /**
     * Maps view ids to slots 2 and 3, the views found by id rather than by binding tag.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with bit 2.
     */
    public long mDirtyFlags = -1L;
    public final MaterialTextView mboundView4;
    
    static {
        viewIdIndex.put(R.id.image_view, 2);
        viewIdIndex.put(R.id.available_text_view, 3);
    }
    public ItemCouponBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Five slots: root card, available layout, image, available text and title.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIdIndex));
    }

    // Receives the mapped views so they are looked up only once
    private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (FrameLayout) bindings[1], (MaterialTextView) bindings[3],
                (MaterialCardView) bindings[0], (ShapeableImageView) bindings[2]);
        this.availableLayout.setTag(null);
        this.availableText.setTag(null);
        this.mboundView4 = (MaterialTextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registering on the root under the dataBinding id lets this binding be fetched back from
        // that view.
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
        ua.com.wl.dlp.data.api.responses.coupon.CouponResponse couponResponse = this.coupon;
        // Mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll; either one forces a
        // full update.
        long dirtyCollected = mDirtyFlagsClone & 3L;
        boolean m = false;
        int visibility_availableLayout = android.view.View.VISIBLE;
        String couponTitle = null;
        if (dirtyCollected != 0) {
            if (couponResponse != null) {
                m = couponResponse.isAvailable();
                couponTitle = couponResponse.getTitle();
            }
            // The flag is inverted, so an unavailable coupon shows the layout; for example,
            // isAvailable() true gives m false and GONE. A null coupon leaves m false before
            // inversion, so the layout stays visible and the title is null.
            m = !m;
            if ((mDirtyFlagsClone & 3L) != 0) {
                if (m) {
                    mDirtyFlagsClone |= 8L;
                }
                else {
                    mDirtyFlagsClone |= 4L;
                }
            }
            visibility_availableLayout = m ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((mDirtyFlagsClone & 3L) != 0) {
            this.availableLayout.setVisibility(visibility_availableLayout);
            TextViewBindingAdapter.setText(this.mboundView4, couponTitle);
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
            this.coupon = (ua.com.wl.dlp.data.api.responses.coupon.CouponResponse) variable;
            synchronized (this) {
                // Only bit 1 is set, so the next executeBindings rebinds from the new coupon.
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
