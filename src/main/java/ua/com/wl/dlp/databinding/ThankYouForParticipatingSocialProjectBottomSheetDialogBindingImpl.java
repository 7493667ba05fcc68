/*
 * Binds a layout rooted in a LinearLayoutCompat with three id-mapped children and no variables.
 * The static table gives each child id a slot, and mapBindings fills a four-slot array from it.
 * The private constructor casts slots 1 to 3 into the parent's view fields and keeps slot 0 as the
 * root. After construction, the dirty flag alone is shared between invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public class ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl extends ThankYouForParticipatingSocialProjectBottomSheetDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each child id maps to its slot: the view with R.id.anim_view goes to slot 1, and so on.
    // These numbers must match the indexes read in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.anim_view, 1);
    sViewsWithIds.put(R.id.message_view, 2);
    sViewsWithIds.put(R.id.close_button, 3);
  }
  @NonNull
  private final LinearLayoutCompat mboundView0;

  public ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Array size 4 is the root in slot 0 plus the three mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the super constructor's parameter order: slot 1 to animView, 2 to
    // messageView and 3 to closeButton. Shifting a slot would fail a cast, because the three view
    // types differ.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (MaterialTextView) bindings[2], (MaterialButton) bindings[3]);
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
