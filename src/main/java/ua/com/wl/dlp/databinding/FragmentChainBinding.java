/*
 * Declares the chain screen's binding: a chain name text, a BlurView, an image pager and an info
 * pager, two TabLayouts, a chain image, a content container and a swipe-to-refresh wrapper, plus a
 * nullable bindable ChainFragmentVM. The constructor stores each view once in a final field and
 * registers three observable local fields with ViewDataBinding.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import eightbitlab.com.blurview.BlurView;
import ua.com.wl.presentation.screens.chain.ChainFragmentVM;

public abstract class FragmentChainBinding extends ViewDataBinding {
  public final MaterialTextView chainNameText;

  public final BlurView blurView;

  /**
   * imageViewPager and infoViewPager are separate ViewPager2 instances. This class does not link
   * either one to indicatorTabLayout or tabLayout.
   */
  public final ViewPager2 imageViewPager;

  public final TabLayout indicatorTabLayout;

  public final ViewPager2 infoViewPager;

  public final AppCompatImageView chainImage;

  public final LinearLayoutCompat contentLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TabLayout tabLayout;

  @Bindable
  @Nullable
  protected ChainFragmentVM mViewModel;

  protected FragmentChainBinding(Object _bindingComponent, View _root, MaterialTextView chainNameText, BlurView blurView, ViewPager2 imageViewPager, TabLayout indicatorTabLayout, ViewPager2 infoViewPager, AppCompatImageView chainImage, LinearLayoutCompat contentLayout, SwipeRefreshLayout swipeRefreshLayout, TabLayout tabLayout) {
    // The class fixes the number of observable local fields at three, and no caller can change it.
    super(_bindingComponent, _root, 3);
    this.chainNameText = chainNameText;
    this.blurView = blurView;
    this.imageViewPager = imageViewPager;
    this.indicatorTabLayout = indicatorTabLayout;
    this.infoViewPager = infoViewPager;
    this.chainImage = chainImage;
    this.contentLayout = contentLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }
}
