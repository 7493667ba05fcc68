/*
 * Holds ready references to the views of one cart item, plus an offer field for the value shown in
 * it. A subclass finds the views and passes them to the constructor, which stores each one in a
 * final field so callers reach any view without a lookup.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dlp.data.db.entities.offer.Offer;

public abstract class ItemCartBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView leftImage;

  public final AppCompatImageView rightImage;

  public final MaterialTextView titleText;

  public final LinearLayoutCompat detailsLayout;

  public final MaterialTextView priceText;

  public final MaterialTextView quantityText;

  public final LinearLayoutCompat footerLayout;

  public final ShapeableImageView productImage;

  /**
   * Not final and not set here, so it is null until a caller assigns it.
   */
  public Offer offer;

  public ItemCartBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatImageView leftImage, AppCompatImageView rightImage,
      MaterialTextView titleText, LinearLayoutCompat detailsLayout, MaterialTextView priceText,
      MaterialTextView quantityText, LinearLayoutCompat footerLayout,
      ShapeableImageView productImage) {
    // The 0 tells the base binding that no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.footerLayout = footerLayout;
    this.productImage = productImage;
  }
}
