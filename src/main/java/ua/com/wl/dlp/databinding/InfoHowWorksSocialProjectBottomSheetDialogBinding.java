/*
 * Exposes one MaterialTextView, infoText, from the layout
 * info_how_works_social_project_bottom_sheet_dialog, and offers two static inflate methods built
 * on DataBindingUtil. The observed-field count is a constructor argument.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class InfoHowWorksSocialProjectBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * The implementation fills this field from mapped slot 1.
   */
  @NonNull
  public final MaterialTextView infoText;

  protected InfoHowWorksSocialProjectBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
  }

  @NonNull
  public static InfoHowWorksSocialProjectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.info_how_works_social_project_bottom_sheet_dialog, root, attachToRoot);
  }

  /**
   * This is shorthand for the three-argument form with a null root and attachToRoot false, so the
   * view has no parent and gets no layout parameters from one.
   */
  @NonNull
  public static InfoHowWorksSocialProjectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.info_how_works_social_project_bottom_sheet_dialog, null, false);
  }

}
