/*
 * Binds the loyalty-card sign-up layout. The constructor maps the root LinearLayout and four views
 * found by ID into slots, hands them to the base class, and starts with a rebind pending. There
 * are no variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear a dirty flag under the object's lock.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import io.uployal.mashket.R;

public class FragmentSignUpByLoyaltyCardBindingImpl extends FragmentSignUpByLoyaltyCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each ID gets a fixed slot. Slot 0 is kept for the root, so these slots run from 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barcode_image, 1);
    sViewsWithIds.put(R.id.card_number_field, 2);
    sViewsWithIds.put(R.id.scan_button, 3);
    sViewsWithIds.put(R.id.continue_button, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentSignUpByLoyaltyCardBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // A size of 5 covers the root plus the four IDs mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentSignUpByLoyaltyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parameter order, not ID order. continue_button sits in slot 4 and
    // scan_button in slot 3, so bindings[4] goes to continueButton and bindings[3] goes to
    // scanButton. Swapping them would put each button in the other's field.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatEditText) bindings[2], (MaterialButton) bindings[4], (MaterialButton) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
