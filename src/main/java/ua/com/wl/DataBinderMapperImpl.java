package ua.com.wl;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import ua.com.wl.databinding.ActivityMainBindingImpl;
import ua.com.wl.databinding.LayoutStubEmptyPromotionsRetailBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorListBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPageBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCouponsBindingImpl;
import ua.com.wl.dlp.databinding.ItemCouponBindingImpl;
import ua.com.wl.dlp.databinding.ItemAppendBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorPageBindingImpl;
import ua.com.wl.dlp.databinding.ActivityBarcodeScannerBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCouponBindingImpl;
import ua.com.wl.dlp.databinding.ItemImageBindingImpl;
import ua.com.wl.dlp.databinding.ItemSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsDetailBindingImpl;
import ua.com.wl.dlp.databinding.ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.InfoHowWorksSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRanksBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerRankBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerBodyRankBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerRankSelectionCriteriaBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferPromoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCartBindingImpl;
import ua.com.wl.dlp.databinding.ItemCartBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPurchasesBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMapBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopInfoBindingImpl;
import ua.com.wl.dlp.databinding.DialogBarcodeBindingImpl;
import ua.com.wl.dlp.databinding.ItemBookingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAuthenticationBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignInBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCardBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubLoginWithoutRegistrationBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL = 2;

  private static final int LAYOUT_FRAGMENTSHOPS = 3;

  private static final int LAYOUT_LAYOUTSTUBERRORLIST = 4;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPAGE = 5;

  private static final int LAYOUT_FRAGMENTCOUPONS = 6;

  private static final int LAYOUT_ITEMCOUPON = 7;

  private static final int LAYOUT_ITEMAPPEND = 8;

  private static final int LAYOUT_LAYOUTSTUBERRORPAGE = 9;

  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 10;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP = 11;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP = 12;

  private static final int LAYOUT_FRAGMENTCOUPON = 13;

  private static final int LAYOUT_ITEMIMAGE = 14;

  private static final int LAYOUT_ITEMSOCIALPROJECT = 15;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL = 16;

  private static final int LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG = 17;

  private static final int LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG = 18;

  private static final int LAYOUT_FRAGMENTRANKS = 19;

  private static final int LAYOUT_ITEMCONTAINERRANK = 20;

  private static final int LAYOUT_ITEMCONTAINERBODYRANK = 21;

  private static final int LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA = 22;

  private static final int LAYOUT_ITEMOFFERNOVELTY = 23;

  private static final int LAYOUT_ITEMOFFERPROMO = 24;

  private static final int LAYOUT_FRAGMENTCART = 25;

  private static final int LAYOUT_LAYOUTSTUBEMPTYCART = 26;

  private static final int LAYOUT_ITEMCART = 27;

  private static final int LAYOUT_ITEMPREORDER = 28;

  private static final int LAYOUT_FRAGMENTPURCHASES = 29;

  private static final int LAYOUT_ITEMSHOP = 30;

  private static final int LAYOUT_FRAGMENTMAP = 31;

  private static final int LAYOUT_FRAGMENTSHOP = 32;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 33;

  private static final int LAYOUT_DIALOGBARCODE = 34;

  private static final int LAYOUT_ITEMBOOKING = 35;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 36;

  private static final int LAYOUT_FRAGMENTONBOARDINGVIEWPAGER = 37;

  private static final int LAYOUT_FRAGMENTSIGNIN = 38;

  private static final int LAYOUT_FRAGMENTSIGNUP = 39;

  private static final int LAYOUT_FRAGMENTCARD = 40;

  private static final int LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION = 41;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_error_list, LAYOUT_LAYOUTSTUBERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_empty_page, LAYOUT_LAYOUTSTUBEMPTYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_append, LAYOUT_ITEMAPPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_error_page, LAYOUT_LAYOUTSTUBERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_delete_account_first_step, LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_delete_account_second_step, LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_social_project, LAYOUT_ITEMSOCIALPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_social_projects_detail, LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.info_how_works_social_project_bottom_sheet_dialog, LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_ranks, LAYOUT_FRAGMENTRANKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_container_rank, LAYOUT_ITEMCONTAINERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_container_body_rank, LAYOUT_ITEMCONTAINERBODYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_container_rank_selection_criteria, LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_offer_novelty, LAYOUT_ITEMOFFERNOVELTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_offer_promo, LAYOUT_ITEMOFFERPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_empty_cart, LAYOUT_LAYOUTSTUBEMPTYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_cart, LAYOUT_ITEMCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_pre_order, LAYOUT_ITEMPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.dialog_barcode, LAYOUT_DIALOGBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.item_booking, LAYOUT_ITEMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_onboarding_view_pager, LAYOUT_FRAGMENTONBOARDINGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.uployal.mashket.R.layout.layout_stub_login_without_registration, LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPROMOTIONSRETAIL: {
          if ("layout/layout_stub_empty_promotions_retail_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsRetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_promotions_retail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPS: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new FragmentShopsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBERRORLIST: {
          if ("layout/layout_stub_error_list_0".equals(tag)) {
            return new LayoutStubErrorListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_error_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYPAGE: {
          if ("layout/layout_stub_empty_page_0".equals(tag)) {
            return new LayoutStubEmptyPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPEND: {
          if ("layout/item_append_0".equals(tag)) {
            return new ItemAppendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_append is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBERRORPAGE: {
          if ("layout/layout_stub_error_page_0".equals(tag)) {
            return new LayoutStubErrorPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_error_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          if ("layout/activity_barcode_scanner_0".equals(tag)) {
            return new ActivityBarcodeScannerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP: {
          if ("layout/fragment_delete_account_first_step_0".equals(tag)) {
            return new FragmentDeleteAccountFirstStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP: {
          if ("layout/fragment_delete_account_second_step_0".equals(tag)) {
            return new FragmentDeleteAccountSecondStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_second_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOCIALPROJECT: {
          if ("layout/item_social_project_0".equals(tag)) {
            return new ItemSocialProjectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_social_project is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL: {
          if ("layout/fragment_social_projects_detail_0".equals(tag)) {
            return new FragmentSocialProjectsDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG: {
          if ("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for thank_you_for_participating_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG: {
          if ("layout/info_how_works_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new InfoHowWorksSocialProjectBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for info_how_works_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKS: {
          if ("layout/fragment_ranks_0".equals(tag)) {
            return new FragmentRanksBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERRANK: {
          if ("layout/item_container_rank_0".equals(tag)) {
            return new ItemContainerRankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERBODYRANK: {
          if ("layout/item_container_body_rank_0".equals(tag)) {
            return new ItemContainerBodyRankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_body_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA: {
          if ("layout/item_container_rank_selection_criteria_0".equals(tag)) {
            return new ItemContainerRankSelectionCriteriaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_rank_selection_criteria is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERNOVELTY: {
          if ("layout/item_offer_novelty_0".equals(tag)) {
            return new ItemOfferNoveltyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer_novelty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERPROMO: {
          if ("layout/item_offer_promo_0".equals(tag)) {
            return new ItemOfferPromoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer_promo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBEMPTYCART: {
          if ("layout/layout_stub_empty_cart_0".equals(tag)) {
            return new LayoutStubEmptyCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREORDER: {
          if ("layout/item_pre_order_0".equals(tag)) {
            return new ItemPreOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_pre_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASES: {
          if ("layout/fragment_purchases_0".equals(tag)) {
            return new FragmentPurchasesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPINFO: {
          if ("layout/fragment_shop_info_0".equals(tag)) {
            return new FragmentShopInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBARCODE: {
          if ("layout/dialog_barcode_0".equals(tag)) {
            return new DialogBarcodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKING: {
          if ("layout/item_booking_0".equals(tag)) {
            return new ItemBookingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARDINGVIEWPAGER: {
          if ("layout/fragment_onboarding_view_pager_0".equals(tag)) {
            return new FragmentOnboardingViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION: {
          if ("layout/layout_stub_login_without_registration_0".equals(tag)) {
            return new LayoutStubLoginWithoutRegistrationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_login_without_registration is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      sKeys.put("layout/activity_main_0", io.uployal.mashket.R.layout.activity_main);
      sKeys.put("layout/layout_stub_empty_promotions_retail_0", io.uployal.mashket.R.layout.layout_stub_empty_promotions_retail);
      sKeys.put("layout/fragment_shops_0", io.uployal.mashket.R.layout.fragment_shops);
      sKeys.put("layout/layout_stub_error_list_0", io.uployal.mashket.R.layout.layout_stub_error_list);
      sKeys.put("layout/layout_stub_empty_page_0", io.uployal.mashket.R.layout.layout_stub_empty_page);
      sKeys.put("layout/fragment_coupons_0", io.uployal.mashket.R.layout.fragment_coupons);
      sKeys.put("layout/item_coupon_0", io.uployal.mashket.R.layout.item_coupon);
      sKeys.put("layout/item_append_0", io.uployal.mashket.R.layout.item_append);
      sKeys.put("layout/layout_stub_error_page_0", io.uployal.mashket.R.layout.layout_stub_error_page);
      sKeys.put("layout/activity_barcode_scanner_0", io.uployal.mashket.R.layout.activity_barcode_scanner);
      sKeys.put("layout/fragment_delete_account_first_step_0", io.uployal.mashket.R.layout.fragment_delete_account_first_step);
      sKeys.put("layout/fragment_delete_account_second_step_0", io.uployal.mashket.R.layout.fragment_delete_account_second_step);
      sKeys.put("layout/fragment_coupon_0", io.uployal.mashket.R.layout.fragment_coupon);
      sKeys.put("layout/item_image_0", io.uployal.mashket.R.layout.item_image);
      sKeys.put("layout/item_social_project_0", io.uployal.mashket.R.layout.item_social_project);
      sKeys.put("layout/fragment_social_projects_detail_0", io.uployal.mashket.R.layout.fragment_social_projects_detail);
      sKeys.put("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog);
      sKeys.put("layout/info_how_works_social_project_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.info_how_works_social_project_bottom_sheet_dialog);
      sKeys.put("layout/fragment_ranks_0", io.uployal.mashket.R.layout.fragment_ranks);
      sKeys.put("layout/item_container_rank_0", io.uployal.mashket.R.layout.item_container_rank);
      sKeys.put("layout/item_container_body_rank_0", io.uployal.mashket.R.layout.item_container_body_rank);
      sKeys.put("layout/item_container_rank_selection_criteria_0", io.uployal.mashket.R.layout.item_container_rank_selection_criteria);
      sKeys.put("layout/item_offer_novelty_0", io.uployal.mashket.R.layout.item_offer_novelty);
      sKeys.put("layout/item_offer_promo_0", io.uployal.mashket.R.layout.item_offer_promo);
      sKeys.put("layout/fragment_cart_0", io.uployal.mashket.R.layout.fragment_cart);
      sKeys.put("layout/layout_stub_empty_cart_0", io.uployal.mashket.R.layout.layout_stub_empty_cart);
      sKeys.put("layout/item_cart_0", io.uployal.mashket.R.layout.item_cart);
      sKeys.put("layout/item_pre_order_0", io.uployal.mashket.R.layout.item_pre_order);
      sKeys.put("layout/fragment_purchases_0", io.uployal.mashket.R.layout.fragment_purchases);
      sKeys.put("layout/item_shop_0", io.uployal.mashket.R.layout.item_shop);
      sKeys.put("layout/fragment_map_0", io.uployal.mashket.R.layout.fragment_map);
      sKeys.put("layout/fragment_shop_0", io.uployal.mashket.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_info_0", io.uployal.mashket.R.layout.fragment_shop_info);
      sKeys.put("layout/dialog_barcode_0", io.uployal.mashket.R.layout.dialog_barcode);
      sKeys.put("layout/item_booking_0", io.uployal.mashket.R.layout.item_booking);
      sKeys.put("layout/fragment_authentication_0", io.uployal.mashket.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_onboarding_view_pager_0", io.uployal.mashket.R.layout.fragment_onboarding_view_pager);
      sKeys.put("layout/fragment_sign_in_0", io.uployal.mashket.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", io.uployal.mashket.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_card_0", io.uployal.mashket.R.layout.fragment_card);
      sKeys.put("layout/layout_stub_login_without_registration_0", io.uployal.mashket.R.layout.layout_stub_login_without_registration);
    }
  }
}
