/*
 * Keeps final references to the views of a rank panel, together with a rank field for the
 * displayed data. The views include a header, a footer, cashback and bonus values and a
 * RecyclerView for the rank list. A subclass supplies the views already found, and the constructor
 * only stores them.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse;

public abstract class ItemContainerBodyRankBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  /**
   * Only the view is held here; no adapter is set on it in this class.
   */
  public final RecyclerView rankList;

  public final MaterialTextView nextRankCashbackValue;

  public final MaterialTextView rankBonusesValue;

  public final MaterialTextView rankPointsCaptionText;

  public final MaterialTextView rankCashbackValue;

  public final LinearLayoutCompat headerLayout;

  public final MaterialTextView footerText;

  public final ConstraintLayout rootLayout;

  /**
   * Mutable and never set by this class, so it is null until a caller assigns it.
   */
  public RankResponse rank;

  public ItemContainerBodyRankBinding(final Object _bindingComponent, final View _root,
      final MaterialTextView titleText, final RecyclerView rankList,
      final MaterialTextView nextRankCashbackValue, final MaterialTextView rankBonusesValue,
      final MaterialTextView rankPointsCaptionText, final MaterialTextView rankCashbackValue,
      final LinearLayoutCompat headerLayout, final MaterialTextView footerText,
      final ConstraintLayout rootLayout) {
    // Passing 0 means the base binding watches no observable fields for this layout.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.rankList = rankList;
    this.nextRankCashbackValue = nextRankCashbackValue;
    this.rankBonusesValue = rankBonusesValue;
    this.rankPointsCaptionText = rankPointsCaptionText;
    this.rankCashbackValue = rankCashbackValue;
    this.headerLayout = headerLayout;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
  }
}
