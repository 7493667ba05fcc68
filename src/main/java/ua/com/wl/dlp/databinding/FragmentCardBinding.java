/*
 * Declares the card screen's binding with public final references to its views, including two
 * Lottie animations, front and back card layouts with flip icons, a QR icon, a balance button and
 * text, and a swipe-to-refresh container. It also holds a nested binding for the
 * login-without-registration stub and a nullable, bindable CardFragmentVM. The constructor only
 * stores the views and tells ViewDataBinding to track seven observable local fields. Populating
 * the views and reacting to the view model are left to a concrete subclass.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.card.CardFragmentVM;

public abstract class FragmentCardBinding extends ViewDataBinding {
  public final LottieAnimationView lottieView;

  public final ConstraintLayout cardFrontLayout;

  public final ConstraintLayout cardBackLayout;

  public final LinearLayoutCompat cardBottomLayout;

  public final ConstraintLayout cardLayout;

  public final ComposeView composeView;

  public final LottieAnimationView coinsAnim;

  /**
   * This field holds the binding of an included layout, not a view. Views inside that layout are
   * reached through this object's own fields.
   */
  public final LayoutStubLoginWithoutRegistrationBinding loginWithoutRegistrationStub;

  public final AppCompatImageView qrIcon;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final AppCompatImageView flipToBackIcon;

  public final AppCompatImageView codeTypeIcon;

  public final MaterialButton balanceButton;

  public final MaterialTextView balanceText;

  public final AppCompatImageView flipToFrontIcon;

  @Bindable
  @Nullable
  protected CardFragmentVM viewModel;

  protected FragmentCardBinding(Object _bindingComponent, View _root, LottieAnimationView lottieView, ConstraintLayout cardFrontLayout, ConstraintLayout cardBackLayout, LinearLayoutCompat cardBottomLayout, ConstraintLayout cardLayout, ComposeView composeView, LottieAnimationView coinsAnim, LayoutStubLoginWithoutRegistrationBinding loginWithoutRegistrationStub, AppCompatImageView qrIcon, SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView flipToBackIcon, AppCompatImageView codeTypeIcon, MaterialButton balanceButton, MaterialTextView balanceText, AppCompatImageView flipToFrontIcon) {
    // The count of 7 sizes the slots ViewDataBinding uses to observe local fields. It is fixed
    // here rather than supplied by a subclass, unlike the layouts that pass _localFieldCount.
    super(_bindingComponent, _root, 7);
    this.lottieView = lottieView;
    this.cardFrontLayout = cardFrontLayout;
    this.cardBackLayout = cardBackLayout;
    this.cardBottomLayout = cardBottomLayout;
    this.cardLayout = cardLayout;
    this.composeView = composeView;
    this.coinsAnim = coinsAnim;
    this.loginWithoutRegistrationStub = loginWithoutRegistrationStub;
    this.qrIcon = qrIcon;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.flipToBackIcon = flipToBackIcon;
    this.codeTypeIcon = codeTypeIcon;
    this.balanceButton = balanceButton;
    this.balanceText = balanceText;
    this.flipToFrontIcon = flipToFrontIcon;
  }
}
