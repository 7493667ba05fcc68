/*
 * Declares the binding for one pre-order schedule row, made of a schedule text view and a nullable
 * ShopPreOrderSchedule item, plus a static inflate that builds the concrete binding from
 * R.layout.item_shop_pre_order_work_schedule.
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
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule;

public abstract class ItemShopPreOrderWorkScheduleBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView scheduleText;

  @Bindable
  @Nullable
  protected ShopPreOrderSchedule item;

  /**
   * The concrete subclass resolves the text view and passes it in; the local field count goes
   * straight to ViewDataBinding.
   */
  protected ItemShopPreOrderWorkScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView scheduleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleText = scheduleText;
  }

  /**
   * With attachToRoot false the returned root is not added to the parent, which only provides
   * layout parameters.
   */
  @NonNull
  public static ItemShopPreOrderWorkScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_shop_pre_order_work_schedule, root, attachToRoot);
  }

}
