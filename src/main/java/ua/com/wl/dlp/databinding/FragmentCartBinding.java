/*
 * Declares the cart screen's binding: public final references to the price and shop-info rows, the
 * content container, the next button and the cart RecyclerView, plus a nullable bindable
 * CartFragmentVM. The constructor stores the views and registers six observable local fields with
 * ViewDataBinding.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import ua.com.wl.presentation.screens.cart.CartFragmentVM;

public abstract class FragmentCartBinding extends ViewDataBinding {
  public final LinearLayoutCompat priceLayout;

  public final ConstraintLayout cartContentLayout;

  public final MaterialButton nextButton;

  public final RecyclerView cartRecyclerView;

  public final LinearLayoutCompat shopInfoLayout;

  @Bindable
  @Nullable
  protected CartFragmentVM mViewModel;

  protected FragmentCartBinding(Object _bindingComponent, View _root, LinearLayoutCompat priceLayout, ConstraintLayout cartContentLayout, MaterialButton nextButton, RecyclerView cartRecyclerView, LinearLayoutCompat shopInfoLayout) {
    // The count of 6 is fixed by this class and sets how many local fields ViewDataBinding can
    // watch.
    super(_bindingComponent, _root, 6);
    this.priceLayout = priceLayout;
    this.cartContentLayout = cartContentLayout;
    this.nextButton = nextButton;
    this.cartRecyclerView = cartRecyclerView;
    this.shopInfoLayout = shopInfoLayout;
  }
}
