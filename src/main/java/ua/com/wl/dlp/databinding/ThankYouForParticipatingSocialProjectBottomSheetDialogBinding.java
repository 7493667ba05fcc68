/*
 * Abstract binding type for
 * R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog. It exposes a Lottie
 * animation view, a text view and a button as final fields. The fields are filled once, by the
 * subclass constructor, from views the mapped bindings array finds by id. Two inflate overloads
 * differ only in whether the caller supplies a parent.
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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;

public abstract class ThankYouForParticipatingSocialProjectBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final MaterialTextView messageView;

  @NonNull
  public final MaterialButton closeButton;

  protected ThankYouForParticipatingSocialProjectBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animView, MaterialTextView messageView, MaterialButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views arrive already cast by the subclass constructor and are never reassigned.
    this.animView = animView;
    this.messageView = messageView;
    this.closeButton = closeButton;
  }

  @NonNull
  public static ThankYouForParticipatingSocialProjectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is left
    // unattached.
    return DataBindingUtil.inflate(inflater, R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, root, attachToRoot);
  }

  @NonNull
  public static ThankYouForParticipatingSocialProjectBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view has no parent and any parent-dependent layout attributes
    // on its root are not applied. The caller must attach the view itself.
    return DataBindingUtil.inflate(inflater, R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, null, false);
  }

}
