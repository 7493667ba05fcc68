/*
 * Base type for the coupon card layout. It holds the card, the image, and the availability frame
 * and text, plus a bindable CouponResponse for a subclass to store and bind. The local field count
 * is fixed at 0, so no observable fields are watched.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse;

public abstract class ItemCouponBinding extends ViewDataBinding {
  public final FrameLayout availableLayout;

  public final MaterialTextView availableText;

  public final MaterialCardView cardView;

  public final ShapeableImageView imageView;

  @Bindable
  @Nullable
  protected CouponResponse coupon;

  /**
   * The four view handles are assigned once here and are final, so they stay the same views for
   * the binding's lifetime.
   */
  protected ItemCouponBinding(Object _bindingComponent, View _root, FrameLayout availableLayout, MaterialTextView availableText, MaterialCardView cardView, ShapeableImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.availableLayout = availableLayout;
    this.availableText = availableText;
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
