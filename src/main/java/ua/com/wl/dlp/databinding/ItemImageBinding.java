/*
 * Base type for a layout with a single image view and a bindable, nullable imageUrl String kept
 * for a subclass to bind. It watches no observable fields, as the 0 passed up shows.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  /**
   * Nullable, so a subclass that binds it must handle a missing URL.
   */
  @Bindable
  @Nullable
  protected String imageUrl;

  protected ItemImageBinding(Object _bindingComponent, View _root, AppCompatImageView imageView) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }
}
