package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;

/**
 * Holds the views of the shop info layout plus the vm variable; the constructor's view arguments
 * come in a different order from the field list.
 */
public abstract class FragmentShopInfoBinding extends ViewDataBinding {

    public final MaterialCardView cardFirst;

    public final MaterialCardView cardSecond;

    public final MaterialCardView cardThird;

    public final RecyclerView recyclerPrimary;

    public final RecyclerView recyclerSecondary;

    public final RecyclerView recyclerTertiary;

    public ShopInfoFragmentVM mVm;

    public FragmentShopInfoBinding(Object bindingComponent, View root, RecyclerView recyclerPrimary,
            MaterialCardView cardFirst, MaterialCardView cardSecond, MaterialCardView cardThird, RecyclerView recyclerSecondary,
            RecyclerView recyclerTertiary) {
        // The 2 is the number of observable local fields this binding can track; subclasses
        // register listeners by index below it.
        super(2, root, bindingComponent);
        this.recyclerPrimary = recyclerPrimary;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.recyclerSecondary = recyclerSecondary;
        this.recyclerTertiary = recyclerTertiary;
    }
}
