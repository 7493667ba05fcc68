/*
 * Exposes a ProgressBar from the layout item_append and creates the binding through a static
 * inflate that passes the work to DataBindingUtil. The observed-field count is left to the
 * constructor's caller.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import io.uployal.mashket.R;

public abstract class ItemAppendBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  protected ItemAppendBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  /**
   * Returns the binding registered for the item_append layout ID; the view is added to root only
   * if attachToRoot is true.
   */
  @NonNull
  public static ItemAppendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_append, root, attachToRoot);
  }

}
