/*
 * Base for the shops list binding: it keeps the filter button, the list, the pull-to-refresh
 * container and the view model field that FragmentShopsBindingImpl fills in setVariable and reads
 * in executeBindings.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;

public abstract class FragmentShopsBinding extends ViewDataBinding {

    public final FloatingActionButton filterButton;

    public final RecyclerView shopsList;

    public final SwipeRefreshLayout refreshLayout;

    public ShopsFragmentVM mVm;

    public FragmentShopsBinding(Object bindingComponent, View root, FloatingActionButton filterButton,
            RecyclerView shopsList, SwipeRefreshLayout refreshLayout) {
        // Reserves two observable slots, which the subclass uses for the UI-state LiveData (slot
        // 0) and the view model (slot 1).
        super(bindingComponent, root, 2);
        this.filterButton = filterButton;
        this.shopsList = shopsList;
        this.refreshLayout = refreshLayout;
    }
}
