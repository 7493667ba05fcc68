/*
 * Binding for the activity_main layout. It holds the card button, coordinator, bottom navigation
 * and toolbar as fields, plus the bindable view model that the layout's expressions read. Obtain
 * one through inflate, which returns the layout's binding via DataBindingUtil.
 */
package ua.com.wl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import io.uployal.mashket.R;
import ua.com.wl.presentation.screens.main.MainActivityVM;
import ua.com.wl.presentation.views.custom.CurvedBottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton cardButton;

  @NonNull
  public final CoordinatorLayout navigationCoordinator;

  @NonNull
  public final CurvedBottomNavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a view model is bound, and getVm returns it as it is.
   */
  @Bindable
  protected MainActivityVM vm;

  protected ActivityMainBinding(Object _bindingComponent, View _root, FloatingActionButton cardButton,
      CoordinatorLayout navigationCoordinator, CurvedBottomNavigationView navigationView, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.cardButton = cardButton;
    this.navigationCoordinator = navigationCoordinator;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Nullable
  public MainActivityVM getVm() {
    return vm;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot);
  }
}
