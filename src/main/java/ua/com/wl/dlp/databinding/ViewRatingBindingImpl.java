/*
 * Binds view_rating, a LinearLayoutCompat root with five id-mapped image views and no variables. A
 * static table assigns each image id a slot, and mapBindings fills a six-slot array from it. The
 * private constructor hands slots 1 to 5 to the parent's fields and keeps slot 0 as the root.
 * After construction, only the dirty flag changes, under this object's lock.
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
import io.uployal.mashket.R;

public class ViewRatingBindingImpl extends ViewRatingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the indexes the constructor reads, in the same
    // negative-to-positive order.
    sViewsWithIds.put(R.id.negative_image_view, 1);
    sViewsWithIds.put(R.id.negative_light_image_view, 2);
    sViewsWithIds.put(R.id.neutral_image_view, 3);
    sViewsWithIds.put(R.id.positive_light_image_view, 4);
    sViewsWithIds.put(R.id.positive_image_view, 5);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public ViewRatingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 6 is the root in slot 0 plus the five mapped images in slots 1 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // All five slots cast to the same type, so a swapped index would not fail. It would silently
    // put the wrong image behind a field.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[5]);
    this.mboundView0 = (LinearLayoutCompat) bindings[0];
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
