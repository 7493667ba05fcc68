/*
 * Typed handle for layout_stub_error_list. It exposes the stub image and text views and two
 * bindable variables: a PagingUiState and a nullable Integer visibility. The setters are abstract
 * so the subclass can flag which variable changed and schedule a rebind. The getters return the
 * last stored values, which stay null until set.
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
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class LayoutStubErrorListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView stubImage;

  @NonNull
  public final MaterialTextView stubText;

  @Bindable
  protected ua.com.wl.presentation.screens.PagingUiState mUiState;

  /**
   * Applied to the root view as a View visibility constant. A null value becomes 0 when bound.
   */
  @Bindable
  protected java.lang.Integer mVisibility;

  /**
   * stubImage and stubText are passed in by the subclass after it has mapped the layout's views,
   * so they are non-null by the time a caller sees them.
   */
  protected LayoutStubErrorListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView stubImage, MaterialTextView stubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stubImage = stubImage;
    this.stubText = stubText;
  }

  public abstract void setUiState(@Nullable ua.com.wl.presentation.screens.PagingUiState uiState);

  @Nullable
  public ua.com.wl.presentation.screens.PagingUiState getUiState() {
    return mUiState;
  }

  public abstract void setVisibility(@Nullable java.lang.Integer visibility);

  @Nullable
  public java.lang.Integer getVisibility() {
    return mVisibility;
  }

  /**
   * Resolves the concrete binding for layout_stub_error_list through DataBindingUtil.
   */
  @NonNull
  public static LayoutStubErrorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_stub_error_list, root, attachToRoot);
  }

}
