/*
 * Exposes no views. Its only member besides the constructor is inflate, which builds the layout
 * through DataBindingUtil and returns the binding registered for that layout ID.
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

public abstract class FragmentSocialProjectsListBinding extends ViewDataBinding {
  protected FragmentSocialProjectsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated view is added to root; a null root leaves it
   * unattached.
   */
  @NonNull
  public static FragmentSocialProjectsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_social_projects_list, root, attachToRoot);
  }

}
