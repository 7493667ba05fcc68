/*
 * Typed handle for layout_stub_login_without_registration. It exposes the stub text view, the
 * sign-out button and one bindable variable, visibility. The abstract setter lets the subclass
 * flag the change and queue a rebind, while the getter returns the last stored value, which is
 * null until set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class LayoutStubLoginWithoutRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView stubText;

  @NonNull
  public final MaterialButton signOutButton;

  /**
   * Bound to the root view as a View visibility constant. A null value is applied as 0.
   */
  @Bindable
  protected java.lang.Integer mVisibility;

  protected LayoutStubLoginWithoutRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView stubText, MaterialButton signOutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubText = stubText;
    this.signOutButton = signOutButton;
  }

  public abstract void setVisibility(@Nullable java.lang.Integer visibility);

  @Nullable
  public java.lang.Integer getVisibility() {
    return mVisibility;
  }

  /**
   * Inflates through DataBindingUtil so the concrete binding is chosen by the layout id.
   */
  @NonNull
  public static LayoutStubLoginWithoutRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_stub_login_without_registration, root, attachToRoot);
  }

}
