/*
 * Holds the views of a smaller promotions filter layout: three radio buttons, a RadioGroup, a
 * TabLayout and an apply button. The constructor stores each view it receives in a public final
 * field and registers no observed fields, so the binding exposes views but binds no data.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentPromotionsFilterRetailBinding extends ViewDataBinding {
  public final MaterialRadioButton allTypesRadioButton;

  public final MaterialButton applyButton;

  public final MaterialRadioButton cashBackRadioButton;

  public final MaterialRadioButton discountRadioButton;

  /**
   * This group is named overallTypeGroup here, while the wider filter binding calls its group
   * typeGroup, so callers must use the name from the binding they hold.
   */
  public final RadioGroup overallTypeGroup;

  public final TabLayout promotionTabLayout;

  protected FragmentPromotionsFilterRetailBinding(Object _bindingComponent, View _root, MaterialRadioButton allTypesRadioButton, MaterialButton applyButton, MaterialRadioButton cashBackRadioButton, MaterialRadioButton discountRadioButton, RadioGroup overallTypeGroup, TabLayout promotionTabLayout) {
    super(_bindingComponent, _root, 0);
    this.allTypesRadioButton = allTypesRadioButton;
    this.applyButton = applyButton;
    this.cashBackRadioButton = cashBackRadioButton;
    this.discountRadioButton = discountRadioButton;
    this.overallTypeGroup = overallTypeGroup;
    this.promotionTabLayout = promotionTabLayout;
  }
}
