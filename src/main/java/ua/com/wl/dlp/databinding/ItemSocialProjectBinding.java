/*
 * Gathers the views of a social project card, namely the title, days-left and target texts, a
 * ProgressWheel and a thumbnail, along with the nullable BaseSocialProjectResponse they show. The
 * concrete binding hands the views in already resolved, so callers read them straight from these
 * final fields.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class ItemSocialProjectBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final MaterialTextView daysLeftText;

  public final MaterialTextView titleText;

  public final ProgressWheel progressWheel;

  public final MaterialTextView targetText;

  public final AppCompatImageView thumbImageView;

  @Bindable
  @Nullable
  protected BaseSocialProjectResponse response;

  /**
   * The local field count is 0, so no observable field inside the response is tracked.
   */
  protected ItemSocialProjectBinding(Object _bindingComponent, View _root, MaterialCardView cardView, MaterialTextView daysLeftText, MaterialTextView titleText, ProgressWheel progressWheel, MaterialTextView targetText, AppCompatImageView thumbImageView) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.daysLeftText = daysLeftText;
    this.titleText = titleText;
    this.progressWheel = progressWheel;
    this.targetText = targetText;
    this.thumbImageView = thumbImageView;
  }
}
