/*
 * Base binding for an alert dialog with a text input layout, its edit text and a message view,
 * plus two bindable values: a Boolean filterWhitespace flag and a String text. It declares no
 * setters or inflate method, so the values are reached only through the protected fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class MaterialAlertDialogInputTextBinding extends ViewDataBinding {
  public final TextInputLayout alertDialogInputLayout;

  public final TextInputEditText inputEditText;

  public final MaterialTextView messageText;

  /**
   * Nullable Boolean. Code that reads it must handle null as well as true and false.
   */
  @Bindable
  @Nullable
  protected Boolean filterWhitespace;

  @Bindable
  @Nullable
  protected String text;

  /**
   * Always registers 0 observable local fields. The three views are supplied by the subclass in
   * the order input layout, edit text, message.
   */
  protected MaterialAlertDialogInputTextBinding(Object _bindingComponent, View _root, TextInputLayout alertDialogInputLayout, TextInputEditText inputEditText, MaterialTextView messageText) {
    super(_bindingComponent, _root, 0);
    this.alertDialogInputLayout = alertDialogInputLayout;
    this.inputEditText = inputEditText;
    this.messageText = messageText;
  }
}
