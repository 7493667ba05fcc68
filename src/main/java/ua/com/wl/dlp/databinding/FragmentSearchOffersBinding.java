/*
 * Exposes a spacer view, a RecyclerView, the root FrameLayout and a nested binding of type
 * LayoutStubSearchOffersBinding, and holds a nullable SearchOffersFragmentVM. The base class
 * reserves four observed-field slots.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;

public abstract class FragmentSearchOffersBinding extends ViewDataBinding {
  public final View cartSpaceView;

  /**
   * This field is typed as a binding rather than a view, so the nested layout's own views are
   * reached through it.
   */
  public final LayoutStubSearchOffersBinding searchOffersStub;

  public final RecyclerView recyclerView;

  public final FrameLayout rootLayout;

  @Bindable
  @Nullable
  protected SearchOffersFragmentVM mViewModel;

  protected FragmentSearchOffersBinding(Object _bindingComponent, View _root, View cartSpaceView, LayoutStubSearchOffersBinding searchOffersStub, RecyclerView recyclerView, FrameLayout rootLayout) {
    super(_bindingComponent, _root, 4);
    this.cartSpaceView = cartSpaceView;
    this.searchOffersStub = searchOffersStub;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }
}
