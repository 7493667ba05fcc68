/*
 * Holds the card and the title and description text views of one news feed item, plus a news field
 * for the article shown; the constructor only stores the views it receives.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse;

public abstract class ItemNewsFeedBinding extends ViewDataBinding {
  public final MaterialCardView cardView;

  public final MaterialTextView titleText;

  public final MaterialTextView descriptionText;

  public BaseArticleResponse news;

  public ItemNewsFeedBinding(final Object _bindingComponent, final View _root,
      final MaterialCardView cardView,
      final MaterialTextView titleText, final MaterialTextView descriptionText) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
