/*
 * Formats a ShopPreOrderSchedule into the schedule text view of a FrameLayout row. setVariable
 * stores the item and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears the bits under the instance lock and, if either was set, gets
 * the text from ShopPreOrderWorkScheduleExtKtKt.format using the view's context. A null item
 * yields null text without calling format.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule;
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderWorkScheduleExtKtKt;
import ua.com.wl.dlp.BR;

public class ItemShopPreOrderWorkScheduleBindingImpl extends ItemShopPreOrderWorkScheduleBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final FrameLayout mboundView0;

  public ItemShopPreOrderWorkScheduleBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Two slots: index 0 is the root FrameLayout and index 1 the schedule text view, both found by
    // their tags since no ids are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemShopPreOrderWorkScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialTextView) bindings[1]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding markers on both views once they have been located.
    this.scheduleText.setTag(null);
    setRootTag(root);
    // Forces the first pass to format and write the text before any item arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x2; since 0x2 & 0x3 is non-zero, the next pass formats the
      // text again.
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
    // The item is the pre-order hours of one day.
    if (BR.item == variableId) {
      // Values of another type fail this cast; a null item is stored as is.
      this.item = (ShopPreOrderSchedule) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Property listeners hear of the change at once, but the text view only changes later, in
      // executeBindings.
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset share the lock the setters use, so a change made while this pass runs
    // keeps its bit for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // format needs a Context, taken from the text view itself; the null check ensures format
      // never receives a null item.
      TextViewBindingAdapter.setText(scheduleText,
          item != null ? ShopPreOrderWorkScheduleExtKtKt.format(item, scheduleText.getContext()) : null);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
