/*
 * Typed handle for the material_dialog_progress_layout layout. It has no exposed child views and
 * no variables, so callers only inflate it and use its root.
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
import io.uployal.mashket.R;

public abstract class MaterialDialogProgressLayoutBinding extends ViewDataBinding {
  protected MaterialDialogProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates to DataBindingUtil, which returns the binding registered for this layout.
   * attachToRoot decides whether root becomes the parent.
   */
  @NonNull
  public static MaterialDialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.material_dialog_progress_layout, root, attachToRoot);
  }

}
