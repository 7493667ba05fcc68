/*
 * Keeps the cashback, time and week-day text views of a happy-hours row together with the nullable
 * ShopHappyHoursResponse shown in them.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse;

public abstract class ItemShopHappyHoursBinding extends ViewDataBinding {
  public final MaterialTextView cashBackText;

  public final MaterialTextView time;

  public final MaterialTextView weekDay;

  @Bindable
  @Nullable
  protected ShopHappyHoursResponse happyHours;

  /**
   * A local field count of 0 means nothing observable inside the response triggers a rebind by
   * itself.
   */
  protected ItemShopHappyHoursBinding(Object _bindingComponent, View _root, MaterialTextView cashBackText, MaterialTextView time, MaterialTextView weekDay) {
    super(_bindingComponent, _root, 0);
    this.cashBackText = cashBackText;
    this.time = time;
    this.weekDay = weekDay;
  }
}
