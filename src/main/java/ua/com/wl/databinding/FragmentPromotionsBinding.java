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
 * Binding for the promotions layout, holding its views and the bound view model.
 */
public abstract class FragmentPromotionsBinding extends ViewDataBinding {
    public final LinearLayoutCompat firstLinearLayout;
    public final FloatingActionButton floatingActionButton;
    public final MaterialTextView firstTextView;
    /**
     * Nested binding for the included login-without-registration layout.
     */
    public final LayoutStubLoginWithoutRegistrationBinding loginStub;
    public final MotionLayout motionLayout;
    public final RecyclerView recyclerView;
    public final LinearLayoutCompat secondLinearLayout;
    public final MaterialTextView secondTextView;
    public final MaterialTextView thirdTextView;
    public final MaterialCardView cardView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final AppCompatImageView imageView;
    /**
     * Bound view model; null until the binding receives it.
     */
    public PromotionsRetailFragmentVM vm;

    public FragmentPromotionsBinding(Object bindingComponent, View root, LinearLayoutCompat firstLinearLayout, FloatingActionButton floatingActionButton, MaterialTextView firstTextView, LayoutStubLoginWithoutRegistrationBinding loginStub, MotionLayout motionLayout, RecyclerView recyclerView, LinearLayoutCompat secondLinearLayout, MaterialTextView secondTextView, MaterialTextView thirdTextView, MaterialCardView cardView, SwipeRefreshLayout swipeRefreshLayout, AppCompatImageView imageView) {
        // Reserves 9 slots for observable objects that this binding can watch.
        super(9, root, bindingComponent);
        this.firstLinearLayout = firstLinearLayout;
        this.floatingActionButton = floatingActionButton;
        this.firstTextView = firstTextView;
        this.loginStub = loginStub;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.secondLinearLayout = secondLinearLayout;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.cardView = cardView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.imageView = imageView;
    }
}
