/*
 * Inflates the onboarding pager layout and exposes its skip image, next button, pager and tab
 * strip as fields, so code using the binding can wire paging and navigation directly to those
 * views.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import io.uployal.mashket.R;

public abstract class FragmentOnboardingViewPagerBinding extends ViewDataBinding {
  public final AppCompatImageView buttonSkip;

  public final MaterialButton buttonNext;

  public final ViewPager2 onboardingViewPager;

  public final TabLayout tabLayoutPager;

  protected FragmentOnboardingViewPagerBinding(Object _bindingComponent, View _root, AppCompatImageView buttonSkip, MaterialButton buttonNext, ViewPager2 onboardingViewPager, TabLayout tabLayoutPager) {
    // Zero local fields: the base class tracks no observables for this layout.
    super(_bindingComponent, _root, 0);
    this.buttonSkip = buttonSkip;
    this.buttonNext = buttonNext;
    this.onboardingViewPager = onboardingViewPager;
    this.tabLayoutPager = tabLayoutPager;
  }

  @NonNull
  public static FragmentOnboardingViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding from the layout id; root may be null, and
    // attachToRoot decides whether the view is added to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_view_pager, root, attachToRoot);
  }
}
