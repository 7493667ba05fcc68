/*
 * Exposes a barcode image, a card number field, and continue and scan buttons, and creates the
 * binding from its layout through the static inflate method. Unlike the bindings with a fixed
 * count, this one takes the observed-field count as a constructor parameter; the implementation in
 * this package passes 0.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import io.uployal.mashket.R;

public abstract class FragmentSignUpByLoyaltyCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView barcodeImage;

  @NonNull
  public final AppCompatEditText cardNumberField;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton scanButton;

  protected FragmentSignUpByLoyaltyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView barcodeImage, AppCompatEditText cardNumberField, MaterialButton continueButton, MaterialButton scanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.cardNumberField = cardNumberField;
    this.continueButton = continueButton;
    this.scanButton = scanButton;
  }

  /**
   * DataBindingUtil.inflate inflates the layout and returns the binding registered for it. When
   * attachToRoot is false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentSignUpByLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up_by_loyalty_card, root, attachToRoot);
  }

}
