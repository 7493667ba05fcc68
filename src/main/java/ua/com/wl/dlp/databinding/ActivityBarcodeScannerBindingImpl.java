/*
 * Concrete binding for activity_barcode_scanner. The constructor walks the inflated tree once into
 * a four-slot array, with the root FrameLayout at slot 0 and the three id-mapped views at slots 1
 * to 3. It hands those views to the abstract class, tags the root with this binding and marks it
 * dirty. The layout has no variables or observed fields, so executeBindings only clears the dirty
 * flags.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import io.uployal.mashket.R;

public class ActivityBarcodeScannerBindingImpl extends ActivityBarcodeScannerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id's value is its slot in the bindings array. The constructor casts slots 1, 2 and 3 to
    // the barcode view, flash button and torch button, so these numbers and those casts must
    // change together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barcode_view, 1);
    sViewsWithIds.put(R.id.flash_button, 2);
    sViewsWithIds.put(R.id.torch_id, 3);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityBarcodeScannerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 4 slots: the root plus three mapped views. The size must exceed the highest slot, 3, or the
    // reads below go out of bounds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityBarcodeScannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reading a slot that holds a different view type makes its cast throw ClassCastException.
    super(bindingComponent, root, 0, (DecoratedBarcodeView) bindings[1], (MaterialButton) bindings[2], (AppCompatImageButton) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, so the binding can later be looked up from
    // that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough because nothing here is bound; nonzero just means a pass is
      // pending.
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
    // The flags are cleared under the lock but never tested, since no view depends on them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
