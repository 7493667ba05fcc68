/*
 * Base type for a layout whose single exposed child is a ComposeView, cardView, so the row's
 * content is supplied as Compose UI. No variables are declared.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOfferNoveltyBinding extends ViewDataBinding {
  public final ComposeView cardView;

  protected ItemOfferNoveltyBinding(Object _bindingComponent, View _root, ComposeView cardView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
  }
}
