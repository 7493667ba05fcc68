/*
 * Fills the barcode dialog from a CardFragmentVM. setData stores the view model, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads the profile's barcode once and pushes it
 * to the image view and the text view. AttrsImageView.bindBarcode draws the image with two colour
 * resources and the barcode format from the view model's configurator, while the text view shows
 * the raw string.
 */
package ua.com.wl.dlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.uployal.mashket.R;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.presentation.views.binding.AttrsImageView;

public class DialogBarcodeBindingImpl extends DialogBarcodeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 and 2 are the image and text views; the constructor casts them in that order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barcode_image, 1);
    sViewsWithIds.put(R.id.barcode_text, 2);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public DialogBarcodeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 3 slots: the root plus two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // _localFieldCount 0 means no observable is registered. A change inside the view model's
    // profile holder therefore does not trigger a rebind until setData or invalidateAll runs
    // again.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, one above setData's 0x1 bit; both fall inside the 0x3 mask
      // that executeBindings tests.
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
    // Accepts no variable id and reports false, so the view model reaches this binding through
    // setData.
    return false;
  }

  public void setData(@Nullable ua.com.wl.presentation.screens.card.CardFragmentVM data) {
    this.mData = data;
    synchronized(this) {
      // OR-ing keeps any bit already pending, such as 0x2 from invalidateAll, so both causes stay
      // recorded until the next pass.
      mDirtyFlags |= 0x1L;
    }
    // The rebind is scheduled rather than run here, so several setData calls before the next frame
    // collapse into one pass.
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
    ua.com.wl.presentation.screens.card.CardFragmentVM data = mData;
    // True for either bit. After setData alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
    // views refresh.
    if ((dirtyFlags & 0x3L) != 0) {
      // Takes a snapshot of the holder's current value. A null at any step (no view model, no
      // holder, no profile yet) gives a null profile and so a null barcode.
      Profile profile = data != null && data.getProfile() != null ? data.getProfile().getValue() : null;
      String barcode = profile != null ? profile.getBarcode() : null;
      // The null barcode is still passed on rather than skipped. Both colours are resolved from
      // resources against the image view, and the format is null when there is no view model.
      AttrsImageView.bindBarcode(getColorFromResource(barcodeImage, R.color.color_barcode_bit),
          getColorFromResource(barcodeImage, R.color.color_barcode_empty_bit), barcodeImage, barcode,
          data != null ? data.getConfigurator().getBarcodeFormat() : null);
      // The text shows the same string the image encodes.
      TextViewBindingAdapter.setText(barcodeText, barcode);
    }
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
