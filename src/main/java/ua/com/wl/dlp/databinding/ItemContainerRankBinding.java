/*
 * Stores the rank value text view and a progress wheel for one rank item, and exposes a rank field
 * for its data; the constructor just keeps the views it is given.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse;
import ua.com.wl.presentation.views.custom.progress_wheel.ProgressWheel;

public abstract class ItemContainerRankBinding extends ViewDataBinding {
  public final AppCompatTextView rankValueText;

  public final ProgressWheel progressWheel;

  public RankResponse rank;

  public ItemContainerRankBinding(final Object _bindingComponent, final View _root,
      final AppCompatTextView rankValueText,
      final ProgressWheel progressWheel) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.rankValueText = rankValueText;
    this.progressWheel = progressWheel;
  }
}
