/*
 * Binds the referral onboarding layout, which has no variables and observes no data: the
 * constructor looks up the image, animation and text views by id, and there is nothing to update
 * afterwards. invalidateAll sets one dirty bit and requests a rebind, and executeBindings only
 * clears that bit. hasPendingBindings is therefore true only between those two calls.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import io.uployal.mashket.R;

public class FragmentReferralSystemOnboardingBindingImpl extends FragmentReferralSystemOnboardingBinding  {

    /**
     * Maps the three view ids to slots 1 to 3. Slot 0 is the root ConstraintLayout, which gives a
     * slot count of 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.appCompatImageView5, 1);
        sViewsWithIds.put(R.id.referralAnimationView, 2);
        sViewsWithIds.put(R.id.appCompatTextView, 3);
    }

    public FragmentReferralSystemOnboardingBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentReferralSystemOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        AppCompatImageView imageView = (AppCompatImageView) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing the value and reports it as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
            return;
        }
    }
}
