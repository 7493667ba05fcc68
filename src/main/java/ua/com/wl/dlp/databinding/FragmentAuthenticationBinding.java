/*
 * Holds the authentication layout's four id'd views as public final fields, with no variables: a
 * ComposeView title, a MaskedEditText phone input, a login button and a
 * continue-without-registration text. It also inflates the layout through DataBindingUtil. A
 * concrete subclass resolves each view and hands it to the protected constructor, which only
 * stores it.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.views.custom.MaskedEditText;
import io.uployal.mashket.R;

public abstract class FragmentAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView titleComposeView;

  @NonNull
  public final MaskedEditText phoneEditText;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialTextView continueWithoutRegistrationText;

  /**
   * Each view argument comes from the concrete binding's mapped array. Because the fields are
   * final, the references are fixed for the binding's whole life.
   */
  protected FragmentAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView titleComposeView, MaskedEditText phoneEditText, MaterialButton loginButton, MaterialTextView continueWithoutRegistrationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleComposeView = titleComposeView;
    this.phoneEditText = phoneEditText;
    this.loginButton = loginButton;
    this.continueWithoutRegistrationText = continueWithoutRegistrationText;
  }

  /**
   * The binding returned for R.layout.fragment_authentication is chosen by DataBindingUtil. root
   * and attachToRoot are forwarded as given.
   */
  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_authentication, root, attachToRoot);
  }

}
