/*
 * Declares the ranks screen binding base, which holds a content frame, two ViewPager2 pagers and a
 * view-model field for an implementing subclass to fill.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;

public abstract class FragmentRanksBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final ViewPager2 pager;
    public final ViewPager2 secondPager;
    public RanksFragmentVM mViewModel;

    public FragmentRanksBinding(Object _bindingComponent, View _root
        , FrameLayout contentFrame, ViewPager2 pager, ViewPager2 secondPager
        ) {
        // The count 2 reserves two local observable slots for subclass registrations.
        super(_bindingComponent, _root, 2);
        this.contentFrame = contentFrame;
        this.pager = pager;
        this.secondPager = secondPager;
    }
}
