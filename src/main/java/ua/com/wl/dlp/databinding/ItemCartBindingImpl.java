/*
 * Binds the cart row layout. Ten views are gathered into slots 0 to 9: the ConstraintLayout root
 * at 0, then nine id-bearing views in the order the static block lists them. One variable, an
 * Offer, arrives through setVariable or setOffer, and each change sets a dirty bit and asks for a
 * rebind. executeBindings consumes the bits but writes no view, so setting the offer changes
 * nothing on screen here.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;
import ua.com.wl.dlp.BR;

public class ItemCartBindingImpl extends ItemCartBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers must match the cast positions in the private constructor. For example,
    // price_text is slot 6 and reaches super as bindings[6], cast to MaterialTextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.left_image, 2);
    sViewsWithIds.put(R.id.right_image, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.details_layout, 5);
    sViewsWithIds.put(R.id.price_text, 6);
    sViewsWithIds.put(R.id.quantity_text, 7);
    sViewsWithIds.put(R.id.footer_layout, 8);
    sViewsWithIds.put(R.id.product_image, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemCartBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 10 is the root plus the nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nine child handles go up in slot order 1 to 9. A view whose type differs from its cast
    // throws ClassCastException during construction.
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[4], (LinearLayoutCompat) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7], (LinearLayoutCompat) bindings[8], (ShapeableImageView) bindings[9]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 marks a full invalidation and is kept apart from 0x1, which setOffer uses, so
      // either cause leaves the flags nonzero.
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
    // Only BR.item is accepted. Any other id returns false, which tells the caller the variable
    // does not belong to this layout.
    if (BR.item == variableId) {
      // A non-null value that isn't an Offer throws ClassCastException, while null is passed
      // through.
      setOffer((ua.com.wl.dlp.data.db.entities.offer.Offer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOffer(@Nullable ua.com.wl.dlp.data.db.entities.offer.Offer offer) {
    // Stores into the offer field declared outside this class, then marks bit 0x1 under the lock.
    // For example, right after construction the flags are 0x2, and after this call they are 0x3.
    this.offer = offer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under BR.item, the same id setVariable matches, rather than under an
    // offer-specific id.
    notifyPropertyChanged(BR.item);
    // Schedules executeBindings instead of running it at once.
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
      // Swapping the flags to 0 means a later setOffer starts a fresh pending set.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
