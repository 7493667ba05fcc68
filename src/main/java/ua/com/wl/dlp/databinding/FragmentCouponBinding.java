/*
 * Declares the coupon screen's binding: public final references to the title, date and usage
 * texts, an image, an HTML ComposeView, a ProgressWheel, a barcode button, a Google Pay image and
 * a swipe-to-refresh container, plus a nullable bindable CouponFragmentVM. The constructor stores
 * each view and registers four observable local fields with ViewDataBinding.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.coupon.CouponFragmentVM;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class FragmentCouponBinding extends ViewDataBinding {
  public final MaterialTextView dateView;

  public final ComposeView htmlView;

  public final AppCompatImageView imageView;

  public final MaterialTextView titleView;

  public final ProgressWheel progressWheel;

  public final MaterialTextView usageView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final MaterialButton barcodeButton;

  public final AppCompatImageView googlePayView;

  @Bindable
  @Nullable
  protected CouponFragmentVM viewModel;

  protected FragmentCouponBinding(Object _bindingComponent, View _root, MaterialTextView dateView, ComposeView htmlView, AppCompatImageView imageView, MaterialTextView titleView, ProgressWheel progressWheel, MaterialTextView usageView, SwipeRefreshLayout swipeRefreshLayout, MaterialButton barcodeButton, AppCompatImageView googlePayView) {
    // Four observable local fields. ViewDataBinding sizes its per-field listener slots from this
    // fixed count.
    super(_bindingComponent, _root, 4);
    this.dateView = dateView;
    this.htmlView = htmlView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.progressWheel = progressWheel;
    this.usageView = usageView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.barcodeButton = barcodeButton;
    this.googlePayView = googlePayView;
  }
}
