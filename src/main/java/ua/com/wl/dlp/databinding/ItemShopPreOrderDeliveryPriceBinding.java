/*
 * Declares the binding for a delivery price row, made of one price text view and a nullable String
 * item, with a static inflate that builds the concrete binding from the layout.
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
import androidx.databinding.Bindable;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class ItemShopPreOrderDeliveryPriceBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView priceText;

  @Bindable
  @Nullable
  protected String item;

  /**
   * The subclass passes in the price text view it already located; the field count goes unchanged
   * to ViewDataBinding.
   */
  protected ItemShopPreOrderDeliveryPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
  }

  /**
   * DataBindingUtil.inflate returns the binding tied to
   * R.layout.item_shop_pre_order_delivery_price; with attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemShopPreOrderDeliveryPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_shop_pre_order_delivery_price, root, attachToRoot);
  }

}
