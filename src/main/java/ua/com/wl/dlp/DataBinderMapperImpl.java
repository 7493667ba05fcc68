/*
 * Turns a layout resource id plus the root view of an inflated layout into the matching data
 * binding object. A static table maps each known layout id to a code from 1 to 121. getDataBinder
 * looks up that code and checks the root view's tag against the one tag string that layout
 * accepts. It then constructs the binding class for that code, and sends codes 101 and above to a
 * second static method. Two nested tables work in the other direction: one turns a tag string back
 * into a layout id for getLayoutId, the other turns a binding variable id into its name.
 * collectDependencies adds the base adapters mapper from the data binding library to the chain.
 */
package ua.com.wl.dlp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ua.com.wl.dlp.databinding.ActivityAuthBindingImpl;
import ua.com.wl.dlp.databinding.ActivityBarcodeScannerBindingImpl;
import ua.com.wl.dlp.databinding.DeliveryBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.DialogBarcodeBindingImpl;
import ua.com.wl.dlp.databinding.DialogOrderingCreatedBindingImpl;
import ua.com.wl.dlp.databinding.DialogOrderingNotPayBindingImpl;
import ua.com.wl.dlp.databinding.DialogPersonalInfoBindingImpl;
import ua.com.wl.dlp.databinding.DialogShowQrCodeBindingImpl;
import ua.com.wl.dlp.databinding.DialogViewCustomFeedbackSentBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAboutDeveloperBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAuthCitySelectorBindingImpl;
import ua.com.wl.dlp.databinding.FragmentAuthenticationBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentBookingsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCardBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCartBindingImpl;
import ua.com.wl.dlp.databinding.FragmentChainBindingImpl;
import ua.com.wl.dlp.databinding.FragmentChainInfoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCitiesFilterBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCouponBindingImpl;
import ua.com.wl.dlp.databinding.FragmentCouponsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentDeleteAccountSecondStepBindingImpl;
import ua.com.wl.dlp.databinding.FragmentEstablishmentsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentFeedbackBindingImpl;
import ua.com.wl.dlp.databinding.FragmentLoyaltyOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMapBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMapOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentMenuOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentNoveltyOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOnboardingViewPagerBindingImpl;
import ua.com.wl.dlp.databinding.FragmentOrdersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPreOrdersBindingImpl;
import ua.com.wl.databinding.FragmentPromotionsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsFilterRetailBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPromotionsOverallBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPurchasesBindingImpl;
import ua.com.wl.dlp.databinding.FragmentPushOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRanksBindingImpl;
import ua.com.wl.dlp.databinding.FragmentReferralSystemOnboardingBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRubricOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentRubricsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSearchOffersBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopInfoBindingImpl;
import ua.com.wl.dlp.databinding.FragmentShopsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignInBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSignUpByLoyaltyCardBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsDetailBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSocialProjectsListBindingImpl;
import ua.com.wl.dlp.databinding.FragmentSplashBindingImpl;
import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.FragmentTransactionsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.InfoHowWorksSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ItemAppendBindingImpl;
import ua.com.wl.dlp.databinding.ItemBookingBindingImpl;
import ua.com.wl.dlp.databinding.ItemCartBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerBodyRankBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerRankBindingImpl;
import ua.com.wl.dlp.databinding.ItemContainerRankSelectionCriteriaBindingImpl;
import ua.com.wl.dlp.databinding.ItemCouponBindingImpl;
import ua.com.wl.dlp.databinding.ItemFlipperBindingImpl;
import ua.com.wl.dlp.databinding.ItemGuestBindingImpl;
import ua.com.wl.dlp.databinding.ItemImageBindingImpl;
import ua.com.wl.dlp.databinding.ItemListSeparatorDateBindingImpl;
import ua.com.wl.dlp.databinding.ItemNewsFeedBindingImpl;
import ua.com.wl.dlp.databinding.ItemNewsFeedHomeBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBindingImpl;
import ua.com.wl.dlp.databinding.ItemOfferPromoBindingImpl;
import ua.com.wl.dlp.databinding.ItemOrderBindingImpl;
import ua.com.wl.dlp.databinding.ItemOrderPromoBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderBindingImpl;
import ua.com.wl.dlp.databinding.ItemPreOrderReceiptBindingImpl;
import ua.com.wl.dlp.databinding.ItemPromotionBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopHappyHoursBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopPreOrderDeliveryPriceBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopPreOrderWorkScheduleBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopRewardBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopRewardReceiptBindingImpl;
import ua.com.wl.dlp.databinding.ItemShopServiceBindingImpl;
import ua.com.wl.dlp.databinding.ItemSocialProjectBindingImpl;
import ua.com.wl.dlp.databinding.ItemTimeBindingImpl;
import ua.com.wl.dlp.databinding.ItemTransactionHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyBookingsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCartBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyCouponsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyHomePageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyNotificationsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyOffersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyOrdersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPreOrdersBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyPromotionsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptySearchBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptySocialProjectsBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubEmptyTransactionsHistoryBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorListBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubErrorPageBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubLoginWithoutRegistrationBindingImpl;
import ua.com.wl.dlp.databinding.LayoutStubSearchOffersBindingImpl;
import ua.com.wl.dlp.databinding.MaterialAlertDialogBindingImpl;
import ua.com.wl.dlp.databinding.MaterialAlertDialogInputTextBindingImpl;
import ua.com.wl.dlp.databinding.MaterialDialogProgressLayoutBindingImpl;
import ua.com.wl.dlp.databinding.OrderingDateTimeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingPaymentTypeBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.OrderingPersonCountBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ProgressLayoutBindingImpl;
import ua.com.wl.dlp.databinding.ReservationBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopHappyHoursBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopRewardBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ShopRewardReceiptBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.StubLayoutBindingImpl;
import ua.com.wl.dlp.databinding.ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl;
import ua.com.wl.dlp.databinding.ViewRatingBindingImpl;

