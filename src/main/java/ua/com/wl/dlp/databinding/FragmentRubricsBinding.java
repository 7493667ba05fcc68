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

/**
 * Abstract binding for the rubrics screen, holding the views that have ids plus the bound view
 * model.
 */
public abstract class FragmentRubricsBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayoutCompat tabsRowLayout;

  @NonNull
  public final MaterialTextView rubricsTabsTextView;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MotionLayout motionLayoutSecondary;

  @NonNull
  public final LinearLayoutCompat secondaryRowLayout;

  @NonNull
  public final MaterialTextView rubricsTabsTextViewSecondary;

  @NonNull
  public final LinearLayoutCompat footerRowLayout;

  @NonNull
  public final MaterialTextView footerTextView;

  @NonNull
  public final TabLayout rubricTabs;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ViewPager2 rubricsPager;

  public RubricsFragmentVM mViewModel;

  /**
   * Some constructor arguments are accepted but not stored: frameLayout, materialTextView and
   * constraintLayout.
   */
  public FragmentRubricsBinding(Object _bindingComponent, View _root,
      FrameLayout frameContainer, MaterialCardView frameLayout,
      LinearLayoutCompat tabsRowLayout, MaterialTextView materialTextView,
      MaterialTextView rubricsTabsTextView,
      MotionLayout motionLayout, MotionLayout motionLayoutSecondary,
      LinearLayoutCompat secondaryRowLayout, MaterialTextView rubricsTabsTextViewSecondary,
      LinearLayoutCompat footerRowLayout, MaterialTextView footerTextView,
      MaterialCardView constraintLayout,
      TabLayout tabsRubrics, AppCompatImageView iconImage, ViewPager2 rubricsPager) {
    // 8 is the number of observable local fields that the generated subclass may register.
    super(8, _root, _bindingComponent);
    this.frameContainer = frameContainer;
    this.tabsRowLayout = tabsRowLayout;
    this.rubricsTabsTextView = rubricsTabsTextView;
    this.motionLayout = motionLayout;
    this.motionLayoutSecondary = motionLayoutSecondary;
    this.secondaryRowLayout = secondaryRowLayout;
    this.rubricsTabsTextViewSecondary = rubricsTabsTextViewSecondary;
    this.footerRowLayout = footerRowLayout;
    this.footerTextView = footerTextView;
    // The tabsRubrics parameter is stored as rubricTabs.
    this.rubricTabs = tabsRubrics;
    this.iconImage = iconImage;
    this.rubricsPager = rubricsPager;
  }
}
