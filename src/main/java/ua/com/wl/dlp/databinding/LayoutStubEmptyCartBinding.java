/*
 * Declares the empty-cart stub binding: an image, a text and an action button, plus two bindable
 * values, a boxed visibility and a click listener. The getters return the stored values, while the
 * abstract setters are left to the concrete binding, which also records what changed. A static
 * inflate builds it from R.layout.layout_stub_empty_cart.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class LayoutStubEmptyCartBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView stubImage;

  @NonNull
  public final MaterialTextView stubText;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * Boxed so it may be null; the concrete binding turns null into 0 when applying it.
   */
  @Bindable
  protected java.lang.Integer mVisibility;

  /**
   * Applied to the action button only, not to the whole stub.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnActionListener;

  protected LayoutStubEmptyCartBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView stubImage, MaterialTextView stubText, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubImage = stubImage;
    this.stubText = stubText;
    this.actionButton = actionButton;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the view
   * changes later rather than during this call.
   */
  public abstract void setVisibility(@Nullable java.lang.Integer visibility);

  @Nullable
  public java.lang.Integer getVisibility() {
    return mVisibility;
  }

  public abstract void setOnActionListener(@Nullable android.view.View.OnClickListener onActionListener);

  @Nullable
  public android.view.View.OnClickListener getOnActionListener() {
    return mOnActionListener;
  }

  @NonNull
  public static LayoutStubEmptyCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_stub_empty_cart, root, attachToRoot);
  }

}
