/*
 * Base type for a layout with a single text view and one bindable, nullable String, text, which a
 * subclass stores. The constructor fixes the watched-field count at 0.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemGuestBinding extends ViewDataBinding {
  public final MaterialTextView textView;

  /**
   * Protected, so the subclass can assign it directly before requesting a rebind.
   */
  @Bindable
  @Nullable
  protected String text;

  protected ItemGuestBinding(Object _bindingComponent, View _root, MaterialTextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }
}
