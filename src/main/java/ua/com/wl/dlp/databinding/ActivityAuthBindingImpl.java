/*
 * Concrete binding for activity_auth. The constructor walks the inflated tree once into a two-slot
 * array, with the root FrameLayout at slot 0 and the nav_host_fragment view at slot 1. It then
 * tags the root with this binding and marks everything dirty. With no variables and no observed
 * fields, executeBindings has nothing to write and only clears the dirty flags.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import io.uployal.mashket.R;

public class ActivityAuthBindingImpl extends ActivityAuthBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each mapped id's value is its slot in the bindings array; slot 0 is taken by the root, so
    // named views start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nav_host_fragment, 1);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityAuthBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 2 is the array size: the root plus the one id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must match the number given to nav_host_fragment above, or the cast receives the
    // wrong view.
    super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the tag the root carried from inflation; setRootTag then stores this binding on it so
    // DataBindingUtil can find the binding from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first pass runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only bit this binding uses; any nonzero value means a pass is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that executeBindings uses to clear them.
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
    // Takes and clears the flags together under the lock, so a request arriving meanwhile sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
