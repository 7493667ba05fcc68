/*
 * Base binding for an error page with an icon, a message and a retry button. It carries three
 * bindable variables: a UiState, a retry click listener and a nullable visibility Integer.
 * Subclasses implement the setters and so decide how each variable reaches the views. The
 * constructor always passes 0 observable local fields to the base, and unlike its neighbours the
 * class offers no static inflate.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.UiState;

public abstract class LayoutStubErrorPageBinding extends ViewDataBinding {
  public final AppCompatImageView errorIcon;

  public final MaterialTextView errorMessage;

  public final MaterialButton retryButton;

  @Bindable
  @Nullable
  protected UiState uiState;

  @Bindable
  @Nullable
  protected View.OnClickListener onRetryListener;

  @Bindable
  @Nullable
  protected Integer visibility;

  /**
   * The three views are handed in by the subclass, so their order must match errorIcon,
   * errorMessage, retryButton.
   */
  protected LayoutStubErrorPageBinding(Object _bindingComponent, View _root, AppCompatImageView errorIcon, MaterialTextView errorMessage, MaterialButton retryButton) {
    super(_bindingComponent, _root, 0);
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  public abstract void setUiState(@Nullable UiState uiState);

  public abstract void setOnRetryListener(@Nullable View.OnClickListener onRetryListener);

  public abstract void setVisibility(@Nullable Integer visibility);
}
