/*
 * Exposes a filter button, a list RecyclerView and a SwipeRefreshLayout, and holds a nullable
 * AbsPromotionsFragmentVM for the layout's expressions. The constructor stores the views and
 * reserves two observed-field slots in the base class.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ua.com.wl.presentation.screens.promotions_retail.AbsPromotionsFragmentVM;

public abstract class FragmentPromotionsOverallBinding extends ViewDataBinding {
  public final FloatingActionButton filterButton;

  public final RecyclerView promotionListRecyclerView;

  public final SwipeRefreshLayout promotionListSwipeRefreshLayout;

  @Bindable
  @Nullable
  protected AbsPromotionsFragmentVM mViewModel;

  protected FragmentPromotionsOverallBinding(Object _bindingComponent, View _root, FloatingActionButton filterButton, RecyclerView promotionListRecyclerView, SwipeRefreshLayout promotionListSwipeRefreshLayout) {
    super(_bindingComponent, _root, 2);
    this.filterButton = filterButton;
    this.promotionListRecyclerView = promotionListRecyclerView;
    this.promotionListSwipeRefreshLayout = promotionListSwipeRefreshLayout;
  }
}
