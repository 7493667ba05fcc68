/*
 * Abstract binding for the activity_auth layout, holding a final reference to its fragment
 * container view. inflate hands the layout to DataBindingUtil, which builds the concrete binding
 * and maps the views into it. This layout binds no variables.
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
import androidx.fragment.app.FragmentContainerView;
import io.uployal.mashket.R;

public abstract class ActivityAuthBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * _localFieldCount is how many observed fields the base class tracks; the concrete binding
   * passes 0.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies the root's layout params; the new view is added to it only when
    // attachToRoot is true.
    return DataBindingUtil.inflate(inflater, R.layout.activity_auth, root, attachToRoot);
  }

}
