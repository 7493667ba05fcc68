/*
 * Inflates the second delete-account step layout through DataBindingUtil and returns it typed as
 * this class; no named views are exposed, so the static factory is its only addition.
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

public abstract class FragmentDeleteAccountSecondStepBinding extends ViewDataBinding {
  protected FragmentDeleteAccountSecondStepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDeleteAccountSecondStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_second_step, root, attachToRoot);
  }

}
