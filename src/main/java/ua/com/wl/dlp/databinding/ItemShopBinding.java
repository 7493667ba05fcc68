/*
 * Holds direct references to a shop row's card, inner layout and image, plus the nullable Shop
 * shown in them, so list code reaches these views without looking them up again.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import ua.com.wl.dlp.data.db.entities.shop.Shop;

public abstract class ItemShopBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final LinearLayoutCompat rootLayout;

  public final AppCompatImageView imageView;

  @Bindable
  @Nullable
  protected Shop shop;

  /**
   * The local field count is fixed at 0, so no observable field inside the Shop is tracked; the
   * three views arrive already located by the caller.
   */
  protected ItemShopBinding(Object _bindingComponent, View _root, MaterialCardView cardView, LinearLayoutCompat rootLayout, AppCompatImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
  }
}
