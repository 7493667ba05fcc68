/*
 * Base type for the pre-order row layout. It exposes the order text view and a static inflate that
 * builds the concrete binding for item_pre_order through DataBindingUtil.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class ItemPreOrderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView orderText;

  /**
   * _localFieldCount is passed straight to the base; the concrete class uses 0, meaning no
   * observed fields.
   */
  protected ItemPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView orderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderText = orderText;
  }

  @NonNull
  public static ItemPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding for the inflated layout, adding the view to root only when attachToRoot
    // is true.
    return DataBindingUtil.inflate(inflater, R.layout.item_pre_order, root, attachToRoot);
  }

}
