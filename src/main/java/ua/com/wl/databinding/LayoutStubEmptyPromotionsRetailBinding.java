/*
 * Binding of a stub layout whose one bindable value is a visibility.
 */
package ua.com.wl.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStubEmptyPromotionsRetailBinding extends ViewDataBinding {
  @Bindable
  protected Integer mVisibility;

  protected LayoutStubEmptyPromotionsRetailBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  /**
   * Takes an Integer, so null is accepted; getVisibility returns null until something is set.
   */
  public abstract void setVisibility(@Nullable Integer visibility);

  @Nullable
  public Integer getVisibility() {
    return mVisibility;
  }
}
