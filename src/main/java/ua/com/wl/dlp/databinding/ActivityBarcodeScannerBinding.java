/*
 * Abstract binding for activity_barcode_scanner, holding final references to the barcode view, the
 * flash button and the torch image button, which the layout names barcode_view, flash_button and
 * torch_id. Both inflate overloads pass that layout to DataBindingUtil. The one-argument overload
 * passes no parent and never attaches.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.button.MaterialButton;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import io.uployal.mashket.R;

public abstract class ActivityBarcodeScannerBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final MaterialButton flashButton;

  @NonNull
  public final AppCompatImageButton torchId;

  /**
   * The three views arrive already cast from the concrete binding's slot array; this constructor
   * only stores them.
   */
  protected ActivityBarcodeScannerBinding(Object _bindingComponent, View _root, int _localFieldCount, DecoratedBarcodeView barcodeView, MaterialButton flashButton, AppCompatImageButton torchId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeView = barcodeView;
    this.flashButton = flashButton;
    this.torchId = torchId;
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_barcode_scanner, root, attachToRoot);
  }

  @NonNull
  public static ActivityBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.activity_barcode_scanner, null, false);
  }

}
