/*
 * Base type for a layout with one image view, exposed as image. It declares no variables and
 * watches no observed fields, as the fixed count of 0 shows.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFlipperBinding extends ViewDataBinding {
  public final AppCompatImageView image;

  protected ItemFlipperBinding(Object _bindingComponent, View _root, AppCompatImageView image) {
    super(_bindingComponent, _root, 0);
    this.image = image;
  }
}
