/*
 * Keeps the card, icon, label and progress wheel of one rank selection criterion, plus the
 * container item they show. The constructor receives the views already located and assigns each to
 * a final field; nothing here reads or updates them afterwards.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.db.entities.consumer.rank.RankSelectionCriteriaContainer;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class ItemContainerRankSelectionCriteriaBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final AppCompatImageView iconImage;

  public final MaterialTextView labelText;

  public final ProgressWheel progressWheel;

  /**
   * Bound item container; null until it is set.
   */
  public RankSelectionCriteriaContainer item;

  public ItemContainerRankSelectionCriteriaBinding(final Object _bindingComponent,
      final View _root, final MaterialCardView cardView,
      final AppCompatImageView iconImage, final MaterialTextView labelText,
      final ProgressWheel progressWheel) {
    // A count of 0 tells the base binding that no observable fields are registered, so no field
    // change reaches this binding.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.progressWheel = progressWheel;
  }
}
