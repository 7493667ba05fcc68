/*
 * Abstract binding for dialog_barcode. It holds the barcode image and text views and one bindable
 * variable, data, a CardFragmentVM from which the concrete binding reads the profile's barcode.
 * setData is abstract so the concrete class can flag the variable dirty when it stores it. getData
 * returns the last value stored, null until setData runs.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class DialogBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final MaterialTextView barcodeText;

  @Bindable
  protected ua.com.wl.presentation.screens.card.CardFragmentVM mData;

  protected DialogBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView barcodeImage, MaterialTextView barcodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeText = barcodeText;
  }

  /**
   * Passing null is allowed; the binding then shows no barcode.
   */
  public abstract void setData(@Nullable ua.com.wl.presentation.screens.card.CardFragmentVM data);

  @Nullable
  public ua.com.wl.presentation.screens.card.CardFragmentVM getData() {
    return mData;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_barcode, root, attachToRoot);
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller places the root itself.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_barcode, null, false);
  }

}
