/*
 * Base type for the offer-promotion row. It exposes the name text view and a bindable
 * OfferPromotion item, and inflates item_offer_promo through DataBindingUtil. The concrete class
 * writes item and turns it into the name text.
 */
package ua.com.wl.dlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textview.MaterialTextView;
import io.uployal.mashket.R;
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion;

public abstract class ItemOfferPromoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView nameText;

  /**
   * Protected so the subclass's setVariable can assign it directly. It is nullable, and a null
   * item leaves the name text null.
   */
  @Bindable
  @Nullable
  protected OfferPromotion item;

  protected ItemOfferPromoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  @NonNull
  public static ItemOfferPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only measured against it.
    return DataBindingUtil.inflate(inflater, R.layout.item_offer_promo, root, attachToRoot);
  }

}
