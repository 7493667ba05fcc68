/*
 * Holds typed references to the shop info screen's three reward cards and three lists, plus the
 * view model the layout binds against. A subclass finds these views in the inflated hierarchy and
 * passes them in. The constructor only stores them and leaves all binding work to that subclass.
 */
package ua.com.wl.dlp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragmentVM;

public abstract class FragmentShopInfoBinding extends ViewDataBinding {

    public final MaterialCardView cashbackCard;

    public final MaterialCardView shoppingRewardCard;

    public final MaterialCardView receiptRewardCard;

    public final RecyclerView deliveryList;

    public final RecyclerView photosList;

    public final RecyclerView deliveryScheduleList;

    public ShopInfoFragmentVM vm;

    public FragmentShopInfoBinding(Object bindingComponent, View root, RecyclerView deliveryList,
            MaterialCardView cashbackCard, MaterialCardView shoppingRewardCard, MaterialCardView receiptRewardCard, RecyclerView photosList,
            RecyclerView deliveryScheduleList) {
        // The 2 tells the base class how many observable slots to reserve for change registration.
        super(bindingComponent, root, 2);
        this.deliveryList = deliveryList;
        this.cashbackCard = cashbackCard;
        this.shoppingRewardCard = shoppingRewardCard;
        this.receiptRewardCard = receiptRewardCard;
        this.photosList = photosList;
        this.deliveryScheduleList = deliveryScheduleList;
    }
}
