/*
 * Exposes a RecyclerView and a SwipeRefreshLayout and holds a nullable RubricOffersFragmentVM for
 * the layout's expressions. The base class is given two observed-field slots for values watched
 * during binding. The view fields are set once, in the constructor.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;

public abstract class FragmentRubricOffersBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  @Nullable
  protected RubricOffersFragmentVM mViewModel;

  protected FragmentRubricOffersBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
