/*
 * Exposes the views of a shop layout: two ViewPager2 instances, two TabLayout instances, a
 * BlurView, a location layout, an image layout with an image view, a NestedScrollView and a
 * SwipeRefreshLayout. It holds a nullable ShopFragmentVM and reserves three observed-field slots
 * in the base class. The constructor only stores the views.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import eightbitlab.com.blurview.BlurView;
import ua.com.wl.presentation.screens.shop.ShopFragmentVM;

public abstract class FragmentShopBinding extends ViewDataBinding {
  public final BlurView blurView;

  public final LinearLayoutCompat locationLayout;

  public final ConstraintLayout imageLayout;

  /**
   * imageViewPager and infoViewPager are separate pagers, and this class ties neither of them to
   * indicatorTabLayout or tabLayout.
   */
  public final ViewPager2 imageViewPager;

  public final TabLayout indicatorTabLayout;

  public final ViewPager2 infoViewPager;

  public final NestedScrollView scrollView;

  public final AppCompatImageView shopImage;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  /**
   * This field is named viewModel, not mViewModel as in the sibling bindings, so code that reaches
   * the field directly must use this name.
   */
  @Bindable
  @Nullable
  protected ShopFragmentVM viewModel;

  protected FragmentShopBinding(Object _bindingComponent, View _root, BlurView blurView, LinearLayoutCompat locationLayout, ConstraintLayout imageLayout, ViewPager2 imageViewPager, TabLayout indicatorTabLayout, ViewPager2 infoViewPager, NestedScrollView scrollView, AppCompatImageView shopImage, SwipeRefreshLayout refreshLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, 3);
    this.blurView = blurView;
    this.locationLayout = locationLayout;
    this.imageLayout = imageLayout;
    this.imageViewPager = imageViewPager;
    this.indicatorTabLayout = indicatorTabLayout;
    this.infoViewPager = infoViewPager;
    this.scrollView = scrollView;
    this.shopImage = shopImage;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }
}
