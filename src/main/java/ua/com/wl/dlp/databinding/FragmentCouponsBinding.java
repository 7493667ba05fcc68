/*
 * Holds typed references to the pull-to-refresh container and the list of the coupons layout, and
 * inflates that layout through DataBindingUtil, which hands back the concrete binding for it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import io.uployal.mashket.R;

public abstract class FragmentCouponsBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both views arrive already located by the subclass, so this constructor only stores them;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_coupons, root, attachToRoot);
  }

}
