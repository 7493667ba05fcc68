/*
 * Holds direct references to the views of a promotions filter layout: seven radio buttons, a
 * RadioGroup, a TabLayout and an apply button. The constructor only stores the views it is handed
 * in public final fields, so callers read widgets straight from the binding instead of looking
 * them up by ID. It declares no bindable variable and passes 0 observed fields to the base class.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPromotionsFilterBinding extends ViewDataBinding {
  public final MaterialRadioButton allTypesRadioButton;

  public final MaterialButton applyButton;

  public final MaterialRadioButton categoryCashbackRadioButton;

  public final MaterialRadioButton categoryDiscountRadioButton;

  public final MaterialRadioButton offerCashBackRadioButton;

  public final MaterialRadioButton offerDiscountRadioButton;

  public final TabLayout promotionTabLayout;

  public final MaterialRadioButton receiptCashBackRadioButton;

  public final MaterialRadioButton receiptDiscountRadioButton;

  /**
   * Only one RadioGroup field exists, and this class does not record which of the seven buttons
   * belong to it.
   */
  public final RadioGroup typeGroup;

  protected FragmentPromotionsFilterBinding(Object _bindingComponent, View _root, MaterialRadioButton allTypesRadioButton, MaterialButton applyButton, MaterialRadioButton categoryCashbackRadioButton, MaterialRadioButton categoryDiscountRadioButton, MaterialRadioButton offerCashBackRadioButton, MaterialRadioButton offerDiscountRadioButton, TabLayout promotionTabLayout, MaterialRadioButton receiptCashBackRadioButton, MaterialRadioButton receiptDiscountRadioButton, RadioGroup typeGroup) {
    // Zero observed fields means this binding watches no observable values, so nothing here
    // triggers a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.allTypesRadioButton = allTypesRadioButton;
    this.applyButton = applyButton;
    this.categoryCashbackRadioButton = categoryCashbackRadioButton;
    this.categoryDiscountRadioButton = categoryDiscountRadioButton;
    this.offerCashBackRadioButton = offerCashBackRadioButton;
    this.offerDiscountRadioButton = offerDiscountRadioButton;
    this.promotionTabLayout = promotionTabLayout;
    this.receiptCashBackRadioButton = receiptCashBackRadioButton;
    this.receiptDiscountRadioButton = receiptDiscountRadioButton;
    this.typeGroup = typeGroup;
  }
}
