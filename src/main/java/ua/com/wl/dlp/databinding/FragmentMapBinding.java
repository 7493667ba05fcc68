/*
 * Declares the map screen's typed view references and a nullable view-model slot; no inflate
 * factory exists here and the class is abstract, so a subclass supplies the views and binds the
 * model.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM;

public abstract class FragmentMapBinding extends ViewDataBinding {
  public final LinearLayoutCompat shopLayout;

  public final FloatingActionButton filterButton;

  public final FloatingActionButton locationButton;

  public final AppCompatImageView shopImage;

  public final MaterialCardView infoCard;

  @Bindable
  @Nullable
  protected MapFragmentVM viewModel;

  protected FragmentMapBinding(Object _bindingComponent, View _root, LinearLayoutCompat shopLayout, FloatingActionButton filterButton, FloatingActionButton locationButton, AppCompatImageView shopImage, MaterialCardView infoCard) {
    // Always reserves two observable slots for the base class, instead of taking the count as a
    // parameter.
    super(_bindingComponent, _root, 2);
    this.shopLayout = shopLayout;
    this.filterButton = filterButton;
    this.locationButton = locationButton;
    this.shopImage = shopImage;
    this.infoCard = infoCard;
  }
}
