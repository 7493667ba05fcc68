/*
 * Holds references to the rubrics screen's views for the code that drives the screen: a tab strip
 * and a ViewPager2 inside two motion layouts, title, secondary and footer rows with their texts, a
 * cart count text, an icon and a stub container. The constructor passes the binding component and
 * root to ViewDataBinding and stores each view it keeps in a final field.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragmentVM;

public abstract class FragmentRubricsBinding extends ViewDataBinding {

  /**
   * The fields are final and marked NonNull, but the constructor does no null checks, so callers
   * must pass views that exist.
   */
  @NonNull
  public final FrameLayout stubContainer;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final MaterialTextView cartCountText;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MotionLayout rootMotionLayout;

  @NonNull
  public final LinearLayoutCompat secondaryRowLayout;

  @NonNull
  public final MaterialTextView secondaryTitle;

  @NonNull
  public final LinearLayoutCompat footerRowLayout;

  @NonNull
  public final MaterialTextView footerTitle;

  @NonNull
  public final TabLayout rubricTabs;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ViewPager2 rubricsPager;

  /**
   * Not final and written nowhere in this class, so it stays null until code holding the binding
   * assigns it.
   */
  public RubricsFragmentVM mViewModel;

  public FragmentRubricsBinding(Object _bindingComponent, View _root,
      FrameLayout stubContainer, MaterialCardView frameLayout,
      LinearLayoutCompat titleLayout, MaterialTextView materialTextView,
      MaterialTextView cartCountText,
      MotionLayout motionLayout, MotionLayout rootMotionLayout,
      LinearLayoutCompat secondaryRowLayout, MaterialTextView secondaryTitle,
      LinearLayoutCompat footerRowLayout, MaterialTextView footerTitle,
      MaterialCardView constraintLayout,
      TabLayout tabsRubrics, AppCompatImageView iconImage, ViewPager2 rubricsPager) {
    // 8 is the local field count passed to ViewDataBinding, the number of observed-field slots
    // available for this binding's registrations.
    super(_bindingComponent, _root, 8);
    this.stubContainer = stubContainer;
    this.titleLayout = titleLayout;
    this.cartCountText = cartCountText;
    this.motionLayout = motionLayout;
    this.rootMotionLayout = rootMotionLayout;
    this.secondaryRowLayout = secondaryRowLayout;
    this.secondaryTitle = secondaryTitle;
    this.footerRowLayout = footerRowLayout;
    this.footerTitle = footerTitle;
    // The tabsRubrics argument is exposed under the name rubricTabs.
    this.rubricTabs = tabsRubrics;
    this.iconImage = iconImage;
    this.rubricsPager = rubricsPager;
  }
}
