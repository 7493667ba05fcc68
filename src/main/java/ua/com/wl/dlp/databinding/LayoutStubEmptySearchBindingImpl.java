/*
 * Concrete binding for the empty-search stub: it captures the root LinearLayoutCompat plus the
 * image and text children, and reflects the visibility variable on the root. setVisibility records
 * the value, sets bit 0x1, notifies observers and requests a rebind; invalidateAll uses bit 0x2
 * instead. executeBindings reads and zeroes the flags inside the lock, then updates the root if
 * either bit was set.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;
import ua.com.wl.dlp.BR;

public class LayoutStubEmptySearchBindingImpl extends LayoutStubEmptySearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Sends the image's id to slot 1 and the text's id to slot 2 of the bindings array; the root
    // fills slot 0, so mapBindings is given 3.
    sViewsWithIds.put(R.id.stub_image, 1);
    sViewsWithIds.put(R.id.stub_text, 2);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public LayoutStubEmptySearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutStubEmptySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only BR.visibility belongs to this layout; other ids return false and leave the binding
    // unchanged.
    if (BR.visibility == variableId) {
      setVisibility((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVisibility(@Nullable java.lang.Integer visibility) {
    // The value is written first so that the rebind scheduled afterwards uses it.
    this.mVisibility = visibility;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.visibility);
    super.requestRebind();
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
    java.lang.Integer visibility = mVisibility;
    if ((dirtyFlags & 0x3L) != 0) {
      // Null unboxes to 0 (View.VISIBLE); for example, the constructor's invalidateAll leaves
      // flags 0x2, 0x2 & 0x3 is nonzero, so the first pass sets the root visible.
      this.mboundView0.setVisibility(safeUnbox(visibility));
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