/**
 * Every lookup goes through two steps: layout id to code through layoutCodes, then code to binding
 * through a switch. A layout can be resolved only if it has a LAYOUT_ constant, a layoutCodes
 * entry, a case in one of the two switches and a tag key in InnerLayoutIdLookup. Leaving out the
 * entry or the case makes getDataBinder return null for it; leaving out the key makes getLayoutId
 * return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because 0 is what layoutCodes.get returns for an unknown layout id, so a
   * layout given code 0 would be treated as unknown.
   */
  private static final int LAYOUT_ACTIVITYAUTH = 1;

  private static final int LAYOUT_ACTIVITYBARCODESCANNER = 2;

  /**
   * Codes follow the alphabetical order of the layout names, so this delivery_ layout sits between
   * the activity_ and dialog_ groups.
   */
  private static final int LAYOUT_DELIVERYBOTTOMSHEETDIALOG = 3;

  private static final int LAYOUT_DIALOGBARCODE = 4;

  private static final int LAYOUT_DIALOGORDERINGCREATED = 5;

  private static final int LAYOUT_DIALOGORDERINGNOTPAY = 6;

  private static final int LAYOUT_DIALOGPERSONALINFO = 7;

  private static final int LAYOUT_DIALOGSHOWQRCODE = 8;

  private static final int LAYOUT_DIALOGVIEWCUSTOMFEEDBACKSENT = 9;

  /**
   * The fragment_ layouts take codes 10 to 58 without a gap.
   */
  private static final int LAYOUT_FRAGMENTABOUTDEVELOPER = 10;

  private static final int LAYOUT_FRAGMENTAUTHCITYSELECTOR = 11;

  private static final int LAYOUT_FRAGMENTAUTHENTICATION = 12;

  private static final int LAYOUT_FRAGMENTBOOK = 13;

  private static final int LAYOUT_FRAGMENTBOOKING = 14;

  private static final int LAYOUT_FRAGMENTBOOKINGS = 15;

  private static final int LAYOUT_FRAGMENTCARD = 16;

  private static final int LAYOUT_FRAGMENTCART = 17;

  private static final int LAYOUT_FRAGMENTCHAIN = 18;

  private static final int LAYOUT_FRAGMENTCHAININFO = 19;

  private static final int LAYOUT_FRAGMENTCITIESFILTER = 20;

  private static final int LAYOUT_FRAGMENTCOUPON = 21;

  private static final int LAYOUT_FRAGMENTCOUPONS = 22;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP = 23;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP = 24;

  private static final int LAYOUT_FRAGMENTESTABLISHMENTS = 25;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 26;

  private static final int LAYOUT_FRAGMENTLOYALTYONBOARDING = 27;

  private static final int LAYOUT_FRAGMENTMAP = 28;

  private static final int LAYOUT_FRAGMENTMAPONBOARDING = 29;

  private static final int LAYOUT_FRAGMENTMENUONBOARDING = 30;

  private static final int LAYOUT_FRAGMENTNOVELTYOFFERS = 31;

  private static final int LAYOUT_FRAGMENTONBOARDINGVIEWPAGER = 32;

  private static final int LAYOUT_FRAGMENTORDERS = 33;

  private static final int LAYOUT_FRAGMENTPREORDERS = 34;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 35;

  private static final int LAYOUT_FRAGMENTPROMOTIONSFILTER = 36;

  private static final int LAYOUT_FRAGMENTPROMOTIONSFILTERRETAIL = 37;

  private static final int LAYOUT_FRAGMENTPROMOTIONSONBOARDING = 38;

  private static final int LAYOUT_FRAGMENTPROMOTIONSOVERALL = 39;

  private static final int LAYOUT_FRAGMENTPURCHASES = 40;

  private static final int LAYOUT_FRAGMENTPUSHONBOARDING = 41;

  private static final int LAYOUT_FRAGMENTRANKS = 42;

  private static final int LAYOUT_FRAGMENTREFERRALSYSTEMONBOARDING = 43;

  private static final int LAYOUT_FRAGMENTRUBRICOFFERS = 44;

  private static final int LAYOUT_FRAGMENTRUBRICS = 45;

  private static final int LAYOUT_FRAGMENTSEARCHOFFERS = 46;

  private static final int LAYOUT_FRAGMENTSHOP = 47;

  private static final int LAYOUT_FRAGMENTSHOPINFO = 48;

  private static final int LAYOUT_FRAGMENTSHOPS = 49;

  private static final int LAYOUT_FRAGMENTSIGNIN = 50;

  private static final int LAYOUT_FRAGMENTSIGNUP = 51;

  private static final int LAYOUT_FRAGMENTSIGNUPBYLOYALTYCARD = 52;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTS = 53;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL = 54;

  private static final int LAYOUT_FRAGMENTSOCIALPROJECTSLIST = 55;

  private static final int LAYOUT_FRAGMENTSPLASH = 56;

  private static final int LAYOUT_FRAGMENTTOPARTICIPATEINSOCIALPROJECT = 57;

  private static final int LAYOUT_FRAGMENTTRANSACTIONSHISTORY = 58;

  /**
   * Code 59 sits between the fragment_ and item_ groups in name order.
   */
  private static final int LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG = 59;

  /**
   * The item_ layouts take codes 60 to 90.
   */
  private static final int LAYOUT_ITEMAPPEND = 60;

  private static final int LAYOUT_ITEMBOOKING = 61;

  private static final int LAYOUT_ITEMCART = 62;

  private static final int LAYOUT_ITEMCONTAINERBODYRANK = 63;

  private static final int LAYOUT_ITEMCONTAINERRANK = 64;

  private static final int LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA = 65;

  private static final int LAYOUT_ITEMCOUPON = 66;

  private static final int LAYOUT_ITEMFLIPPER = 67;

  private static final int LAYOUT_ITEMGUEST = 68;

  private static final int LAYOUT_ITEMIMAGE = 69;

  private static final int LAYOUT_ITEMLISTSEPARATORDATE = 70;

  private static final int LAYOUT_ITEMNEWSFEED = 71;

  private static final int LAYOUT_ITEMNEWSFEEDHOME = 72;

  private static final int LAYOUT_ITEMOFFER = 73;

  private static final int LAYOUT_ITEMOFFERNOVELTY = 74;

  private static final int LAYOUT_ITEMOFFERPROMO = 75;

  private static final int LAYOUT_ITEMORDER = 76;

  private static final int LAYOUT_ITEMORDERPROMO = 77;

  private static final int LAYOUT_ITEMPREORDER = 78;

  private static final int LAYOUT_ITEMPREORDERRECEIPT = 79;

  private static final int LAYOUT_ITEMPROMOTION = 80;

  private static final int LAYOUT_ITEMSHOP = 81;

  private static final int LAYOUT_ITEMSHOPHAPPYHOURS = 82;

  private static final int LAYOUT_ITEMSHOPPREORDERDELIVERYPRICE = 83;

  private static final int LAYOUT_ITEMSHOPPREORDERWORKSCHEDULE = 84;

  private static final int LAYOUT_ITEMSHOPREWARD = 85;

  private static final int LAYOUT_ITEMSHOPREWARDRECEIPT = 86;

  private static final int LAYOUT_ITEMSHOPSERVICE = 87;

  private static final int LAYOUT_ITEMSOCIALPROJECT = 88;

  private static final int LAYOUT_ITEMTIME = 89;

  private static final int LAYOUT_ITEMTRANSACTIONHISTORY = 90;

  /**
   * Code 91 begins the layout_stub_ group, which runs to code 107 and is split across the two
   * switches at 100.
   */
  private static final int LAYOUT_LAYOUTSTUBEMPTYBOOKINGS = 91;

  private static final int LAYOUT_LAYOUTSTUBEMPTYCART = 92;

  private static final int LAYOUT_LAYOUTSTUBEMPTYCOUPONS = 93;

  private static final int LAYOUT_LAYOUTSTUBEMPTYHOMEPAGE = 94;

  private static final int LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY = 95;

  private static final int LAYOUT_LAYOUTSTUBEMPTYOFFERS = 96;

  private static final int LAYOUT_LAYOUTSTUBEMPTYORDERS = 97;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPAGE = 98;

  private static final int LAYOUT_LAYOUTSTUBEMPTYPREORDERS = 99;

  /**
   * 100 is the highest code that the main switch in getDataBinder handles itself: (100 - 1) / 50 =
   * 1, so it is never forwarded.
   */
  private static final int LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS = 100;

  /**
   * 101 is the lowest code forwarded to getDataBinderForHighLayoutCodes: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTSTUBEMPTYSEARCH = 101;

  private static final int LAYOUT_LAYOUTSTUBEMPTYSOCIALPROJECTS = 102;

  private static final int LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY = 103;

  private static final int LAYOUT_LAYOUTSTUBERRORLIST = 104;

  private static final int LAYOUT_LAYOUTSTUBERRORPAGE = 105;

  private static final int LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION = 106;

  private static final int LAYOUT_LAYOUTSTUBSEARCHOFFERS = 107;

  private static final int LAYOUT_MATERIALALERTDIALOG = 108;

  private static final int LAYOUT_MATERIALALERTDIALOGINPUTTEXT = 109;

  private static final int LAYOUT_MATERIALDIALOGPROGRESSLAYOUT = 110;

  private static final int LAYOUT_ORDERINGDATETIMEBOTTOMSHEETDIALOG = 111;

  private static final int LAYOUT_ORDERINGPAYMENTTYPEBOTTOMSHEETDIALOG = 112;

  private static final int LAYOUT_ORDERINGPERSONCOUNTBOTTOMSHEETDIALOG = 113;

  private static final int LAYOUT_PROGRESSLAYOUT = 114;

  private static final int LAYOUT_RESERVATIONBOTTOMSHEETDIALOG = 115;

  private static final int LAYOUT_SHOPHAPPYHOURSBOTTOMSHEETDIALOG = 116;

  private static final int LAYOUT_SHOPREWARDBOTTOMSHEETDIALOG = 117;

  private static final int LAYOUT_SHOPREWARDRECEIPTBOTTOMSHEETDIALOG = 118;

  private static final int LAYOUT_STUBLAYOUT = 119;

  private static final int LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG = 120;

  /**
   * 121 is the highest code. Codes 122 to 150 would still be forwarded but hit the default and
   * return null there. Codes from 151 up give (code - 1) / 50 of 3 or more and return null from
   * getDataBinder.
   */
  private static final int LAYOUT_VIEWRATING = 121;

  /**
   * Public and static, filled once in the static block below. The capacity of 121 equals the
   * number of codes put into it.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(121);

  static {
    // Keys are layout resource ids and values are the codes 1 to 121. SparseIntArray keeps its
    // keys sorted, so the order of these puts does not affect lookups.
    layoutCodes.put(io.uployal.mashket.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    layoutCodes.put(io.uployal.mashket.R.layout.activity_barcode_scanner, LAYOUT_ACTIVITYBARCODESCANNER);
    layoutCodes.put(io.uployal.mashket.R.layout.delivery_bottom_sheet_dialog, LAYOUT_DELIVERYBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.dialog_barcode, LAYOUT_DIALOGBARCODE);
    layoutCodes.put(io.uployal.mashket.R.layout.dialog_ordering_created, LAYOUT_DIALOGORDERINGCREATED);
    layoutCodes.put(io.uployal.mashket.R.layout.dialog_ordering_not_pay, LAYOUT_DIALOGORDERINGNOTPAY);
    layoutCodes.put(io.uployal.mashket.R.layout.dialog_personal_info, LAYOUT_DIALOGPERSONALINFO);
    layoutCodes.put(io.uployal.mashket.R.layout.dialog_show_qr_code, LAYOUT_DIALOGSHOWQRCODE);
    layoutCodes.put(io.uployal.mashket.R.layout.dialog_view_custom_feedback_sent, LAYOUT_DIALOGVIEWCUSTOMFEEDBACKSENT);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_about_developer, LAYOUT_FRAGMENTABOUTDEVELOPER);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_auth_city_selector, LAYOUT_FRAGMENTAUTHCITYSELECTOR);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_authentication, LAYOUT_FRAGMENTAUTHENTICATION);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_booking, LAYOUT_FRAGMENTBOOKING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_bookings, LAYOUT_FRAGMENTBOOKINGS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_chain, LAYOUT_FRAGMENTCHAIN);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_chain_info, LAYOUT_FRAGMENTCHAININFO);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_cities_filter, LAYOUT_FRAGMENTCITIESFILTER);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_delete_account_first_step, LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_delete_account_second_step, LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_establishments, LAYOUT_FRAGMENTESTABLISHMENTS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_loyalty_onboarding, LAYOUT_FRAGMENTLOYALTYONBOARDING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_map_onboarding, LAYOUT_FRAGMENTMAPONBOARDING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_menu_onboarding, LAYOUT_FRAGMENTMENUONBOARDING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_novelty_offers, LAYOUT_FRAGMENTNOVELTYOFFERS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_onboarding_view_pager, LAYOUT_FRAGMENTONBOARDINGVIEWPAGER);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_pre_orders, LAYOUT_FRAGMENTPREORDERS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_promotions, LAYOUT_FRAGMENTPROMOTIONS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_promotions_filter, LAYOUT_FRAGMENTPROMOTIONSFILTER);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_promotions_filter_retail, LAYOUT_FRAGMENTPROMOTIONSFILTERRETAIL);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_promotions_onboarding, LAYOUT_FRAGMENTPROMOTIONSONBOARDING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_promotions_overall, LAYOUT_FRAGMENTPROMOTIONSOVERALL);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_purchases, LAYOUT_FRAGMENTPURCHASES);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_push_onboarding, LAYOUT_FRAGMENTPUSHONBOARDING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_ranks, LAYOUT_FRAGMENTRANKS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_referral_system_onboarding, LAYOUT_FRAGMENTREFERRALSYSTEMONBOARDING);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_rubric_offers, LAYOUT_FRAGMENTRUBRICOFFERS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_rubrics, LAYOUT_FRAGMENTRUBRICS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_search_offers, LAYOUT_FRAGMENTSEARCHOFFERS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_shop_info, LAYOUT_FRAGMENTSHOPINFO);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_shops, LAYOUT_FRAGMENTSHOPS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_sign_up_by_loyalty_card, LAYOUT_FRAGMENTSIGNUPBYLOYALTYCARD);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_social_projects, LAYOUT_FRAGMENTSOCIALPROJECTS);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_social_projects_detail, LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_social_projects_list, LAYOUT_FRAGMENTSOCIALPROJECTSLIST);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_to_participate_in_social_project, LAYOUT_FRAGMENTTOPARTICIPATEINSOCIALPROJECT);
    layoutCodes.put(io.uployal.mashket.R.layout.fragment_transactions_history, LAYOUT_FRAGMENTTRANSACTIONSHISTORY);
    layoutCodes.put(io.uployal.mashket.R.layout.info_how_works_social_project_bottom_sheet_dialog, LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG);
    // From here to item_transaction_history the item_ layouts receive codes 60 to 90 in name
    // order.
    layoutCodes.put(io.uployal.mashket.R.layout.item_append, LAYOUT_ITEMAPPEND);
    layoutCodes.put(io.uployal.mashket.R.layout.item_booking, LAYOUT_ITEMBOOKING);
    layoutCodes.put(io.uployal.mashket.R.layout.item_cart, LAYOUT_ITEMCART);
    layoutCodes.put(io.uployal.mashket.R.layout.item_container_body_rank, LAYOUT_ITEMCONTAINERBODYRANK);
    layoutCodes.put(io.uployal.mashket.R.layout.item_container_rank, LAYOUT_ITEMCONTAINERRANK);
    layoutCodes.put(io.uployal.mashket.R.layout.item_container_rank_selection_criteria, LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA);
    layoutCodes.put(io.uployal.mashket.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    layoutCodes.put(io.uployal.mashket.R.layout.item_flipper, LAYOUT_ITEMFLIPPER);
    layoutCodes.put(io.uployal.mashket.R.layout.item_guest, LAYOUT_ITEMGUEST);
    layoutCodes.put(io.uployal.mashket.R.layout.item_image, LAYOUT_ITEMIMAGE);
    layoutCodes.put(io.uployal.mashket.R.layout.item_list_separator_date, LAYOUT_ITEMLISTSEPARATORDATE);
    layoutCodes.put(io.uployal.mashket.R.layout.item_news_feed, LAYOUT_ITEMNEWSFEED);
    layoutCodes.put(io.uployal.mashket.R.layout.item_news_feed_home, LAYOUT_ITEMNEWSFEEDHOME);
    layoutCodes.put(io.uployal.mashket.R.layout.item_offer, LAYOUT_ITEMOFFER);
    layoutCodes.put(io.uployal.mashket.R.layout.item_offer_novelty, LAYOUT_ITEMOFFERNOVELTY);
    layoutCodes.put(io.uployal.mashket.R.layout.item_offer_promo, LAYOUT_ITEMOFFERPROMO);
    layoutCodes.put(io.uployal.mashket.R.layout.item_order, LAYOUT_ITEMORDER);
    layoutCodes.put(io.uployal.mashket.R.layout.item_order_promo, LAYOUT_ITEMORDERPROMO);
    layoutCodes.put(io.uployal.mashket.R.layout.item_pre_order, LAYOUT_ITEMPREORDER);
    layoutCodes.put(io.uployal.mashket.R.layout.item_pre_order_receipt, LAYOUT_ITEMPREORDERRECEIPT);
    layoutCodes.put(io.uployal.mashket.R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop, LAYOUT_ITEMSHOP);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop_happy_hours, LAYOUT_ITEMSHOPHAPPYHOURS);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop_pre_order_delivery_price, LAYOUT_ITEMSHOPPREORDERDELIVERYPRICE);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop_pre_order_work_schedule, LAYOUT_ITEMSHOPPREORDERWORKSCHEDULE);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop_reward, LAYOUT_ITEMSHOPREWARD);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop_reward_receipt, LAYOUT_ITEMSHOPREWARDRECEIPT);
    layoutCodes.put(io.uployal.mashket.R.layout.item_shop_service, LAYOUT_ITEMSHOPSERVICE);
    layoutCodes.put(io.uployal.mashket.R.layout.item_social_project, LAYOUT_ITEMSOCIALPROJECT);
    layoutCodes.put(io.uployal.mashket.R.layout.item_time, LAYOUT_ITEMTIME);
    layoutCodes.put(io.uployal.mashket.R.layout.item_transaction_history, LAYOUT_ITEMTRANSACTIONHISTORY);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_bookings, LAYOUT_LAYOUTSTUBEMPTYBOOKINGS);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_cart, LAYOUT_LAYOUTSTUBEMPTYCART);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_coupons, LAYOUT_LAYOUTSTUBEMPTYCOUPONS);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_home_page, LAYOUT_LAYOUTSTUBEMPTYHOMEPAGE);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_notifications_history, LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_offers, LAYOUT_LAYOUTSTUBEMPTYOFFERS);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_orders, LAYOUT_LAYOUTSTUBEMPTYORDERS);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_page, LAYOUT_LAYOUTSTUBEMPTYPAGE);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_pre_orders, LAYOUT_LAYOUTSTUBEMPTYPREORDERS);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_promotions, LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS);
    // From this entry on the codes are 101 and above, which getDataBinder hands to the second
    // method instead of its own switch.
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_search, LAYOUT_LAYOUTSTUBEMPTYSEARCH);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_social_projects, LAYOUT_LAYOUTSTUBEMPTYSOCIALPROJECTS);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_empty_transactions_history, LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_error_list, LAYOUT_LAYOUTSTUBERRORLIST);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_error_page, LAYOUT_LAYOUTSTUBERRORPAGE);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_login_without_registration, LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION);
    layoutCodes.put(io.uployal.mashket.R.layout.layout_stub_search_offers, LAYOUT_LAYOUTSTUBSEARCHOFFERS);
    layoutCodes.put(io.uployal.mashket.R.layout.material_alert_dialog, LAYOUT_MATERIALALERTDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.material_alert_dialog_input_text, LAYOUT_MATERIALALERTDIALOGINPUTTEXT);
    layoutCodes.put(io.uployal.mashket.R.layout.material_dialog_progress_layout, LAYOUT_MATERIALDIALOGPROGRESSLAYOUT);
    layoutCodes.put(io.uployal.mashket.R.layout.ordering_date_time_bottom_sheet_dialog, LAYOUT_ORDERINGDATETIMEBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.ordering_payment_type_bottom_sheet_dialog, LAYOUT_ORDERINGPAYMENTTYPEBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.ordering_person_count_bottom_sheet_dialog, LAYOUT_ORDERINGPERSONCOUNTBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.progress_layout, LAYOUT_PROGRESSLAYOUT);
    layoutCodes.put(io.uployal.mashket.R.layout.reservation_bottom_sheet_dialog, LAYOUT_RESERVATIONBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.shop_happy_hours_bottom_sheet_dialog, LAYOUT_SHOPHAPPYHOURSBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.shop_reward_bottom_sheet_dialog, LAYOUT_SHOPREWARDBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.shop_reward_receipt_bottom_sheet_dialog, LAYOUT_SHOPREWARDRECEIPTBOTTOMSHEETDIALOG);
    layoutCodes.put(io.uployal.mashket.R.layout.stub_layout, LAYOUT_STUBLAYOUT);
    layoutCodes.put(io.uployal.mashket.R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG);
    // Last of 121 puts, each with a distinct key and code. A second put with an existing key would
    // replace the earlier code.
    layoutCodes.put(io.uployal.mashket.R.layout.view_rating, LAYOUT_VIEWRATING);
  }

  // Resolves the bindings for layout codes 101 and above.
  public static ViewDataBinding getDataBinderForHighLayoutCodes(DataBindingComponent component, View view, int layoutCode, Object tag) {
    // This switch has the same contract as the main one: a case either returns a new binding or
    // throws. The method is public and static, so a direct call with a code below 101 reaches the
    // default and returns null.
    switch(layoutCode) {
      // Code 101 is the first code to reach this switch. The caller forwards only codes whose
      // (code - 1) / 50 equals 2, and (101 - 1) / 50 is exactly 2.
      case  LAYOUT_LAYOUTSTUBEMPTYSEARCH: {
        // The literal is on the left of equals, so a null tag from a direct call gives false and
        // lands in the throw, whose message then reads Received: null.
        if ("layout/layout_stub_empty_search_0".equals(tag)) {
          return new LayoutStubEmptySearchBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_empty_search is invalid. Received: " + tag);
      }
      // Code 102; like every case here it returns or throws, so nothing falls through to the next
      // case.
      case  LAYOUT_LAYOUTSTUBEMPTYSOCIALPROJECTS: {
        if ("layout/layout_stub_empty_social_projects_0".equals(tag)) {
          return new LayoutStubEmptySocialProjectsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_empty_social_projects is invalid. Received: " + tag);
      }
      // Code 103; the caller has already rejected a null tag, so reaching the throw means the root
      // view carries another layout's tag or some other object.
      case  LAYOUT_LAYOUTSTUBEMPTYTRANSACTIONSHISTORY: {
        if ("layout/layout_stub_empty_transactions_history_0".equals(tag)) {
          return new LayoutStubEmptyTransactionsHistoryBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_empty_transactions_history is invalid. Received: " + tag);
      }
      // Code 104: in the caller (104 - 1) / 50 = 103 / 50 = 2 by integer division, which is how
      // layout_stub_error_list ends up here instead of in the main switch.
      case  LAYOUT_LAYOUTSTUBERRORLIST: {
        if ("layout/layout_stub_error_list_0".equals(tag)) {
          return new LayoutStubErrorListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_error_list is invalid. Received: " + tag);
      }
      // Code 105; a new binding object is constructed on each call, and this mapper caches none of
      // them.
      case  LAYOUT_LAYOUTSTUBERRORPAGE: {
        if ("layout/layout_stub_error_page_0".equals(tag)) {
          return new LayoutStubErrorPageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_error_page is invalid. Received: " + tag);
      }
      // Code 106; the tag compared here is the key that InnerLayoutIdLookup maps to this layout's
      // id, so getLayoutId on that tag leads back to this case through layoutCodes.
      case  LAYOUT_LAYOUTSTUBLOGINWITHOUTREGISTRATION: {
        if ("layout/layout_stub_login_without_registration_0".equals(tag)) {
          return new LayoutStubLoginWithoutRegistrationBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_login_without_registration is invalid. Received: " + tag);
      }
      // Code 107 is the last of the layout_stub_ group. Codes 91 to 100 of that group are handled
      // in the main switch and 101 to 107 here.
      case  LAYOUT_LAYOUTSTUBSEARCHOFFERS: {
        if ("layout/layout_stub_search_offers_0".equals(tag)) {
          return new LayoutStubSearchOffersBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_stub_search_offers is invalid. Received: " + tag);
      }
      // Code 108; String.equals returns false for any tag that is not a String, so such a tag
      // always throws.
      case  LAYOUT_MATERIALALERTDIALOG: {
        if ("layout/material_alert_dialog_0".equals(tag)) {
          return new MaterialAlertDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for material_alert_dialog is invalid. Received: " + tag);
      }
      // Code 109; the input-text dialog has its own code and tag, so its root view cannot be bound
      // as the plain material_alert_dialog at 108.
      case  LAYOUT_MATERIALALERTDIALOGINPUTTEXT: {
        if ("layout/material_alert_dialog_input_text_0".equals(tag)) {
          return new MaterialAlertDialogInputTextBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for material_alert_dialog_input_text is invalid. Received: " + tag);
      }
      // Code 110: the material_dialog_progress_layout id maps to 110 in layoutCodes, and (110 - 1)
      // / 50 = 2 routes it here.
      case  LAYOUT_MATERIALDIALOGPROGRESSLAYOUT: {
        if ("layout/material_dialog_progress_layout_0".equals(tag)) {
          return new MaterialDialogProgressLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for material_dialog_progress_layout is invalid. Received: " + tag);
      }
      // Code 111; the exception message embeds the received tag through string concatenation,
      // which uses its toString.
      case  LAYOUT_ORDERINGDATETIMEBOTTOMSHEETDIALOG: {
        if ("layout/ordering_date_time_bottom_sheet_dialog_0".equals(tag)) {
          return new OrderingDateTimeBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for ordering_date_time_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 112. Any code from 101 to 150 is routed to this switch, and one without a case
      // returns null. A layout added after code 121 therefore needs a case here as well as its
      // table entries.
      case  LAYOUT_ORDERINGPAYMENTTYPEBOTTOMSHEETDIALOG: {
        if ("layout/ordering_payment_type_bottom_sheet_dialog_0".equals(tag)) {
          return new OrderingPaymentTypeBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for ordering_payment_type_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 113; the component arrives unchanged from getDataBinder and is handed on to the
      // binding constructor together with the view.
      case  LAYOUT_ORDERINGPERSONCOUNTBOTTOMSHEETDIALOG: {
        if ("layout/ordering_person_count_bottom_sheet_dialog_0".equals(tag)) {
          return new OrderingPersonCountBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for ordering_person_count_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 114 is progress_layout, a separate layout and code from
      // material_dialog_progress_layout at 110.
      case  LAYOUT_PROGRESSLAYOUT: {
        if ("layout/progress_layout_0".equals(tag)) {
          return new ProgressLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for progress_layout is invalid. Received: " + tag);
      }
      // Code 115 is reached through getDataBinder when the layoutId is the
      // reservation_bottom_sheet_dialog id, or by a direct call with 115.
      case  LAYOUT_RESERVATIONBOTTOMSHEETDIALOG: {
        if ("layout/reservation_bottom_sheet_dialog_0".equals(tag)) {
          return new ReservationBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for reservation_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 116; its item counterpart item_shop_happy_hours is code 82 in the main switch, with a
      // different binding class and tag.
      case  LAYOUT_SHOPHAPPYHOURSBOTTOMSHEETDIALOG: {
        if ("layout/shop_happy_hours_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopHappyHoursBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for shop_happy_hours_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 117; shop_reward and shop_reward_receipt bottom sheets take codes 117 and 118, and
      // each accepts only its own tag.
      case  LAYOUT_SHOPREWARDBOTTOMSHEETDIALOG: {
        if ("layout/shop_reward_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopRewardBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for shop_reward_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 118; a view carrying the tag of the 117 layout throws here, because the whole string
      // must be equal.
      case  LAYOUT_SHOPREWARDRECEIPTBOTTOMSHEETDIALOG: {
        if ("layout/shop_reward_receipt_bottom_sheet_dialog_0".equals(tag)) {
          return new ShopRewardReceiptBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for shop_reward_receipt_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 119, stub_layout; because codes follow name order it comes after the shop_ dialogs,
      // not beside the layout_stub_ group.
      case  LAYOUT_STUBLAYOUT: {
        if ("layout/stub_layout_0".equals(tag)) {
          return new StubLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for stub_layout is invalid. Received: " + tag);
      }
      // Code 120; its long tag is compared in full, like every other.
      case  LAYOUT_THANKYOUFORPARTICIPATINGSOCIALPROJECTBOTTOMSHEETDIALOG: {
        if ("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0".equals(tag)) {
          return new ThankYouForParticipatingSocialProjectBottomSheetDialogBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for thank_you_for_participating_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // Code 121 is the highest assigned code, matching the 121 entries in layoutCodes.
      case  LAYOUT_VIEWRATING: {
        if ("layout/view_rating_0".equals(tag)) {
          return new ViewRatingBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_rating is invalid. Received: " + tag);
      }
      // Codes 122 to 150 pass the caller's range test but have no case, so they end here as null.
      default:
        return null;
    }
  }

  /**
   * Entry point for a single root view. Example: the fragment_cart layoutId gives code 17 from
   * layoutCodes, the root tag must equal that layout's tag string, and a new
   * FragmentCartBindingImpl comes back. A layoutId unknown to layoutCodes gives 0, and the method
   * returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why no layout is given code 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only known layouts go further. The tag is never read for an unknown id, so a null tag throws
    // only for layouts this mapper has codes for.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is rejected here with a RuntimeException before the switch. The cases below
      // therefore see only non-null tags, and their IllegalArgumentException means a wrong tag,
      // not a missing one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles codes 1 to 100. There is no default, so codes 101 to 121 leave the switch and
      // reach the range test after it.
      switch(localizedLayoutId) {
        // Code 1, the lowest in use. A tag match returns the new binding at once and a mismatch
        // throws, so no case here falls through to the next.
        case  LAYOUT_ACTIVITYAUTH: {
          if ("layout/activity_auth_0".equals(tag)) {
            return new ActivityAuthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        // Code 2: a layoutId of activity_barcode_scanner maps here, and only the exact tag passes.
        // A view from another layout handed in with this id throws.
        case  LAYOUT_ACTIVITYBARCODESCANNER: {
          if ("layout/activity_barcode_scanner_0".equals(tag)) {
            return new ActivityBarcodeScannerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_barcode_scanner is invalid. Received: " + tag);
        }
        // Code 3; delivery_bottom_sheet_dialog sorts between the activity_ and dialog_ names, so
        // its code falls between theirs.
        case  LAYOUT_DELIVERYBOTTOMSHEETDIALOG: {
          if ("layout/delivery_bottom_sheet_dialog_0".equals(tag)) {
            return new DeliveryBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for delivery_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Code 4; the view and component received by getDataBinder go straight into the binding
        // constructor, and nothing else is read.
        case  LAYOUT_DIALOGBARCODE: {
          if ("layout/dialog_barcode_0".equals(tag)) {
            return new DialogBarcodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_barcode is invalid. Received: " + tag);
        }
        // Code 5; dialog_ordering_created and dialog_ordering_not_pay (code 6) have different
        // tags, so one layout's root view cannot be bound as the other.
        case  LAYOUT_DIALOGORDERINGCREATED: {
          if ("layout/dialog_ordering_created_0".equals(tag)) {
            return new DialogOrderingCreatedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_ordering_created is invalid. Received: " + tag);
        }
        // Code 6; getLayoutId on this case's tag returns the dialog_ordering_not_pay id, which
        // layoutCodes maps back to 6.
        case  LAYOUT_DIALOGORDERINGNOTPAY: {
          if ("layout/dialog_ordering_not_pay_0".equals(tag)) {
            return new DialogOrderingNotPayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_ordering_not_pay is invalid. Received: " + tag);
        }
        // Code 7; as in every case, the exception message carries the received tag, turned into
        // text by concatenation.
        case  LAYOUT_DIALOGPERSONALINFO: {
          if ("layout/dialog_personal_info_0".equals(tag)) {
            return new DialogPersonalInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_personal_info is invalid. Received: " + tag);
        }
        // Code 8; a tag that is not a String never equals the literal, so it throws here like any
        // other mismatch.
        case  LAYOUT_DIALOGSHOWQRCODE: {
          if ("layout/dialog_show_qr_code_0".equals(tag)) {
            return new DialogShowQrCodeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_show_qr_code is invalid. Received: " + tag);
        }
        // Code 9 is the last of the dialog_ group; the fragment_ group starts at code 10.
        case  LAYOUT_DIALOGVIEWCUSTOMFEEDBACKSENT: {
          if ("layout/dialog_view_custom_feedback_sent_0".equals(tag)) {
            return new DialogViewCustomFeedbackSentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_view_custom_feedback_sent is invalid. Received: " + tag);
        }
        // Code 10 is the first fragment_ code; a fresh binding is constructed per call, and this
        // mapper keeps no reference to it.
        case  LAYOUT_FRAGMENTABOUTDEVELOPER: {
          if ("layout/fragment_about_developer_0".equals(tag)) {
            return new FragmentAboutDeveloperBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_about_developer is invalid. Received: " + tag);
        }
        // Code 11; fragment_auth_city_selector sorts before fragment_authentication because the
        // underscore sorts before the letter e, hence 11 and 12.
        case  LAYOUT_FRAGMENTAUTHCITYSELECTOR: {
          if ("layout/fragment_auth_city_selector_0".equals(tag)) {
            return new FragmentAuthCitySelectorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_city_selector is invalid. Received: " + tag);
        }
        // Code 12 is reached from getDataBinder only after layoutCodes returned 12 and the tag was
        // found non-null.
        case  LAYOUT_FRAGMENTAUTHENTICATION: {
          if ("layout/fragment_authentication_0".equals(tag)) {
            return new FragmentAuthenticationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication is invalid. Received: " + tag);
        }
        // Code 13; fragment_book, fragment_booking and fragment_bookings take 13, 14 and 15, and
        // each accepts only its own tag.
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            return new FragmentBookBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        // Code 14; the name fragment_book (code 13) begins this name, but the tags differ, so a
        // view tagged for 13 throws here.
        case  LAYOUT_FRAGMENTBOOKING: {
          if ("layout/fragment_booking_0".equals(tag)) {
            return new FragmentBookingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        // Code 15; getLayoutId on this tag gives the fragment_bookings id, which layoutCodes turns
        // back into 15.
        case  LAYOUT_FRAGMENTBOOKINGS: {
          if ("layout/fragment_bookings_0".equals(tag)) {
            return new FragmentBookingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_bookings is invalid. Received: " + tag);
        }
        // Code 16; the fragment_card and fragment_cart (17) tags differ by one letter, and equals
        // tells them apart.
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
        // Code 17, the worked case: the fragment_cart layoutId maps to 17, its tag passes, and a
        // FragmentCartBindingImpl is returned.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        // Code 18; the shorter fragment_chain tag does not match fragment_chain_info (code 19), so
        // each root view needs its own layout's tag.
        case  LAYOUT_FRAGMENTCHAIN: {
          if ("layout/fragment_chain_0".equals(tag)) {
            return new FragmentChainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_chain is invalid. Received: " + tag);
        }
        // Code 19; like every case in this switch, it can be reached only with a code from 1 to
        // 100.
        case  LAYOUT_FRAGMENTCHAININFO: {
          if ("layout/fragment_chain_info_0".equals(tag)) {
            return new FragmentChainInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_chain_info is invalid. Received: " + tag);
        }
        // Code 20; a view whose tag belongs to another layout throws IllegalArgumentException here
        // instead of yielding null.
        case  LAYOUT_FRAGMENTCITIESFILTER: {
          if ("layout/fragment_cities_filter_0".equals(tag)) {
            return new FragmentCitiesFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_cities_filter is invalid. Received: " + tag);
        }
        // Code 21; fragment_coupon and fragment_coupons (22) are separate codes, tags and binding
        // classes.
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        // Code 22; getLayoutId on this case's tag returns the fragment_coupons id, which maps back
        // to 22.
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        // Code 23; the first and second delete-account step layouts take the consecutive codes 23
        // and 24 with distinct tags.
        case  LAYOUT_FRAGMENTDELETEACCOUNTFIRSTSTEP: {
          if ("layout/fragment_delete_account_first_step_0".equals(tag)) {
            return new FragmentDeleteAccountFirstStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_first_step is invalid. Received: " + tag);
        }
        // Code 24; a null tag never gets here, since getDataBinder throws RuntimeException for it
        // before the switch.
        case  LAYOUT_FRAGMENTDELETEACCOUNTSECONDSTEP: {
          if ("layout/fragment_delete_account_second_step_0".equals(tag)) {
            return new FragmentDeleteAccountSecondStepBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_account_second_step is invalid. Received: " + tag);
        }
        // Code 25; the binding is returned directly, with no further check on the view.
        case  LAYOUT_FRAGMENTESTABLISHMENTS: {
          if ("layout/fragment_establishments_0".equals(tag)) {
            return new FragmentEstablishmentsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_establishments is invalid. Received: " + tag);
        }
        // Code 26; a mismatch reports the received tag in the IllegalArgumentException message.
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // Code 27; fragment_loyalty_onboarding has its own code and tag, separate from the other
        // onboarding layouts at 29, 30, 38, 41 and 43.
        case  LAYOUT_FRAGMENTLOYALTYONBOARDING: {
          if ("layout/fragment_loyalty_onboarding_0".equals(tag)) {
            return new FragmentLoyaltyOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_onboarding is invalid. Received: " + tag);
        }
        // Code 28; fragment_map and fragment_map_onboarding (29) are separate entries in every
        // table of this class.
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        // Code 29; getLayoutId on this tag returns the fragment_map_onboarding id, which
        // layoutCodes maps to 29.
        case  LAYOUT_FRAGMENTMAPONBOARDING: {
          if ("layout/fragment_map_onboarding_0".equals(tag)) {
            return new FragmentMapOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_map_onboarding is invalid. Received: " + tag);
        }
        // Code 30 is reached only when layoutCodes held 30 for the given layoutId.
        case  LAYOUT_FRAGMENTMENUONBOARDING: {
          if ("layout/fragment_menu_onboarding_0".equals(tag)) {
            return new FragmentMenuOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_onboarding is invalid. Received: " + tag);
        }
        // Code 31; the comparison is exact, so a tag that differs only in letter case is also a
        // mismatch and throws.
        case  LAYOUT_FRAGMENTNOVELTYOFFERS: {
          if ("layout/fragment_novelty_offers_0".equals(tag)) {
            return new FragmentNoveltyOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_novelty_offers is invalid. Received: " + tag);
        }
        // Code 32; the view passed in is the root view whose tag was read, and the binding
        // receives that same view.
        case  LAYOUT_FRAGMENTONBOARDINGVIEWPAGER: {
          if ("layout/fragment_onboarding_view_pager_0".equals(tag)) {
            return new FragmentOnboardingViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_view_pager is invalid. Received: " + tag);
        }
        // Code 33; fragment_orders and fragment_pre_orders (34) are separate codes, although both
        // names end in orders.
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        // Code 34; getLayoutId on this tag gives the fragment_pre_orders id, which maps back to
        // 34.
        case  LAYOUT_FRAGMENTPREORDERS: {
          if ("layout/fragment_pre_orders_0".equals(tag)) {
            return new FragmentPreOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_orders is invalid. Received: " + tag);
        }
        // Code 35; fragment_promotions begins a run of five promotions layouts at codes 35 to 39.
        case  LAYOUT_FRAGMENTPROMOTIONS: {
          if ("layout/fragment_promotions_0".equals(tag)) {
            return new FragmentPromotionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
        }
        // Code 36; fragment_promotions_filter and its _retail variant (37) each need their own
        // tag, and the shorter tag fails against the longer.
        case  LAYOUT_FRAGMENTPROMOTIONSFILTER: {
          if ("layout/fragment_promotions_filter_0".equals(tag)) {
            return new FragmentPromotionsFilterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_filter is invalid. Received: " + tag);
        }
        // Code 37; a match returns immediately, so the throw below runs only on a mismatch.
        case  LAYOUT_FRAGMENTPROMOTIONSFILTERRETAIL: {
          if ("layout/fragment_promotions_filter_retail_0".equals(tag)) {
            return new FragmentPromotionsFilterRetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_filter_retail is invalid. Received: " + tag);
        }
        // Code 38; the binding class is chosen by the code, and the tag is only verified against
        // it.
        case  LAYOUT_FRAGMENTPROMOTIONSONBOARDING: {
          if ("layout/fragment_promotions_onboarding_0".equals(tag)) {
            return new FragmentPromotionsOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_onboarding is invalid. Received: " + tag);
        }
        // Code 39 is the last promotions code; fragment_purchases follows at 40.
        case  LAYOUT_FRAGMENTPROMOTIONSOVERALL: {
          if ("layout/fragment_promotions_overall_0".equals(tag)) {
            return new FragmentPromotionsOverallBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_promotions_overall is invalid. Received: " + tag);
        }
        // Code 40; getLayoutId on this tag returns the fragment_purchases id, which maps to 40.
        case  LAYOUT_FRAGMENTPURCHASES: {
          if ("layout/fragment_purchases_0".equals(tag)) {
            return new FragmentPurchasesBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_purchases is invalid. Received: " + tag);
        }
        // Code 41; fragment_purchases sorts before fragment_push_onboarding because r comes before
        // s, hence 40 and 41.
        case  LAYOUT_FRAGMENTPUSHONBOARDING: {
          if ("layout/fragment_push_onboarding_0".equals(tag)) {
            return new FragmentPushOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_push_onboarding is invalid. Received: " + tag);
        }
        // Code 42; the binding class is constructed with the root view and the component, in that
        // order.
        case  LAYOUT_FRAGMENTRANKS: {
          if ("layout/fragment_ranks_0".equals(tag)) {
            return new FragmentRanksBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ranks is invalid. Received: " + tag);
        }
        // Code 43; any mismatch throws, so a caller never gets null back for a known layout with a
        // wrong tag.
        case  LAYOUT_FRAGMENTREFERRALSYSTEMONBOARDING: {
          if ("layout/fragment_referral_system_onboarding_0".equals(tag)) {
            return new FragmentReferralSystemOnboardingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_system_onboarding is invalid. Received: " + tag);
        }
        // Code 44; fragment_rubric_offers sorts before fragment_rubrics because the underscore
        // comes before s, giving 44 and 45.
        case  LAYOUT_FRAGMENTRUBRICOFFERS: {
          if ("layout/fragment_rubric_offers_0".equals(tag)) {
            return new FragmentRubricOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rubric_offers is invalid. Received: " + tag);
        }
        // Code 45; getLayoutId on this tag gives the fragment_rubrics id, which maps back to 45.
        case  LAYOUT_FRAGMENTRUBRICS: {
          if ("layout/fragment_rubrics_0".equals(tag)) {
            return new FragmentRubricsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_rubrics is invalid. Received: " + tag);
        }
        // Code 46 is reached after a non-null tag check and a code lookup of 46.
        case  LAYOUT_FRAGMENTSEARCHOFFERS: {
          if ("layout/fragment_search_offers_0".equals(tag)) {
            return new FragmentSearchOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_search_offers is invalid. Received: " + tag);
        }
        // Code 47; fragment_shop, fragment_shop_info and fragment_shops take 47, 48 and 49, each
        // with its own exact tag.
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // Code 48; the fragment_shop tag (code 47) fails here, being a different string.
        case  LAYOUT_FRAGMENTSHOPINFO: {
          if ("layout/fragment_shop_info_0".equals(tag)) {
            return new FragmentShopInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shop_info is invalid. Received: " + tag);
        }
        // Code 49; getLayoutId on this tag returns the fragment_shops id, which maps back to 49.
        case  LAYOUT_FRAGMENTSHOPS: {
          if ("layout/fragment_shops_0".equals(tag)) {
            return new FragmentShopsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_shops is invalid. Received: " + tag);
        }
        // Code 50: (50 - 1) / 50 = 0, so this code is never forwarded to the second method, and
        // this case is its only path.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        // Code 51: (51 - 1) / 50 = 1, still below the forwarded range, so it must have a case
        // here.
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        // Code 52; a view tagged for fragment_sign_up (code 51) throws here, because the two tags
        // are different strings.
        case  LAYOUT_FRAGMENTSIGNUPBYLOYALTYCARD: {
          if ("layout/fragment_sign_up_by_loyalty_card_0".equals(tag)) {
            return new FragmentSignUpByLoyaltyCardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_by_loyalty_card is invalid. Received: " + tag);
        }
        // Code 53; fragment_social_projects, _detail and _list take 53 to 55, with separate tags
        // and binding classes.
        case  LAYOUT_FRAGMENTSOCIALPROJECTS: {
          if ("layout/fragment_social_projects_0".equals(tag)) {
            return new FragmentSocialProjectsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects is invalid. Received: " + tag);
        }
        // Code 54; getLayoutId on this tag gives the fragment_social_projects_detail id, which
        // maps to 54.
        case  LAYOUT_FRAGMENTSOCIALPROJECTSDETAIL: {
          if ("layout/fragment_social_projects_detail_0".equals(tag)) {
            return new FragmentSocialProjectsDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects_detail is invalid. Received: " + tag);
        }
        // Code 55; a mismatch throws, with the received tag in the message.
        case  LAYOUT_FRAGMENTSOCIALPROJECTSLIST: {
          if ("layout/fragment_social_projects_list_0".equals(tag)) {
            return new FragmentSocialProjectsListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_social_projects_list is invalid. Received: " + tag);
        }
        // Code 56; the new binding is returned to the caller, and this mapper holds no copy of it.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        // Code 57 is reached only when layoutCodes gave 57 for the layoutId passed in.
        case  LAYOUT_FRAGMENTTOPARTICIPATEINSOCIALPROJECT: {
          if ("layout/fragment_to_participate_in_social_project_0".equals(tag)) {
            return new FragmentToParticipateInSocialProjectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_to_participate_in_social_project is invalid. Received: " + tag);
        }
        // Code 58 is the last fragment_ code.
        case  LAYOUT_FRAGMENTTRANSACTIONSHISTORY: {
          if ("layout/fragment_transactions_history_0".equals(tag)) {
            return new FragmentTransactionsHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_transactions_history is invalid. Received: " + tag);
        }
        // Code 59 is the only info_ layout; it sorts between the fragment_ and item_ groups.
        case  LAYOUT_INFOHOWWORKSSOCIALPROJECTBOTTOMSHEETDIALOG: {
          if ("layout/info_how_works_social_project_bottom_sheet_dialog_0".equals(tag)) {
            return new InfoHowWorksSocialProjectBottomSheetDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for info_how_works_social_project_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Code 60 is the first item_ code; the item_ group runs to 90.
        case  LAYOUT_ITEMAPPEND: {
          if ("layout/item_append_0".equals(tag)) {
            return new ItemAppendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_append is invalid. Received: " + tag);
        }
        // Code 61; getLayoutId on this tag returns the item_booking id, which maps back to 61.
        case  LAYOUT_ITEMBOOKING: {
          if ("layout/item_booking_0".equals(tag)) {
            return new ItemBookingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_booking is invalid. Received: " + tag);
        }
        // Code 62; a mismatch throws IllegalArgumentException, while an unknown layoutId never
        // reaches any case.
        case  LAYOUT_ITEMCART: {
          if ("layout/item_cart_0".equals(tag)) {
            return new ItemCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_cart is invalid. Received: " + tag);
        }
        // Code 63; item_container_body_rank sorts before item_container_rank because b precedes r.
        case  LAYOUT_ITEMCONTAINERBODYRANK: {
          if ("layout/item_container_body_rank_0".equals(tag)) {
            return new ItemContainerBodyRankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_body_rank is invalid. Received: " + tag);
        }
        // Code 64; the name item_container_rank begins the selection-criteria name (code 65), but
        // their tags are different strings and do not match each other.
        case  LAYOUT_ITEMCONTAINERRANK: {
          if ("layout/item_container_rank_0".equals(tag)) {
            return new ItemContainerRankBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_rank is invalid. Received: " + tag);
        }
        // Code 65; getLayoutId on this tag returns the item_container_rank_selection_criteria id,
        // which maps to 65.
        case  LAYOUT_ITEMCONTAINERRANKSELECTIONCRITERIA: {
          if ("layout/item_container_rank_selection_criteria_0".equals(tag)) {
            return new ItemContainerRankSelectionCriteriaBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_container_rank_selection_criteria is invalid. Received: " + tag);
        }
        // Code 66; the tag is checked before construction, so a wrong tag never creates a binding
        // object.
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        // Code 67 is reached only after layoutCodes returned 67.
        case  LAYOUT_ITEMFLIPPER: {
          if ("layout/item_flipper_0".equals(tag)) {
            return new ItemFlipperBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_flipper is invalid. Received: " + tag);
        }
        // Code 68; on a mismatch the received tag is echoed in the exception message.
        case  LAYOUT_ITEMGUEST: {
          if ("layout/item_guest_0".equals(tag)) {
            return new ItemGuestBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_guest is invalid. Received: " + tag);
        }
        // Code 69; the binding gets the same view whose tag was checked.
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        // Code 70; getLayoutId on this tag returns the item_list_separator_date id, which maps to
        // 70.
        case  LAYOUT_ITEMLISTSEPARATORDATE: {
          if ("layout/item_list_separator_date_0".equals(tag)) {
            return new ItemListSeparatorDateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_list_separator_date is invalid. Received: " + tag);
        }
        // Code 71; item_news_feed and item_news_feed_home (72) keep separate tags, and neither
        // matches the other.
        case  LAYOUT_ITEMNEWSFEED: {
          if ("layout/item_news_feed_0".equals(tag)) {
            return new ItemNewsFeedBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_news_feed is invalid. Received: " + tag);
        }
        // Code 72; a view tagged for item_news_feed (71) would throw here.
        case  LAYOUT_ITEMNEWSFEEDHOME: {
          if ("layout/item_news_feed_home_0".equals(tag)) {
            return new ItemNewsFeedHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_news_feed_home is invalid. Received: " + tag);
        }
        // Code 73; item_offer, item_offer_novelty and item_offer_promo take 73 to 75 in name
        // order.
        case  LAYOUT_ITEMOFFER: {
          if ("layout/item_offer_0".equals(tag)) {
            return new ItemOfferBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer is invalid. Received: " + tag);
        }
        // Code 74; getLayoutId on this tag gives the item_offer_novelty id, which maps back to 74.
        case  LAYOUT_ITEMOFFERNOVELTY: {
          if ("layout/item_offer_novelty_0".equals(tag)) {
            return new ItemOfferNoveltyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer_novelty is invalid. Received: " + tag);
        }
        // Code 75; a tag match returns at once and ends the call.
        case  LAYOUT_ITEMOFFERPROMO: {
          if ("layout/item_offer_promo_0".equals(tag)) {
            return new ItemOfferPromoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_offer_promo is invalid. Received: " + tag);
        }
        // Code 76; item_order and item_order_promo (77) follow the same pattern as the item_offer
        // pair, with their own codes.
        case  LAYOUT_ITEMORDER: {
          if ("layout/item_order_0".equals(tag)) {
            return new ItemOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
        }
        // Code 77; any tag other than this layout's own string throws.
        case  LAYOUT_ITEMORDERPROMO: {
          if ("layout/item_order_promo_0".equals(tag)) {
            return new ItemOrderPromoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_order_promo is invalid. Received: " + tag);
        }
        // Code 78; item_pre_order sorts after item_order_promo because o precedes p.
        case  LAYOUT_ITEMPREORDER: {
          if ("layout/item_pre_order_0".equals(tag)) {
            return new ItemPreOrderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_pre_order is invalid. Received: " + tag);
        }
        // Code 79; getLayoutId on this tag returns the item_pre_order_receipt id, which maps to
        // 79.
        case  LAYOUT_ITEMPREORDERRECEIPT: {
          if ("layout/item_pre_order_receipt_0".equals(tag)) {
            return new ItemPreOrderReceiptBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_pre_order_receipt is invalid. Received: " + tag);
        }
        // Code 80 is reached only with a non-null tag, after the null check in getDataBinder.
        case  LAYOUT_ITEMPROMOTION: {
          if ("layout/item_promotion_0".equals(tag)) {
            return new ItemPromotionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        // Code 81; item_shop starts a run of item_shop_ layouts up to code 87.
        case  LAYOUT_ITEMSHOP: {
          if ("layout/item_shop_0".equals(tag)) {
            return new ItemShopBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
        }
        // Code 82; shop_happy_hours_bottom_sheet_dialog is a different layout and takes code 116
        // in the second method.
        case  LAYOUT_ITEMSHOPHAPPYHOURS: {
          if ("layout/item_shop_happy_hours_0".equals(tag)) {
            return new ItemShopHappyHoursBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_happy_hours is invalid. Received: " + tag);
        }
        // Code 83; getLayoutId on this tag gives the item_shop_pre_order_delivery_price id, which
        // maps to 83.
        case  LAYOUT_ITEMSHOPPREORDERDELIVERYPRICE: {
          if ("layout/item_shop_pre_order_delivery_price_0".equals(tag)) {
            return new ItemShopPreOrderDeliveryPriceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_pre_order_delivery_price is invalid. Received: " + tag);
        }
        // Code 84; delivery_price sorts before work_schedule, hence 83 and 84.
        case  LAYOUT_ITEMSHOPPREORDERWORKSCHEDULE: {
          if ("layout/item_shop_pre_order_work_schedule_0".equals(tag)) {
            return new ItemShopPreOrderWorkScheduleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_pre_order_work_schedule is invalid. Received: " + tag);
        }
        // Code 85; item_shop_reward and item_shop_reward_receipt (86) need exact tags, and neither
        // tag matches the other case.
        case  LAYOUT_ITEMSHOPREWARD: {
          if ("layout/item_shop_reward_0".equals(tag)) {
            return new ItemShopRewardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_reward is invalid. Received: " + tag);
        }
        // Code 86; its bottom-sheet counterpart is code 118 in the second method.
        case  LAYOUT_ITEMSHOPREWARDRECEIPT: {
          if ("layout/item_shop_reward_receipt_0".equals(tag)) {
            return new ItemShopRewardReceiptBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_reward_receipt is invalid. Received: " + tag);
        }
        // Code 87 is the last item_shop_ code.
        case  LAYOUT_ITEMSHOPSERVICE: {
          if ("layout/item_shop_service_0".equals(tag)) {
            return new ItemShopServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_shop_service is invalid. Received: " + tag);
        }
        // Code 88; getLayoutId on this tag returns the item_social_project id, which maps to 88.
        case  LAYOUT_ITEMSOCIALPROJECT: {
          if ("layout/item_social_project_0".equals(tag)) {
            return new ItemSocialProjectBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_social_project is invalid. Received: " + tag);
        }
        // Code 89; a mismatch throws, with the received tag in the message.
        case  LAYOUT_ITEMTIME: {
          if ("layout/item_time_0".equals(tag)) {
            return new ItemTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_time is invalid. Received: " + tag);
        }
        // Code 90 is the last item_ code.
        case  LAYOUT_ITEMTRANSACTIONHISTORY: {
          if ("layout/item_transaction_history_0".equals(tag)) {
            return new ItemTransactionHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_transaction_history is invalid. Received: " + tag);
        }
        // Code 91 is the first layout_stub_ code. This switch covers the stubs up to 100, and the
        // rest go to the second method.
        case  LAYOUT_LAYOUTSTUBEMPTYBOOKINGS: {
          if ("layout/layout_stub_empty_bookings_0".equals(tag)) {
            return new LayoutStubEmptyBookingsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_bookings is invalid. Received: " + tag);
        }
        // Code 92; getLayoutId on this tag returns the layout_stub_empty_cart id, which maps to
        // 92.
        case  LAYOUT_LAYOUTSTUBEMPTYCART: {
          if ("layout/layout_stub_empty_cart_0".equals(tag)) {
            return new LayoutStubEmptyCartBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_cart is invalid. Received: " + tag);
        }
        // Code 93 is reached only after layoutCodes gave 93.
        case  LAYOUT_LAYOUTSTUBEMPTYCOUPONS: {
          if ("layout/layout_stub_empty_coupons_0".equals(tag)) {
            return new LayoutStubEmptyCouponsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_coupons is invalid. Received: " + tag);
        }
        // Code 94; the binding is built from the checked root view and the component.
        case  LAYOUT_LAYOUTSTUBEMPTYHOMEPAGE: {
          if ("layout/layout_stub_empty_home_page_0".equals(tag)) {
            return new LayoutStubEmptyHomePageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_home_page is invalid. Received: " + tag);
        }
        // Code 95; a mismatch throws IllegalArgumentException naming the tag received.
        case  LAYOUT_LAYOUTSTUBEMPTYNOTIFICATIONSHISTORY: {
          if ("layout/layout_stub_empty_notifications_history_0".equals(tag)) {
            return new LayoutStubEmptyNotificationsHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_notifications_history is invalid. Received: " + tag);
        }
        // Code 96; getLayoutId on this tag gives the layout_stub_empty_offers id, which maps to
        // 96.
        case  LAYOUT_LAYOUTSTUBEMPTYOFFERS: {
          if ("layout/layout_stub_empty_offers_0".equals(tag)) {
            return new LayoutStubEmptyOffersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_offers is invalid. Received: " + tag);
        }
        // Code 97; layout_stub_empty_orders and layout_stub_empty_pre_orders (99) are separate
        // layouts with separate tags.
        case  LAYOUT_LAYOUTSTUBEMPTYORDERS: {
          if ("layout/layout_stub_empty_orders_0".equals(tag)) {
            return new LayoutStubEmptyOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_orders is invalid. Received: " + tag);
        }
        // Code 98; layout_stub_empty_page sorts after layout_stub_empty_orders because o precedes
        // p.
        case  LAYOUT_LAYOUTSTUBEMPTYPAGE: {
          if ("layout/layout_stub_empty_page_0".equals(tag)) {
            return new LayoutStubEmptyPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_page is invalid. Received: " + tag);
        }
        // Code 99: (99 - 1) / 50 = 1, so without this case the layout would fall out of the switch
        // and get null.
        case  LAYOUT_LAYOUTSTUBEMPTYPREORDERS: {
          if ("layout/layout_stub_empty_pre_orders_0".equals(tag)) {
            return new LayoutStubEmptyPreOrdersBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_pre_orders is invalid. Received: " + tag);
        }
        // Code 100 is the highest code in this switch. Since (100 - 1) / 50 = 1 keeps it from the
        // second method, it needs this case.
        case  LAYOUT_LAYOUTSTUBEMPTYPROMOTIONS: {
          if ("layout/layout_stub_empty_promotions_0".equals(tag)) {
            return new LayoutStubEmptyPromotionsBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for layout_stub_empty_promotions is invalid. Received: " + tag);
        }
      }
      // Codes 101 to 150 are resolved by a separate method.
      if ((localizedLayoutId - 1) / 50 == 2) {
        // Example: code 110 gives (110 - 1) / 50 = 109 / 50 = 2 by integer division, so
        // material_dialog_progress_layout is built by the second method. The already checked tag
        // is passed along rather than read again.
        return getDataBinderForHighLayoutCodes(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for a layoutId that has no code, or for a code above 150; for example 151 gives 150
    // / 50 = 3.
    return null;
  }

  /**
   * Variant for layouts with several root views. An empty array returns null before any lookup.
   * Otherwise the first view's tag must be non-null for any layout known to layoutCodes.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Example: the item_cart tag string gives the item_cart id, which layoutCodes then turns into
   * 62. A null or unknown tag gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // get returns null for a tag that is not a key. The null test below keeps auto-unboxing from
    // throwing NullPointerException and turns that miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 0 gives _all and 21 gives viewModel. An id outside 0 to 22 gets null, since
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on every call, holding a new instance of the base adapters
   * mapper from the data binding library.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to their names and is read by convertBrIdToString. The ids run
   * without gaps from 0 to 22, with _all at 0 and the other names in sorted order, and the
   * capacity of 23 matches that count.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is _all; after it, each id is one more than the last, so a new name inserted in
      // sorted order would shift the ids that follow it.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dateTime");
      sKeys.put(3, "fragment");
      sKeys.put(4, "holder");
      sKeys.put(5, "is12HourFormat");
      sKeys.put(6, "isActive");
      sKeys.put(7, "isBookingAllowed");
      sKeys.put(8, "isCharityAllowed");
      sKeys.put(9, "item");
      sKeys.put(10, "message");
      sKeys.put(11, "onActionListener");
      sKeys.put(12, "onRetryListener");
      sKeys.put(13, "pagingUiState");
      sKeys.put(14, "preOrderNumber");
      sKeys.put(15, "showInfoBlock");
      sKeys.put(16, "subTitle");
      sKeys.put(17, "title");
      sKeys.put(18, "uiState");
      sKeys.put(19, "useProhibitedLocale");
      sKeys.put(20, "useWhiteSpaceFilter");
      sKeys.put(21, "viewModel");
      sKeys.put(22, "visibility");
    }
  }

  /**
   * Maps tag strings back to layout resource ids, the inverse of the tag checks in both switches.
   * Each of its 121 keys is the exact string that one case compares against, and getLayoutId reads
   * from it.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity hint of 121 equals the number of entries put in the static block.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Keys end in _0, matching the tags each case accepts. The value is the raw resource id, not
      // the 1 to 121 code, so passing it to getDataBinder goes through layoutCodes again.
      sKeys.put("layout/activity_auth_0", io.uployal.mashket.R.layout.activity_auth);
      sKeys.put("layout/activity_barcode_scanner_0", io.uployal.mashket.R.layout.activity_barcode_scanner);
      sKeys.put("layout/delivery_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.delivery_bottom_sheet_dialog);
      sKeys.put("layout/dialog_barcode_0", io.uployal.mashket.R.layout.dialog_barcode);
      sKeys.put("layout/dialog_ordering_created_0", io.uployal.mashket.R.layout.dialog_ordering_created);
      sKeys.put("layout/dialog_ordering_not_pay_0", io.uployal.mashket.R.layout.dialog_ordering_not_pay);
      sKeys.put("layout/dialog_personal_info_0", io.uployal.mashket.R.layout.dialog_personal_info);
      sKeys.put("layout/dialog_show_qr_code_0", io.uployal.mashket.R.layout.dialog_show_qr_code);
      sKeys.put("layout/dialog_view_custom_feedback_sent_0", io.uployal.mashket.R.layout.dialog_view_custom_feedback_sent);
      sKeys.put("layout/fragment_about_developer_0", io.uployal.mashket.R.layout.fragment_about_developer);
      sKeys.put("layout/fragment_auth_city_selector_0", io.uployal.mashket.R.layout.fragment_auth_city_selector);
      sKeys.put("layout/fragment_authentication_0", io.uployal.mashket.R.layout.fragment_authentication);
      sKeys.put("layout/fragment_book_0", io.uployal.mashket.R.layout.fragment_book);
      sKeys.put("layout/fragment_booking_0", io.uployal.mashket.R.layout.fragment_booking);
      sKeys.put("layout/fragment_bookings_0", io.uployal.mashket.R.layout.fragment_bookings);
      sKeys.put("layout/fragment_card_0", io.uployal.mashket.R.layout.fragment_card);
      sKeys.put("layout/fragment_cart_0", io.uployal.mashket.R.layout.fragment_cart);
      sKeys.put("layout/fragment_chain_0", io.uployal.mashket.R.layout.fragment_chain);
      sKeys.put("layout/fragment_chain_info_0", io.uployal.mashket.R.layout.fragment_chain_info);
      sKeys.put("layout/fragment_cities_filter_0", io.uployal.mashket.R.layout.fragment_cities_filter);
      sKeys.put("layout/fragment_coupon_0", io.uployal.mashket.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupons_0", io.uployal.mashket.R.layout.fragment_coupons);
      sKeys.put("layout/fragment_delete_account_first_step_0", io.uployal.mashket.R.layout.fragment_delete_account_first_step);
      sKeys.put("layout/fragment_delete_account_second_step_0", io.uployal.mashket.R.layout.fragment_delete_account_second_step);
      sKeys.put("layout/fragment_establishments_0", io.uployal.mashket.R.layout.fragment_establishments);
      sKeys.put("layout/fragment_feedback_0", io.uployal.mashket.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_loyalty_onboarding_0", io.uployal.mashket.R.layout.fragment_loyalty_onboarding);
      sKeys.put("layout/fragment_map_0", io.uployal.mashket.R.layout.fragment_map);
      sKeys.put("layout/fragment_map_onboarding_0", io.uployal.mashket.R.layout.fragment_map_onboarding);
      sKeys.put("layout/fragment_menu_onboarding_0", io.uployal.mashket.R.layout.fragment_menu_onboarding);
      sKeys.put("layout/fragment_novelty_offers_0", io.uployal.mashket.R.layout.fragment_novelty_offers);
      sKeys.put("layout/fragment_onboarding_view_pager_0", io.uployal.mashket.R.layout.fragment_onboarding_view_pager);
      sKeys.put("layout/fragment_orders_0", io.uployal.mashket.R.layout.fragment_orders);
      sKeys.put("layout/fragment_pre_orders_0", io.uployal.mashket.R.layout.fragment_pre_orders);
      sKeys.put("layout/fragment_promotions_0", io.uployal.mashket.R.layout.fragment_promotions);
      sKeys.put("layout/fragment_promotions_filter_0", io.uployal.mashket.R.layout.fragment_promotions_filter);
      sKeys.put("layout/fragment_promotions_filter_retail_0", io.uployal.mashket.R.layout.fragment_promotions_filter_retail);
      sKeys.put("layout/fragment_promotions_onboarding_0", io.uployal.mashket.R.layout.fragment_promotions_onboarding);
      sKeys.put("layout/fragment_promotions_overall_0", io.uployal.mashket.R.layout.fragment_promotions_overall);
      sKeys.put("layout/fragment_purchases_0", io.uployal.mashket.R.layout.fragment_purchases);
      sKeys.put("layout/fragment_push_onboarding_0", io.uployal.mashket.R.layout.fragment_push_onboarding);
      sKeys.put("layout/fragment_ranks_0", io.uployal.mashket.R.layout.fragment_ranks);
      sKeys.put("layout/fragment_referral_system_onboarding_0", io.uployal.mashket.R.layout.fragment_referral_system_onboarding);
      sKeys.put("layout/fragment_rubric_offers_0", io.uployal.mashket.R.layout.fragment_rubric_offers);
      sKeys.put("layout/fragment_rubrics_0", io.uployal.mashket.R.layout.fragment_rubrics);
      sKeys.put("layout/fragment_search_offers_0", io.uployal.mashket.R.layout.fragment_search_offers);
      sKeys.put("layout/fragment_shop_0", io.uployal.mashket.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_info_0", io.uployal.mashket.R.layout.fragment_shop_info);
      sKeys.put("layout/fragment_shops_0", io.uployal.mashket.R.layout.fragment_shops);
      sKeys.put("layout/fragment_sign_in_0", io.uployal.mashket.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", io.uployal.mashket.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_sign_up_by_loyalty_card_0", io.uployal.mashket.R.layout.fragment_sign_up_by_loyalty_card);
      sKeys.put("layout/fragment_social_projects_0", io.uployal.mashket.R.layout.fragment_social_projects);
      sKeys.put("layout/fragment_social_projects_detail_0", io.uployal.mashket.R.layout.fragment_social_projects_detail);
      sKeys.put("layout/fragment_social_projects_list_0", io.uployal.mashket.R.layout.fragment_social_projects_list);
      sKeys.put("layout/fragment_splash_0", io.uployal.mashket.R.layout.fragment_splash);
      sKeys.put("layout/fragment_to_participate_in_social_project_0", io.uployal.mashket.R.layout.fragment_to_participate_in_social_project);
      sKeys.put("layout/fragment_transactions_history_0", io.uployal.mashket.R.layout.fragment_transactions_history);
      sKeys.put("layout/info_how_works_social_project_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.info_how_works_social_project_bottom_sheet_dialog);
      sKeys.put("layout/item_append_0", io.uployal.mashket.R.layout.item_append);
      sKeys.put("layout/item_booking_0", io.uployal.mashket.R.layout.item_booking);
      sKeys.put("layout/item_cart_0", io.uployal.mashket.R.layout.item_cart);
      sKeys.put("layout/item_container_body_rank_0", io.uployal.mashket.R.layout.item_container_body_rank);
      sKeys.put("layout/item_container_rank_0", io.uployal.mashket.R.layout.item_container_rank);
      sKeys.put("layout/item_container_rank_selection_criteria_0", io.uployal.mashket.R.layout.item_container_rank_selection_criteria);
      sKeys.put("layout/item_coupon_0", io.uployal.mashket.R.layout.item_coupon);
      sKeys.put("layout/item_flipper_0", io.uployal.mashket.R.layout.item_flipper);
      sKeys.put("layout/item_guest_0", io.uployal.mashket.R.layout.item_guest);
      sKeys.put("layout/item_image_0", io.uployal.mashket.R.layout.item_image);
      sKeys.put("layout/item_list_separator_date_0", io.uployal.mashket.R.layout.item_list_separator_date);
      sKeys.put("layout/item_news_feed_0", io.uployal.mashket.R.layout.item_news_feed);
      sKeys.put("layout/item_news_feed_home_0", io.uployal.mashket.R.layout.item_news_feed_home);
      sKeys.put("layout/item_offer_0", io.uployal.mashket.R.layout.item_offer);
      sKeys.put("layout/item_offer_novelty_0", io.uployal.mashket.R.layout.item_offer_novelty);
      sKeys.put("layout/item_offer_promo_0", io.uployal.mashket.R.layout.item_offer_promo);
      sKeys.put("layout/item_order_0", io.uployal.mashket.R.layout.item_order);
      sKeys.put("layout/item_order_promo_0", io.uployal.mashket.R.layout.item_order_promo);
      sKeys.put("layout/item_pre_order_0", io.uployal.mashket.R.layout.item_pre_order);
      sKeys.put("layout/item_pre_order_receipt_0", io.uployal.mashket.R.layout.item_pre_order_receipt);
      sKeys.put("layout/item_promotion_0", io.uployal.mashket.R.layout.item_promotion);
      sKeys.put("layout/item_shop_0", io.uployal.mashket.R.layout.item_shop);
      sKeys.put("layout/item_shop_happy_hours_0", io.uployal.mashket.R.layout.item_shop_happy_hours);
      sKeys.put("layout/item_shop_pre_order_delivery_price_0", io.uployal.mashket.R.layout.item_shop_pre_order_delivery_price);
      sKeys.put("layout/item_shop_pre_order_work_schedule_0", io.uployal.mashket.R.layout.item_shop_pre_order_work_schedule);
      sKeys.put("layout/item_shop_reward_0", io.uployal.mashket.R.layout.item_shop_reward);
      sKeys.put("layout/item_shop_reward_receipt_0", io.uployal.mashket.R.layout.item_shop_reward_receipt);
      sKeys.put("layout/item_shop_service_0", io.uployal.mashket.R.layout.item_shop_service);
      sKeys.put("layout/item_social_project_0", io.uployal.mashket.R.layout.item_social_project);
      sKeys.put("layout/item_time_0", io.uployal.mashket.R.layout.item_time);
      sKeys.put("layout/item_transaction_history_0", io.uployal.mashket.R.layout.item_transaction_history);
      sKeys.put("layout/layout_stub_empty_bookings_0", io.uployal.mashket.R.layout.layout_stub_empty_bookings);
      sKeys.put("layout/layout_stub_empty_cart_0", io.uployal.mashket.R.layout.layout_stub_empty_cart);
      sKeys.put("layout/layout_stub_empty_coupons_0", io.uployal.mashket.R.layout.layout_stub_empty_coupons);
      sKeys.put("layout/layout_stub_empty_home_page_0", io.uployal.mashket.R.layout.layout_stub_empty_home_page);
      sKeys.put("layout/layout_stub_empty_notifications_history_0", io.uployal.mashket.R.layout.layout_stub_empty_notifications_history);
      sKeys.put("layout/layout_stub_empty_offers_0", io.uployal.mashket.R.layout.layout_stub_empty_offers);
      sKeys.put("layout/layout_stub_empty_orders_0", io.uployal.mashket.R.layout.layout_stub_empty_orders);
      sKeys.put("layout/layout_stub_empty_page_0", io.uployal.mashket.R.layout.layout_stub_empty_page);
      sKeys.put("layout/layout_stub_empty_pre_orders_0", io.uployal.mashket.R.layout.layout_stub_empty_pre_orders);
      sKeys.put("layout/layout_stub_empty_promotions_0", io.uployal.mashket.R.layout.layout_stub_empty_promotions);
      sKeys.put("layout/layout_stub_empty_search_0", io.uployal.mashket.R.layout.layout_stub_empty_search);
      sKeys.put("layout/layout_stub_empty_social_projects_0", io.uployal.mashket.R.layout.layout_stub_empty_social_projects);
      sKeys.put("layout/layout_stub_empty_transactions_history_0", io.uployal.mashket.R.layout.layout_stub_empty_transactions_history);
      sKeys.put("layout/layout_stub_error_list_0", io.uployal.mashket.R.layout.layout_stub_error_list);
      sKeys.put("layout/layout_stub_error_page_0", io.uployal.mashket.R.layout.layout_stub_error_page);
      sKeys.put("layout/layout_stub_login_without_registration_0", io.uployal.mashket.R.layout.layout_stub_login_without_registration);
      sKeys.put("layout/layout_stub_search_offers_0", io.uployal.mashket.R.layout.layout_stub_search_offers);
      sKeys.put("layout/material_alert_dialog_0", io.uployal.mashket.R.layout.material_alert_dialog);
      sKeys.put("layout/material_alert_dialog_input_text_0", io.uployal.mashket.R.layout.material_alert_dialog_input_text);
      sKeys.put("layout/material_dialog_progress_layout_0", io.uployal.mashket.R.layout.material_dialog_progress_layout);
      sKeys.put("layout/ordering_date_time_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.ordering_date_time_bottom_sheet_dialog);
      sKeys.put("layout/ordering_payment_type_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.ordering_payment_type_bottom_sheet_dialog);
      sKeys.put("layout/ordering_person_count_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.ordering_person_count_bottom_sheet_dialog);
      sKeys.put("layout/progress_layout_0", io.uployal.mashket.R.layout.progress_layout);
      sKeys.put("layout/reservation_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.reservation_bottom_sheet_dialog);
      sKeys.put("layout/shop_happy_hours_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.shop_happy_hours_bottom_sheet_dialog);
      sKeys.put("layout/shop_reward_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.shop_reward_bottom_sheet_dialog);
      sKeys.put("layout/shop_reward_receipt_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.shop_reward_receipt_bottom_sheet_dialog);
      sKeys.put("layout/stub_layout_0", io.uployal.mashket.R.layout.stub_layout);
      sKeys.put("layout/thank_you_for_participating_social_project_bottom_sheet_dialog_0", io.uployal.mashket.R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog);
      sKeys.put("layout/view_rating_0", io.uployal.mashket.R.layout.view_rating);
    }
  }
}
