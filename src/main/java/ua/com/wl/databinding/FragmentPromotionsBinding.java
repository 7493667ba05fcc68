/*
 * Holds typed references to the promotions screen's views. Each final field is one view, or one
 * nested binding, assigned once in the constructor. mViewModel carries the
 * PromotionsRetailFragmentVM, which a concrete subclass applies to these views.
 */
package ua.com.wl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.databinding.LayoutStubLoginWithoutRegistrationBinding;
import ua.com.wl.presentation.screens.promotions.PromotionsRetailFragmentVM;

/**
 * The class is abstract because ViewDataBinding leaves executeBindings and the variable handling
 * to a subclass.
 */
public abstract class FragmentPromotionsBinding extends ViewDataBinding {
    public final LinearLayoutCompat chainLayout;
    public final FloatingActionButton floatingActionButton;
    public final MaterialTextView firstTextView;
    /**
     * loginStub is a binding for an included layout, so its own views are reached through it
     * rather than directly.
     */
    public final LayoutStubLoginWithoutRegistrationBinding loginStub;
    public final MotionLayout motionLayout;
    public final RecyclerView promotionsRecyclerView;
    public final LinearLayoutCompat shopInfoLayout;
    public final MaterialTextView deliveryTextView;
    public final MaterialTextView takeawayTextView;
    public final MaterialCardView cardView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatImageView shopImageView;
    /**
     * Not final and not set by the constructor, so it stays null until a view model is assigned.
     */
    public PromotionsRetailFragmentVM mViewModel;

    public FragmentPromotionsBinding(Object bindingComponent, View root, LinearLayoutCompat chainLayout, FloatingActionButton floatingActionButton, MaterialTextView firstTextView, LayoutStubLoginWithoutRegistrationBinding loginStub, MotionLayout motionLayout, RecyclerView promotionsRecyclerView, LinearLayoutCompat shopInfoLayout, MaterialTextView deliveryTextView, MaterialTextView takeawayTextView, MaterialCardView cardView, SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView shopImageView) {
        // The 9 passed to the parent is the number of observable local fields the binding can
        // track, giving field ids 0 to 8.
        super(bindingComponent, root, 9);
        this.chainLayout = chainLayout;
        this.floatingActionButton = floatingActionButton;
        this.firstTextView = firstTextView;
        this.loginStub = loginStub;
        this.motionLayout = motionLayout;
        this.promotionsRecyclerView = promotionsRecyclerView;
        this.shopInfoLayout = shopInfoLayout;
        this.deliveryTextView = deliveryTextView;
        this.takeawayTextView = takeawayTextView;
        this.cardView = cardView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.shopImageView = shopImageView;
    }
}
