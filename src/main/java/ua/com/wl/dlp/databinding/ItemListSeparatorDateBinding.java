/*
 * Base type for a date separator row with two text views, firstText and secondText, and one
 * bindable, nullable String, date. A subclass decides how date reaches those views, and no
 * observable fields are watched.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemListSeparatorDateBinding extends ViewDataBinding {
  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  @Bindable
  @Nullable
  protected String date;

  /**
   * The two text handles are final and set once; the 0 passed up means no observable fields.
   */
  protected ItemListSeparatorDateBinding(Object _bindingComponent, View _root, MaterialTextView firstText, MaterialTextView secondText) {
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
