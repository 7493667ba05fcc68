/*
 * Carries no view fields or variables; construction forwards the root and a count of zero observed
 * fields to the base class.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentReferralSystemOnboardingBinding extends ViewDataBinding {
  protected FragmentReferralSystemOnboardingBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
