/*
 * Maps the app's layout resource ids and root-view tags to the binding classes that wrap inflated
 * views, for the androidx data binding library. A static table turns each R.layout id into a dense
 * local id from 1 to 134. getDataBinder splits that range into blocks of 50 and hands off to one
 * of three switch helpers, which check the root view's tag against one exact string before
 * building the binding. getLayoutId goes the other way, from tag to R.layout id, and
 * convertBrIdToString names binding variable ids. collectDependencies supplies three library
 * mappers for ids this class does not know, and every table is filled once in a static initializer
 * and only read by the methods here.
 */
package dk.pelvezo.androidbooking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.pelvezo.androidbooking.databinding.ActivityAndroidbookingBindingImpl;
import dk.pelvezo.androidbooking.databinding.ActivityApptransferProgressviewBindingImpl;
import dk.pelvezo.androidbooking.databinding.ActivityApptransferTaxifixAppBindingImpl;
import dk.pelvezo.androidbooking.databinding.AndroidBookingMapBindingImpl;
import dk.pelvezo.androidbooking.databinding.CommonCountryCodePickerBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainActiveTripsBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainActiveTripsListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainAddressSelectorBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainAddressSelectorListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainBusyBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainCentralSelectorBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainCentralSelectorListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainExtensionComponentTopButtonBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainHeaderBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainHeaderNoCentralsBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainInfoBarBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCategoryItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCategorySelectorBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressBookNowBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressSelectorBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonAddressSmallUnusedBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonDateTimeBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleDateTimeBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonDoubleInfoBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableCampaignCodeBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowMaterialBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonFlightBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithCentralBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithIconBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonInfoWithLabelIconBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonOrderHeaderProgressBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentMethodEditableBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPaymentReferenceEditableBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceDiscountBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceExtrasBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderCommonPriceTotalBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderLater2ChooseDateBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderLater3ChooseProductBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderLater4ChooseFlightBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderLater4ChooseFlightListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderLater5ApproveRideSharingBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderNow1CardBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderNow1InnerMainComponentBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderNow3CardChooseProductAndPaymentBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderNow3InnerMainComponentBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderPriceSpecificationBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderProductComponentBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderProductComponentItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderProductComponentListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderProductNoteComponentBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderQueue1QuestionBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderQueue2EnqueuedWaitingBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderStartBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderStartInternetNotAvailableBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainOrderSwipeComponentBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainPaymentSelectorBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainPaymentSelectorListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBooking1PrebookedBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBooking1WaitingBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedCarAnimationBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedExtensionBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBooking2CarAssignedMainBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBookingDebugButtonBindingImpl;
import dk.pelvezo.androidbooking.databinding.MainTrackBookingHomeSafeAlertBindingImpl;
import dk.pelvezo.androidbooking.databinding.MapOnReceiptBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuCivicPlannedBookingBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuCommonBookingListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuCommonBookingListEntryPrebookingBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuCommonBookingListEntryReceiptBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuCommonFilterButtonPanelItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuDiscountItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuDiscountsBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuEditTextLineBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuEditTextLineNewAndroidEditTextBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuHeaderBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuHeaderNoLabelAutoResizeBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuHeaderRightIconTextButtonBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuPaymentCardBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuPaymentCardListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuPaymentCardListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuPreBookingBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileHomeSafeContactsListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileHomeSafeContactsListEntryBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileRegistrationBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddAgreementChoiceBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupContentListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupContentTaxiCardItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessGroupListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessOrganizationContentListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixBusinessOrganizationListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixCivicCustomerContentListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixCivicCustomerListBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixCivicCustomerShowBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuProfileTaxifixCivicCustomerShowScheduleListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuReceiptBindingImpl;
import dk.pelvezo.androidbooking.databinding.MenuTopBindingImpl;
import dk.pelvezo.androidbooking.databinding.MigrateToPublicProfileBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalAssociateAccountByOtcManuallyBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalAssociateTaxifixBusinessAddBusinessEmailBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalEuroBonusCentralsListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalEuroBonusEditBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalEuroBonusShowInfoBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalNewFeatureSplashBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalNewFeatureSplashHomeSafeBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalObosEditBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalObosShowInfoBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalOneTimeCodeInputBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalOrderBusinessAccountChoiceBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalOrderBusinessAccountChoiceListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalTaxiCardCentralsBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalTaxiCardCentralsListItemBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalTaxifixBusinessTaxiCardInputBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalUpdatePhoneBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowAccountSuccessBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowCardWrapperBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowGenericSuccessBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowQuestionWithIconBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowRidesharingInfoMessageBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowTaxifixBusinessSuccessBindingImpl;
import dk.pelvezo.androidbooking.databinding.ModalWindowTaxifixCivicSuccessBindingImpl;
import dk.pelvezo.androidbooking.databinding.RootLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static, so an instance carries nothing of its own; the methods read the shared
 * tables and build a new binding or mapper list on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as a layout this mapper does not know. Adding a layout needs a new id,
   * a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper for its block of 50 and a key in
   * InnerLayoutIdLookup; the ids must stay dense and consecutive for the block split in
   * getDataBinder to route correctly.
   */
  private static final int LAYOUT_ACTIVITYANDROIDBOOKING = 1;

  /**
   * Id 2 is the second of the consecutive run; constants follow the alphabetical order of the
   * layout names, and the switch cases keep that same order.
   */
  private static final int LAYOUT_ACTIVITYAPPTRANSFERPROGRESSVIEW = 2;

  private static final int LAYOUT_ACTIVITYAPPTRANSFERTAXIFIXAPP = 3;

  private static final int LAYOUT_ANDROIDBOOKINGMAP = 4;

  private static final int LAYOUT_COMMONCOUNTRYCODEPICKER = 5;

  private static final int LAYOUT_MAIN = 6;

  private static final int LAYOUT_MAINACTIVETRIPS = 7;

  private static final int LAYOUT_MAINACTIVETRIPSLISTENTRY = 8;

  private static final int LAYOUT_MAINADDRESSSELECTOR = 9;

  private static final int LAYOUT_MAINADDRESSSELECTORLISTENTRY = 10;

  private static final int LAYOUT_MAINBUSY = 11;

  private static final int LAYOUT_MAINCENTRALSELECTOR = 12;

  private static final int LAYOUT_MAINCENTRALSELECTORLISTENTRY = 13;

  private static final int LAYOUT_MAINEXTENSIONCOMPONENTTOPBUTTON = 14;

  /**
   * Id 15 and id 16 below share the same name prefix; they stay separate because the tags they
   * accept differ as whole strings.
   */
  private static final int LAYOUT_MAINHEADER = 15;

  private static final int LAYOUT_MAINHEADERNOCENTRALS = 16;

  private static final int LAYOUT_MAININFOBAR = 17;

  private static final int LAYOUT_MAINORDERCATEGORYITEM = 18;

  private static final int LAYOUT_MAINORDERCATEGORYSELECTOR = 19;

  private static final int LAYOUT_MAINORDERCOMMONADDRESS = 20;

  private static final int LAYOUT_MAINORDERCOMMONADDRESSBOOKNOW = 21;

  private static final int LAYOUT_MAINORDERCOMMONADDRESSSELECTOR = 22;

  private static final int LAYOUT_MAINORDERCOMMONADDRESSSMALLUNUSED = 23;

  private static final int LAYOUT_MAINORDERCOMMONDATETIME = 24;

  private static final int LAYOUT_MAINORDERCOMMONDOUBLEDATETIME = 25;

  private static final int LAYOUT_MAINORDERCOMMONDOUBLEINFO = 26;

  private static final int LAYOUT_MAINORDERCOMMONEDITABLECAMPAIGNCODE = 27;

  private static final int LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOW = 28;

  private static final int LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOWMATERIAL = 29;

  private static final int LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOWMATERIALNOMARGIN = 30;

  private static final int LAYOUT_MAINORDERCOMMONFLIGHT = 31;

  private static final int LAYOUT_MAINORDERCOMMONINFO = 32;

  private static final int LAYOUT_MAINORDERCOMMONINFOWITHCENTRAL = 33;

  private static final int LAYOUT_MAINORDERCOMMONINFOWITHICON = 34;

  private static final int LAYOUT_MAINORDERCOMMONINFOWITHLABELICON = 35;

  private static final int LAYOUT_MAINORDERCOMMONORDERHEADERPROGRESS = 36;

  private static final int LAYOUT_MAINORDERCOMMONPAYMENTMETHOD = 37;

  private static final int LAYOUT_MAINORDERCOMMONPAYMENTMETHODEDITABLE = 38;

  private static final int LAYOUT_MAINORDERCOMMONPAYMENTREFERENCEEDITABLE = 39;

  private static final int LAYOUT_MAINORDERCOMMONPRICE = 40;

  private static final int LAYOUT_MAINORDERCOMMONPRICEDISCOUNT = 41;

  private static final int LAYOUT_MAINORDERCOMMONPRICEEXTRAS = 42;

  private static final int LAYOUT_MAINORDERCOMMONPRICETOTAL = 43;

  private static final int LAYOUT_MAINORDERLATER2CHOOSEDATE = 44;

  private static final int LAYOUT_MAINORDERLATER3CHOOSEPRODUCT = 45;

  private static final int LAYOUT_MAINORDERLATER4CHOOSEFLIGHT = 46;

  private static final int LAYOUT_MAINORDERLATER4CHOOSEFLIGHTLISTENTRY = 47;

  private static final int LAYOUT_MAINORDERLATER5APPROVERIDESHARING = 48;

  /**
   * Id 49 is the next to last id in the first block of 50: (49-1)/50 = 0.
   */
  private static final int LAYOUT_MAINORDERNOW1CARD = 49;

  /**
   * Id 50 is the last id handled by internalGetViewDataBinding0, since (50-1)/50 = 49/50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_MAINORDERNOW1INNERMAINCOMPONENT = 50;

  /**
   * Id 51 is the first id of the second block: (51-1)/50 = 50/50 = 1, so getDataBinder sends it to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MAINORDERNOW3CARDCHOOSEPRODUCTANDPAYMENT = 51;

  private static final int LAYOUT_MAINORDERNOW3INNERMAINCOMPONENT = 52;

  private static final int LAYOUT_MAINORDERPRICESPECIFICATION = 53;

  private static final int LAYOUT_MAINORDERPRODUCTCOMPONENT = 54;

  private static final int LAYOUT_MAINORDERPRODUCTCOMPONENTITEM = 55;

  private static final int LAYOUT_MAINORDERPRODUCTCOMPONENTLIST = 56;

  private static final int LAYOUT_MAINORDERPRODUCTNOTECOMPONENT = 57;

  private static final int LAYOUT_MAINORDERQUEUE1QUESTION = 58;

  private static final int LAYOUT_MAINORDERQUEUE2ENQUEUEDWAITING = 59;

  private static final int LAYOUT_MAINORDERSTART = 60;

  private static final int LAYOUT_MAINORDERSTARTINTERNETNOTAVAILABLE = 61;

  private static final int LAYOUT_MAINORDERSWIPECOMPONENT = 62;

  private static final int LAYOUT_MAINPAYMENTSELECTOR = 63;

  private static final int LAYOUT_MAINPAYMENTSELECTORLISTENTRY = 64;

  private static final int LAYOUT_MAINTRACKBOOKING1PREBOOKED = 65;

  private static final int LAYOUT_MAINTRACKBOOKING1WAITING = 66;

  private static final int LAYOUT_MAINTRACKBOOKING2CARASSIGNED = 67;

  private static final int LAYOUT_MAINTRACKBOOKING2CARASSIGNEDCARANIMATION = 68;

  private static final int LAYOUT_MAINTRACKBOOKING2CARASSIGNEDEXTENSION = 69;

  private static final int LAYOUT_MAINTRACKBOOKING2CARASSIGNEDMAIN = 70;

  private static final int LAYOUT_MAINTRACKBOOKINGDEBUGBUTTON = 71;

  private static final int LAYOUT_MAINTRACKBOOKINGHOMESAFEALERT = 72;

  private static final int LAYOUT_MAPONRECEIPT = 73;

  private static final int LAYOUT_MENUCIVICPLANNEDBOOKING = 74;

  private static final int LAYOUT_MENUCOMMONBOOKINGLIST = 75;

  private static final int LAYOUT_MENUCOMMONBOOKINGLISTENTRYPREBOOKING = 76;

  private static final int LAYOUT_MENUCOMMONBOOKINGLISTENTRYRECEIPT = 77;

  private static final int LAYOUT_MENUCOMMONFILTERBUTTONPANEL = 78;

  private static final int LAYOUT_MENUCOMMONFILTERBUTTONPANELITEM = 79;

  private static final int LAYOUT_MENUDISCOUNTITEM = 80;

  private static final int LAYOUT_MENUDISCOUNTS = 81;

  private static final int LAYOUT_MENUEDITTEXTLINE = 82;

  private static final int LAYOUT_MENUEDITTEXTLINENEWANDROIDEDITTEXT = 83;

  private static final int LAYOUT_MENUHEADER = 84;

  private static final int LAYOUT_MENUHEADERNOLABELAUTORESIZE = 85;

  private static final int LAYOUT_MENUHEADERRIGHTICONTEXTBUTTON = 86;

  private static final int LAYOUT_MENUPAYMENTCARD = 87;

  private static final int LAYOUT_MENUPAYMENTCARDLIST = 88;

  private static final int LAYOUT_MENUPAYMENTCARDLISTENTRY = 89;

  private static final int LAYOUT_MENUPREBOOKING = 90;

  private static final int LAYOUT_MENUPROFILE = 91;

  private static final int LAYOUT_MENUPROFILEHOMESAFECONTACTSLIST = 92;

  private static final int LAYOUT_MENUPROFILEHOMESAFECONTACTSLISTENTRY = 93;

  private static final int LAYOUT_MENUPROFILEREGISTRATION = 94;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSADDAGREEMENTCHOICE = 95;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD1ACCOUNTNUMBER = 96;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD1ACCOUNTNUMBERLISTITEM = 97;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD2USERNUMBER = 98;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPCONTENTLISTITEM = 99;

  /**
   * Id 100 closes the second block: (100-1)/50 = 99/50 = 1.
   */
  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPCONTENTTAXICARDITEM = 100;

  /**
   * Id 101 opens the third block: (101-1)/50 = 2, which routes it to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPLIST = 101;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSORGANIZATIONCONTENTLISTITEM = 102;

  private static final int LAYOUT_MENUPROFILETAXIFIXBUSINESSORGANIZATIONLIST = 103;

  private static final int LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERCONTENTLISTITEM = 104;

  private static final int LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERLIST = 105;

  private static final int LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERSHOW = 106;

  private static final int LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERSHOWSCHEDULELISTITEM = 107;

  private static final int LAYOUT_MENURECEIPT = 108;

  private static final int LAYOUT_MENUTOP = 109;

  private static final int LAYOUT_MIGRATETOPUBLICPROFILE = 110;

  private static final int LAYOUT_MODALASSOCIATEACCOUNTBYOTCMANUALLY = 111;

  private static final int LAYOUT_MODALASSOCIATETAXIFIXBUSINESSADDBUSINESSEMAIL = 112;

  private static final int LAYOUT_MODALEUROBONUSCENTRALSLISTITEM = 113;

  private static final int LAYOUT_MODALEUROBONUSEDIT = 114;

  private static final int LAYOUT_MODALEUROBONUSSHOWINFO = 115;

  private static final int LAYOUT_MODALNEWFEATURESPLASH = 116;

  private static final int LAYOUT_MODALNEWFEATURESPLASHHOMESAFE = 117;

  private static final int LAYOUT_MODALOBOSEDIT = 118;

  private static final int LAYOUT_MODALOBOSSHOWINFO = 119;

  private static final int LAYOUT_MODALONETIMECODEINPUT = 120;

  private static final int LAYOUT_MODALORDERBUSINESSACCOUNTCHOICE = 121;

  private static final int LAYOUT_MODALORDERBUSINESSACCOUNTCHOICELISTITEM = 122;

  private static final int LAYOUT_MODALTAXICARDCENTRALS = 123;

  private static final int LAYOUT_MODALTAXICARDCENTRALSLISTITEM = 124;

  private static final int LAYOUT_MODALTAXIFIXBUSINESSTAXICARDINPUT = 125;

  private static final int LAYOUT_MODALUPDATEPHONE = 126;

  private static final int LAYOUT_MODALWINDOWACCOUNTSUCCESS = 127;

  private static final int LAYOUT_MODALWINDOWCARDWRAPPER = 128;

  private static final int LAYOUT_MODALWINDOWGENERICSUCCESS = 129;

  private static final int LAYOUT_MODALWINDOWQUESTIONWITHICON = 130;

  private static final int LAYOUT_MODALWINDOWRIDESHARINGINFOMESSAGE = 131;

  private static final int LAYOUT_MODALWINDOWTAXIFIXBUSINESSSUCCESS = 132;

  private static final int LAYOUT_MODALWINDOWTAXIFIXCIVICSUCCESS = 133;

  /**
   * The largest local id, and also the entry count of both lookup tables. It gives (134-1)/50 = 2,
   * so the third block is the last one getDataBinder has a case for. Any id above 150 would yield
   * block 3, for which getDataBinder has no case, so it would return null.
   */
  private static final int LAYOUT_ROOTLOADING = 134;

  /**
   * Keys are R.layout resource ids and values are local ids. The capacity 134 equals the number of
   * puts in the static block, so the backing arrays do not have to grow during initialization.
   * SparseIntArray keeps its keys sorted, and get does a binary search over them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(134);

  static {
    // Each put pairs one R.layout constant with its local id. The order of the puts does not
    // matter, because SparseIntArray inserts by sorted key. A layout left out of this block makes
    // getDataBinder return null for it, even when a switch case for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.activity_androidbooking, LAYOUT_ACTIVITYANDROIDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.activity_apptransfer_progressview, LAYOUT_ACTIVITYAPPTRANSFERPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.activity_apptransfer_taxifix_app, LAYOUT_ACTIVITYAPPTRANSFERTAXIFIXAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.android_booking_map, LAYOUT_ANDROIDBOOKINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.common_country_code_picker, LAYOUT_COMMONCOUNTRYCODEPICKER);
    // The layout named main gets local id 6. Its key is the resource id, not the name, so
    // resources with similar names cannot collide here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main, LAYOUT_MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_active_trips, LAYOUT_MAINACTIVETRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_active_trips_list_entry, LAYOUT_MAINACTIVETRIPSLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_address_selector, LAYOUT_MAINADDRESSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_address_selector_list_entry, LAYOUT_MAINADDRESSSELECTORLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_busy, LAYOUT_MAINBUSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_central_selector, LAYOUT_MAINCENTRALSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_central_selector_list_entry, LAYOUT_MAINCENTRALSELECTORLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_extension_component_top_button, LAYOUT_MAINEXTENSIONCOMPONENTTOPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_header, LAYOUT_MAINHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_header_no_centrals, LAYOUT_MAINHEADERNOCENTRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_info_bar, LAYOUT_MAININFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_category_item, LAYOUT_MAINORDERCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_category_selector, LAYOUT_MAINORDERCATEGORYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_address, LAYOUT_MAINORDERCOMMONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_address_book_now, LAYOUT_MAINORDERCOMMONADDRESSBOOKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_address_selector, LAYOUT_MAINORDERCOMMONADDRESSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_address_small_unused, LAYOUT_MAINORDERCOMMONADDRESSSMALLUNUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_date_time, LAYOUT_MAINORDERCOMMONDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_double_date_time, LAYOUT_MAINORDERCOMMONDOUBLEDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_double_info, LAYOUT_MAINORDERCOMMONDOUBLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_editable_campaign_code, LAYOUT_MAINORDERCOMMONEDITABLECAMPAIGNCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow, LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow_material, LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOWMATERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow_material_no_margin, LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOWMATERIALNOMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_flight, LAYOUT_MAINORDERCOMMONFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_info, LAYOUT_MAINORDERCOMMONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_central, LAYOUT_MAINORDERCOMMONINFOWITHCENTRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_icon, LAYOUT_MAINORDERCOMMONINFOWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_label_icon, LAYOUT_MAINORDERCOMMONINFOWITHLABELICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_order_header_progress, LAYOUT_MAINORDERCOMMONORDERHEADERPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method, LAYOUT_MAINORDERCOMMONPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method_editable, LAYOUT_MAINORDERCOMMONPAYMENTMETHODEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_payment_reference_editable, LAYOUT_MAINORDERCOMMONPAYMENTREFERENCEEDITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_price, LAYOUT_MAINORDERCOMMONPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_price_discount, LAYOUT_MAINORDERCOMMONPRICEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_price_extras, LAYOUT_MAINORDERCOMMONPRICEEXTRAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_common_price_total, LAYOUT_MAINORDERCOMMONPRICETOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_later_2_choose_date, LAYOUT_MAINORDERLATER2CHOOSEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_later_3_choose_product, LAYOUT_MAINORDERLATER3CHOOSEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_later_4_choose_flight, LAYOUT_MAINORDERLATER4CHOOSEFLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_later_4_choose_flight_list_entry, LAYOUT_MAINORDERLATER4CHOOSEFLIGHTLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_later_5_approve_ride_sharing, LAYOUT_MAINORDERLATER5APPROVERIDESHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_now_1_card, LAYOUT_MAINORDERNOW1CARD);
    // Last put that feeds the first helper: local id 50. From the next line on, values go to the
    // second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_now_1_inner_main_component, LAYOUT_MAINORDERNOW1INNERMAINCOMPONENT);
    // First put whose value, 51, falls in the second block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_now_3_card_choose_product_and_payment, LAYOUT_MAINORDERNOW3CARDCHOOSEPRODUCTANDPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_now_3_inner_main_component, LAYOUT_MAINORDERNOW3INNERMAINCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_price_specification, LAYOUT_MAINORDERPRICESPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_product_component, LAYOUT_MAINORDERPRODUCTCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_product_component_item, LAYOUT_MAINORDERPRODUCTCOMPONENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_product_component_list, LAYOUT_MAINORDERPRODUCTCOMPONENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_product_note_component, LAYOUT_MAINORDERPRODUCTNOTECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_queue_1_question, LAYOUT_MAINORDERQUEUE1QUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_queue_2_enqueued_waiting, LAYOUT_MAINORDERQUEUE2ENQUEUEDWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_start, LAYOUT_MAINORDERSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_start_internet_not_available, LAYOUT_MAINORDERSTARTINTERNETNOTAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_order_swipe_component, LAYOUT_MAINORDERSWIPECOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_payment_selector, LAYOUT_MAINPAYMENTSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_payment_selector_list_entry, LAYOUT_MAINPAYMENTSELECTORLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_1_prebooked, LAYOUT_MAINTRACKBOOKING1PREBOOKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_1_waiting, LAYOUT_MAINTRACKBOOKING1WAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned, LAYOUT_MAINTRACKBOOKING2CARASSIGNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_car_animation, LAYOUT_MAINTRACKBOOKING2CARASSIGNEDCARANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_extension, LAYOUT_MAINTRACKBOOKING2CARASSIGNEDEXTENSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_main, LAYOUT_MAINTRACKBOOKING2CARASSIGNEDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_debug_button, LAYOUT_MAINTRACKBOOKINGDEBUGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert, LAYOUT_MAINTRACKBOOKINGHOMESAFEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.map_on_receipt, LAYOUT_MAPONRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_civic_planned_booking, LAYOUT_MENUCIVICPLANNEDBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_common_booking_list, LAYOUT_MENUCOMMONBOOKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_common_booking_list_entry_prebooking, LAYOUT_MENUCOMMONBOOKINGLISTENTRYPREBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_common_booking_list_entry_receipt, LAYOUT_MENUCOMMONBOOKINGLISTENTRYRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_common_filter_button_panel, LAYOUT_MENUCOMMONFILTERBUTTONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_common_filter_button_panel_item, LAYOUT_MENUCOMMONFILTERBUTTONPANELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_discount_item, LAYOUT_MENUDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_discounts, LAYOUT_MENUDISCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_edit_text_line, LAYOUT_MENUEDITTEXTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_edit_text_line_new_android_edit_text, LAYOUT_MENUEDITTEXTLINENEWANDROIDEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_header, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_header_no_label_auto_resize, LAYOUT_MENUHEADERNOLABELAUTORESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_header_right_icon_text_button, LAYOUT_MENUHEADERRIGHTICONTEXTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_payment_card, LAYOUT_MENUPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_payment_card_list, LAYOUT_MENUPAYMENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_payment_card_list_entry, LAYOUT_MENUPAYMENTCARDLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_pre_booking, LAYOUT_MENUPREBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile, LAYOUT_MENUPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list, LAYOUT_MENUPROFILEHOMESAFECONTACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list_entry, LAYOUT_MENUPROFILEHOMESAFECONTACTSLISTENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_registration, LAYOUT_MENUPROFILEREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_agreement_choice, LAYOUT_MENUPROFILETAXIFIXBUSINESSADDAGREEMENTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number, LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD1ACCOUNTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number_list_item, LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD1ACCOUNTNUMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_taxi_card2_user_number, LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD2USERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_content_list_item, LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPCONTENTLISTITEM);
    // Value 100, the last put routed to internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_content_taxi_card_item, LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPCONTENTTAXICARDITEM);
    // Value 101, the first put routed to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_list, LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_organization_content_list_item, LAYOUT_MENUPROFILETAXIFIXBUSINESSORGANIZATIONCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_organization_list, LAYOUT_MENUPROFILETAXIFIXBUSINESSORGANIZATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_content_list_item, LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERCONTENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_list, LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show, LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show_schedule_list_item, LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERSHOWSCHEDULELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_receipt, LAYOUT_MENURECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.menu_top, LAYOUT_MENUTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.migrate_to_public_profile, LAYOUT_MIGRATETOPUBLICPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_associate_account_by_otc_manually, LAYOUT_MODALASSOCIATEACCOUNTBYOTCMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_associate_taxifix_business_add_business_email, LAYOUT_MODALASSOCIATETAXIFIXBUSINESSADDBUSINESSEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_euro_bonus_centrals_list_item, LAYOUT_MODALEUROBONUSCENTRALSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_euro_bonus_edit, LAYOUT_MODALEUROBONUSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_euro_bonus_show_info, LAYOUT_MODALEUROBONUSSHOWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash, LAYOUT_MODALNEWFEATURESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash_home_safe, LAYOUT_MODALNEWFEATURESPLASHHOMESAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_obos_edit, LAYOUT_MODALOBOSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_obos_show_info, LAYOUT_MODALOBOSSHOWINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_one_time_code_input, LAYOUT_MODALONETIMECODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_order_business_account_choice, LAYOUT_MODALORDERBUSINESSACCOUNTCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_order_business_account_choice_list_item, LAYOUT_MODALORDERBUSINESSACCOUNTCHOICELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_taxi_card_centrals, LAYOUT_MODALTAXICARDCENTRALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_taxi_card_centrals_list_item, LAYOUT_MODALTAXICARDCENTRALSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_taxifix_business_taxi_card_input, LAYOUT_MODALTAXIFIXBUSINESSTAXICARDINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_update_phone, LAYOUT_MODALUPDATEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_account_success, LAYOUT_MODALWINDOWACCOUNTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_card_wrapper, LAYOUT_MODALWINDOWCARDWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_generic_success, LAYOUT_MODALWINDOWGENERICSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_question_with_icon, LAYOUT_MODALWINDOWQUESTIONWITHICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_ridesharing_info_message, LAYOUT_MODALWINDOWRIDESHARINGINFOMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_taxifix_business_success, LAYOUT_MODALWINDOWTAXIFIXBUSINESSSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.modal_window_taxifix_civic_success, LAYOUT_MODALWINDOWTAXIFIXCIVICSUCCESS);
    // The 134th and last put, matching LAYOUT_ROOTLOADING and the table's initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dk.pelvezo.androidbooking.R.layout.root_loading, LAYOUT_ROOTLOADING);
  }

  /**
   * Handles local ids 1 through 50, the ids for which (id-1)/50 is 0. Each case compares the root
   * view's tag with the single expected string for that layout, then either builds the matching
   * binding or throws IllegalArgumentException naming the layout and the tag received. Null comes
   * back only when the id matches none of the cases listed here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local id 1, so (1-1)/50 = 0 sends it here. equals is called on the literal, so a tag of
      // any type can be tested: a non-String tag compares unequal and reaches the exception, whose
      // message appends the tag received.
      case  LAYOUT_ACTIVITYANDROIDBOOKING: {
        if ("layout/activity_androidbooking_0".equals(tag)) {
          return new ActivityAndroidbookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_androidbooking is invalid. Received: " + tag);
      }
      // Id 2, block 0. Only the exact tag string passes, so a view tagged for another layout is
      // rejected here instead of being bound with the wrong binding class.
      case  LAYOUT_ACTIVITYAPPTRANSFERPROGRESSVIEW: {
        if ("layout/activity_apptransfer_progressview_0".equals(tag)) {
          return new ActivityApptransferProgressviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apptransfer_progressview is invalid. Received: " + tag);
      }
      // Id 3, block 0. The binding is built only after the tag matches, and a mismatch ends the
      // call with IllegalArgumentException, never with null.
      case  LAYOUT_ACTIVITYAPPTRANSFERTAXIFIXAPP: {
        if ("layout/activity_apptransfer_taxifix_app_0".equals(tag)) {
          return new ActivityApptransferTaxifixAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apptransfer_taxifix_app is invalid. Received: " + tag);
      }
      // Id 4: (4-1)/50 = 0. The error text names the layout by its resource name, which ties the
      // bad tag in a crash log to this case.
      case  LAYOUT_ANDROIDBOOKINGMAP: {
        if ("layout/android_booking_map_0".equals(tag)) {
          return new AndroidBookingMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for android_booking_map is invalid. Received: " + tag);
      }
      // Id 5, block 0. The tag check keeps the binding constructor from receiving a view tree that
      // carries some other layout's tag.
      case  LAYOUT_COMMONCOUNTRYCODEPICKER: {
        if ("layout/common_country_code_picker_0".equals(tag)) {
          return new CommonCountryCodePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_country_code_picker is invalid. Received: " + tag);
      }
      // Id 6. Its tag 'layout/main_0' is matched as a whole string, so the tags of longer names
      // that start with main, such as id 7, never pass here.
      case  LAYOUT_MAIN: {
        if ("layout/main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
      }
      // Id 7, block 0. Its list-entry sibling, id 8, has a different tag, so a list-entry view
      // that reaches this case throws instead of getting this binding.
      case  LAYOUT_MAINACTIVETRIPS: {
        if ("layout/main_active_trips_0".equals(tag)) {
          return new MainActiveTripsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_active_trips is invalid. Received: " + tag);
      }
      // Id 8: (8-1)/50 = 0. A new binding object is returned on every call; nothing in this class
      // caches bindings.
      case  LAYOUT_MAINACTIVETRIPSLISTENTRY: {
        if ("layout/main_active_trips_list_entry_0".equals(tag)) {
          return new MainActiveTripsListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_active_trips_list_entry is invalid. Received: " + tag);
      }
      // Id 9, block 0. A matching tag builds the binding; any other tag throws, and the message
      // includes the received tag.
      case  LAYOUT_MAINADDRESSSELECTOR: {
        if ("layout/main_address_selector_0".equals(tag)) {
          return new MainAddressSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_address_selector is invalid. Received: " + tag);
      }
      // Id 10, block 0. It is named after id 9 but is checked against its own tag literal,
      // independently of that case.
      case  LAYOUT_MAINADDRESSSELECTORLISTENTRY: {
        if ("layout/main_address_selector_list_entry_0".equals(tag)) {
          return new MainAddressSelectorListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_address_selector_list_entry is invalid. Received: " + tag);
      }
      // Id 11: (11-1)/50 = 0. The view given to the constructor is the same root whose tag
      // getDataBinder read.
      case  LAYOUT_MAINBUSY: {
        if ("layout/main_busy_0".equals(tag)) {
          return new MainBusyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_busy is invalid. Received: " + tag);
      }
      // Id 12, block 0. Every case leaves the switch by return or by throw, so no case falls
      // through into the next.
      case  LAYOUT_MAINCENTRALSELECTOR: {
        if ("layout/main_central_selector_0".equals(tag)) {
          return new MainCentralSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_central_selector is invalid. Received: " + tag);
      }
      // Id 13, block 0: the list-entry counterpart of id 12, with its own expected tag.
      case  LAYOUT_MAINCENTRALSELECTORLISTENTRY: {
        if ("layout/main_central_selector_list_entry_0".equals(tag)) {
          return new MainCentralSelectorListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_central_selector_list_entry is invalid. Received: " + tag);
      }
      // Id 14: (14-1)/50 = 0. A mismatched tag is reported as an error, never ignored.
      case  LAYOUT_MAINEXTENSIONCOMPONENTTOPBUTTON: {
        if ("layout/main_extension_component_top_button_0".equals(tag)) {
          return new MainExtensionComponentTopButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_extension_component_top_button is invalid. Received: " + tag);
      }
      // Id 15, block 0. Id 16 shares this name as a prefix but not the full tag, so the two cases
      // cannot be confused.
      case  LAYOUT_MAINHEADER: {
        if ("layout/main_header_0".equals(tag)) {
          return new MainHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_header is invalid. Received: " + tag);
      }
      // Id 16, block 0. The tag must match exactly; the tag of id 15 fails here.
      case  LAYOUT_MAINHEADERNOCENTRALS: {
        if ("layout/main_header_no_centrals_0".equals(tag)) {
          return new MainHeaderNoCentralsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_header_no_centrals is invalid. Received: " + tag);
      }
      // Id 17: (17-1)/50 = 0. The component argument reaches the constructor exactly as
      // getDataBinder received it.
      case  LAYOUT_MAININFOBAR: {
        if ("layout/main_info_bar_0".equals(tag)) {
          return new MainInfoBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_info_bar is invalid. Received: " + tag);
      }
      // Id 18, block 0. Its selector layout is id 19, and each of the two is bound only from a
      // view carrying its own tag.
      case  LAYOUT_MAINORDERCATEGORYITEM: {
        if ("layout/main_order_category_item_0".equals(tag)) {
          return new MainOrderCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_category_item is invalid. Received: " + tag);
      }
      // Id 19: (19-1)/50 = 0. A tag mismatch throws IllegalArgumentException naming this layout.
      case  LAYOUT_MAINORDERCATEGORYSELECTOR: {
        if ("layout/main_order_category_selector_0".equals(tag)) {
          return new MainOrderCategorySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_category_selector is invalid. Received: " + tag);
      }
      // Id 20 opens the run of ids 20 to 23, which share one name prefix; each case in the run
      // demands its full tag.
      case  LAYOUT_MAINORDERCOMMONADDRESS: {
        if ("layout/main_order_common_address_0".equals(tag)) {
          return new MainOrderCommonAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_address is invalid. Received: " + tag);
      }
      // Id 21, block 0. A view tagged for id 20 fails here, because the check compares whole
      // strings rather than prefixes.
      case  LAYOUT_MAINORDERCOMMONADDRESSBOOKNOW: {
        if ("layout/main_order_common_address_book_now_0".equals(tag)) {
          return new MainOrderCommonAddressBookNowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_address_book_now is invalid. Received: " + tag);
      }
      // Id 22: (22-1)/50 = 0. The binding is built only on an exact tag match.
      case  LAYOUT_MAINORDERCOMMONADDRESSSELECTOR: {
        if ("layout/main_order_common_address_selector_0".equals(tag)) {
          return new MainOrderCommonAddressSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_address_selector is invalid. Received: " + tag);
      }
      // Id 23 ends the run that began at id 20 and is routed by (23-1)/50 = 0. Its tag is tested
      // like any other.
      case  LAYOUT_MAINORDERCOMMONADDRESSSMALLUNUSED: {
        if ("layout/main_order_common_address_small_unused_0".equals(tag)) {
          return new MainOrderCommonAddressSmallUnusedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_address_small_unused is invalid. Received: " + tag);
      }
      // Id 24, block 0. The double variant at id 25 has its own case and its own tag.
      case  LAYOUT_MAINORDERCOMMONDATETIME: {
        if ("layout/main_order_common_date_time_0".equals(tag)) {
          return new MainOrderCommonDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_date_time is invalid. Received: " + tag);
      }
      // Id 25: (25-1)/50 = 0. A view carrying the tag of id 24 is rejected here.
      case  LAYOUT_MAINORDERCOMMONDOUBLEDATETIME: {
        if ("layout/main_order_common_double_date_time_0".equals(tag)) {
          return new MainOrderCommonDoubleDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_double_date_time is invalid. Received: " + tag);
      }
      // Id 26, block 0. The exception message includes the received tag through string
      // concatenation, so even an odd tag object shows up as its toString.
      case  LAYOUT_MAINORDERCOMMONDOUBLEINFO: {
        if ("layout/main_order_common_double_info_0".equals(tag)) {
          return new MainOrderCommonDoubleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_double_info is invalid. Received: " + tag);
      }
      // Id 27: (27-1)/50 = 0. Returns a fresh binding, or throws when the tag does not match.
      case  LAYOUT_MAINORDERCOMMONEDITABLECAMPAIGNCODE: {
        if ("layout/main_order_common_editable_campaign_code_0".equals(tag)) {
          return new MainOrderCommonEditableCampaignCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_editable_campaign_code is invalid. Received: " + tag);
      }
      // Id 28 starts a run of three names, ids 28 to 30, where each is a prefix of the next. Only
      // the shortest full tag is accepted here.
      case  LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOW: {
        if ("layout/main_order_common_editable_text_field_with_overflow_0".equals(tag)) {
          return new MainOrderCommonEditableTextFieldWithOverflowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_editable_text_field_with_overflow is invalid. Received: " + tag);
      }
      // Id 29, block 0. The tag of id 28 or id 30 fails this whole-string test.
      case  LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOWMATERIAL: {
        if ("layout/main_order_common_editable_text_field_with_overflow_material_0".equals(tag)) {
          return new MainOrderCommonEditableTextFieldWithOverflowMaterialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_editable_text_field_with_overflow_material is invalid. Received: " + tag);
      }
      // Id 30: (30-1)/50 = 0. The longest tag of the run from 28 to 30, matched in full.
      case  LAYOUT_MAINORDERCOMMONEDITABLETEXTFIELDWITHOVERFLOWMATERIALNOMARGIN: {
        if ("layout/main_order_common_editable_text_field_with_overflow_material_no_margin_0".equals(tag)) {
          return new MainOrderCommonEditableTextFieldWithOverflowMaterialNoMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_editable_text_field_with_overflow_material_no_margin is invalid. Received: " + tag);
      }
      // Id 31, block 0. A matching tag yields the binding; anything else throws.
      case  LAYOUT_MAINORDERCOMMONFLIGHT: {
        if ("layout/main_order_common_flight_0".equals(tag)) {
          return new MainOrderCommonFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_flight is invalid. Received: " + tag);
      }
      // Id 32: (32-1)/50 = 0. Ids 33 to 35 extend this name, but their tags differ, so they never
      // land here by mistake.
      case  LAYOUT_MAINORDERCOMMONINFO: {
        if ("layout/main_order_common_info_0".equals(tag)) {
          return new MainOrderCommonInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_info is invalid. Received: " + tag);
      }
      // Id 33, block 0. It is checked only against its own tag literal.
      case  LAYOUT_MAINORDERCOMMONINFOWITHCENTRAL: {
        if ("layout/main_order_common_info_with_central_0".equals(tag)) {
          return new MainOrderCommonInfoWithCentralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_info_with_central is invalid. Received: " + tag);
      }
      // Id 34: (34-1)/50 = 0. A mismatched tag is fatal, not skipped.
      case  LAYOUT_MAINORDERCOMMONINFOWITHICON: {
        if ("layout/main_order_common_info_with_icon_0".equals(tag)) {
          return new MainOrderCommonInfoWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_info_with_icon is invalid. Received: " + tag);
      }
      // Id 35, block 0. Last of the run from 32 to 35 that shares one prefix.
      case  LAYOUT_MAINORDERCOMMONINFOWITHLABELICON: {
        if ("layout/main_order_common_info_with_label_icon_0".equals(tag)) {
          return new MainOrderCommonInfoWithLabelIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_info_with_label_icon is invalid. Received: " + tag);
      }
      // Id 36: (36-1)/50 = 0. The binding is built over the tagged root view only.
      case  LAYOUT_MAINORDERCOMMONORDERHEADERPROGRESS: {
        if ("layout/main_order_common_order_header_progress_0".equals(tag)) {
          return new MainOrderCommonOrderHeaderProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_order_header_progress is invalid. Received: " + tag);
      }
      // Id 37, block 0. Its editable variant is id 38, which has a separate case.
      case  LAYOUT_MAINORDERCOMMONPAYMENTMETHOD: {
        if ("layout/main_order_common_payment_method_0".equals(tag)) {
          return new MainOrderCommonPaymentMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_payment_method is invalid. Received: " + tag);
      }
      // Id 38: (38-1)/50 = 0. The tag of id 37 is rejected here.
      case  LAYOUT_MAINORDERCOMMONPAYMENTMETHODEDITABLE: {
        if ("layout/main_order_common_payment_method_editable_0".equals(tag)) {
          return new MainOrderCommonPaymentMethodEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_payment_method_editable is invalid. Received: " + tag);
      }
      // Id 39, block 0. An exact tag match is required before construction.
      case  LAYOUT_MAINORDERCOMMONPAYMENTREFERENCEEDITABLE: {
        if ("layout/main_order_common_payment_reference_editable_0".equals(tag)) {
          return new MainOrderCommonPaymentReferenceEditableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_payment_reference_editable is invalid. Received: " + tag);
      }
      // Id 40 opens the run of ids 40 to 43, which share a prefix: (40-1)/50 = 0.
      case  LAYOUT_MAINORDERCOMMONPRICE: {
        if ("layout/main_order_common_price_0".equals(tag)) {
          return new MainOrderCommonPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_price is invalid. Received: " + tag);
      }
      // Id 41, block 0. The tag of the plain id 40 does not satisfy this case.
      case  LAYOUT_MAINORDERCOMMONPRICEDISCOUNT: {
        if ("layout/main_order_common_price_discount_0".equals(tag)) {
          return new MainOrderCommonPriceDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_price_discount is invalid. Received: " + tag);
      }
      // Id 42: (42-1)/50 = 0. A mismatch throws with this layout's name in the message.
      case  LAYOUT_MAINORDERCOMMONPRICEEXTRAS: {
        if ("layout/main_order_common_price_extras_0".equals(tag)) {
          return new MainOrderCommonPriceExtrasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_price_extras is invalid. Received: " + tag);
      }
      // Id 43, block 0. Last of the run from 40 to 43.
      case  LAYOUT_MAINORDERCOMMONPRICETOTAL: {
        if ("layout/main_order_common_price_total_0".equals(tag)) {
          return new MainOrderCommonPriceTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_common_price_total is invalid. Received: " + tag);
      }
      // Id 44: (44-1)/50 = 0. The digit in the name is part of the tag string, so it must match
      // too.
      case  LAYOUT_MAINORDERLATER2CHOOSEDATE: {
        if ("layout/main_order_later_2_choose_date_0".equals(tag)) {
          return new MainOrderLater2ChooseDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_later_2_choose_date is invalid. Received: " + tag);
      }
      // Id 45, block 0. It is checked only against its own tag literal.
      case  LAYOUT_MAINORDERLATER3CHOOSEPRODUCT: {
        if ("layout/main_order_later_3_choose_product_0".equals(tag)) {
          return new MainOrderLater3ChooseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_later_3_choose_product is invalid. Received: " + tag);
      }
      // Id 46: (46-1)/50 = 0. Its list-entry layout is id 47, which has its own tag.
      case  LAYOUT_MAINORDERLATER4CHOOSEFLIGHT: {
        if ("layout/main_order_later_4_choose_flight_0".equals(tag)) {
          return new MainOrderLater4ChooseFlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_later_4_choose_flight is invalid. Received: " + tag);
      }
      // Id 47, block 0. A view tagged for id 46 throws here.
      case  LAYOUT_MAINORDERLATER4CHOOSEFLIGHTLISTENTRY: {
        if ("layout/main_order_later_4_choose_flight_list_entry_0".equals(tag)) {
          return new MainOrderLater4ChooseFlightListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_later_4_choose_flight_list_entry is invalid. Received: " + tag);
      }
      // Id 48: (48-1)/50 = 0. The binding is constructed only on an exact tag match.
      case  LAYOUT_MAINORDERLATER5APPROVERIDESHARING: {
        if ("layout/main_order_later_5_approve_ride_sharing_0".equals(tag)) {
          return new MainOrderLater5ApproveRideSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_later_5_approve_ride_sharing is invalid. Received: " + tag);
      }
      // Id 49, block 0. The next to last case of this helper.
      case  LAYOUT_MAINORDERNOW1CARD: {
        if ("layout/main_order_now_1_card_0".equals(tag)) {
          return new MainOrderNow1CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_now_1_card is invalid. Received: " + tag);
      }
      // Id 50, the last case here, since (50-1)/50 = 0; id 51 already belongs to the next helper.
      case  LAYOUT_MAINORDERNOW1INNERMAINCOMPONENT: {
        if ("layout/main_order_now_1_inner_main_component_0".equals(tag)) {
          return new MainOrderNow1InnerMainComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_now_1_inner_main_component is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId matches none of the cases above. getDataBinder then
    // passes this null on to its caller.
    return null;
  }

  /**
   * Handles local ids 51 through 100, the ids for which (id-1)/50 is 1. It follows the same
   * pattern as the first helper: an exact tag match builds the binding, any other tag throws
   * IllegalArgumentException, and an id with no case here returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 51: (51-1)/50 = 1 sends it here. It is the first case of this helper.
      case  LAYOUT_MAINORDERNOW3CARDCHOOSEPRODUCTANDPAYMENT: {
        if ("layout/main_order_now_3_card_choose_product_and_payment_0".equals(tag)) {
          return new MainOrderNow3CardChooseProductAndPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_now_3_card_choose_product_and_payment is invalid. Received: " + tag);
      }
      // Id 52, block 1. It shares a numbered prefix with id 51, but its whole tag differs.
      case  LAYOUT_MAINORDERNOW3INNERMAINCOMPONENT: {
        if ("layout/main_order_now_3_inner_main_component_0".equals(tag)) {
          return new MainOrderNow3InnerMainComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_now_3_inner_main_component is invalid. Received: " + tag);
      }
      // Id 53: (53-1)/50 = 1. A matching tag builds the binding; anything else throws.
      case  LAYOUT_MAINORDERPRICESPECIFICATION: {
        if ("layout/main_order_price_specification_0".equals(tag)) {
          return new MainOrderPriceSpecificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_price_specification is invalid. Received: " + tag);
      }
      // Id 54 opens the run of ids 54 to 56, where each longer name extends this one. Only the
      // exact tag of id 54 passes.
      case  LAYOUT_MAINORDERPRODUCTCOMPONENT: {
        if ("layout/main_order_product_component_0".equals(tag)) {
          return new MainOrderProductComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_product_component is invalid. Received: " + tag);
      }
      // Id 55, block 1. The tag of id 54 fails this full-string comparison.
      case  LAYOUT_MAINORDERPRODUCTCOMPONENTITEM: {
        if ("layout/main_order_product_component_item_0".equals(tag)) {
          return new MainOrderProductComponentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_product_component_item is invalid. Received: " + tag);
      }
      // Id 56: (56-1)/50 = 1. The last of the run from 54 to 56.
      case  LAYOUT_MAINORDERPRODUCTCOMPONENTLIST: {
        if ("layout/main_order_product_component_list_0".equals(tag)) {
          return new MainOrderProductComponentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_product_component_list is invalid. Received: " + tag);
      }
      // Id 57, block 1. Every call returns a new binding object or throws.
      case  LAYOUT_MAINORDERPRODUCTNOTECOMPONENT: {
        if ("layout/main_order_product_note_component_0".equals(tag)) {
          return new MainOrderProductNoteComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_product_note_component is invalid. Received: " + tag);
      }
      // Id 58: (58-1)/50 = 1. The numbered step in the name is part of the expected tag.
      case  LAYOUT_MAINORDERQUEUE1QUESTION: {
        if ("layout/main_order_queue_1_question_0".equals(tag)) {
          return new MainOrderQueue1QuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_queue_1_question is invalid. Received: " + tag);
      }
      // Id 59, block 1. It is checked only against its own tag literal.
      case  LAYOUT_MAINORDERQUEUE2ENQUEUEDWAITING: {
        if ("layout/main_order_queue_2_enqueued_waiting_0".equals(tag)) {
          return new MainOrderQueue2EnqueuedWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_queue_2_enqueued_waiting is invalid. Received: " + tag);
      }
      // Id 60: (60-1)/50 = 1. The tag of id 61 begins with this one's name but does not equal this
      // tag.
      case  LAYOUT_MAINORDERSTART: {
        if ("layout/main_order_start_0".equals(tag)) {
          return new MainOrderStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_start is invalid. Received: " + tag);
      }
      // Id 61, block 1. A view tagged for id 60 is rejected here.
      case  LAYOUT_MAINORDERSTARTINTERNETNOTAVAILABLE: {
        if ("layout/main_order_start_internet_not_available_0".equals(tag)) {
          return new MainOrderStartInternetNotAvailableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_start_internet_not_available is invalid. Received: " + tag);
      }
      // Id 62: (62-1)/50 = 1. The binding is built only after an exact tag match.
      case  LAYOUT_MAINORDERSWIPECOMPONENT: {
        if ("layout/main_order_swipe_component_0".equals(tag)) {
          return new MainOrderSwipeComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_order_swipe_component is invalid. Received: " + tag);
      }
      // Id 63, block 1. Its list-entry layout, id 64, is checked separately.
      case  LAYOUT_MAINPAYMENTSELECTOR: {
        if ("layout/main_payment_selector_0".equals(tag)) {
          return new MainPaymentSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_payment_selector is invalid. Received: " + tag);
      }
      // Id 64: (64-1)/50 = 1. A tag mismatch throws, and the message names this layout.
      case  LAYOUT_MAINPAYMENTSELECTORLISTENTRY: {
        if ("layout/main_payment_selector_list_entry_0".equals(tag)) {
          return new MainPaymentSelectorListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_payment_selector_list_entry is invalid. Received: " + tag);
      }
      // Id 65, block 1. The first of the run from 65 to 72, which shares a common prefix.
      case  LAYOUT_MAINTRACKBOOKING1PREBOOKED: {
        if ("layout/main_track_booking_1_prebooked_0".equals(tag)) {
          return new MainTrackBooking1PrebookedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_1_prebooked is invalid. Received: " + tag);
      }
      // Id 66: (66-1)/50 = 1. It differs from id 65 only in the final word, and that is still
      // enough to fail the match.
      case  LAYOUT_MAINTRACKBOOKING1WAITING: {
        if ("layout/main_track_booking_1_waiting_0".equals(tag)) {
          return new MainTrackBooking1WaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_1_waiting is invalid. Received: " + tag);
      }
      // Id 67, block 1. Ids 68 to 70 extend this name, so each has its own case and tag.
      case  LAYOUT_MAINTRACKBOOKING2CARASSIGNED: {
        if ("layout/main_track_booking_2_car_assigned_0".equals(tag)) {
          return new MainTrackBooking2CarAssignedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_2_car_assigned is invalid. Received: " + tag);
      }
      // Id 68: (68-1)/50 = 1. The tag of id 67 does not pass here.
      case  LAYOUT_MAINTRACKBOOKING2CARASSIGNEDCARANIMATION: {
        if ("layout/main_track_booking_2_car_assigned_car_animation_0".equals(tag)) {
          return new MainTrackBooking2CarAssignedCarAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_2_car_assigned_car_animation is invalid. Received: " + tag);
      }
      // Id 69, block 1. An exact whole-string match is required.
      case  LAYOUT_MAINTRACKBOOKING2CARASSIGNEDEXTENSION: {
        if ("layout/main_track_booking_2_car_assigned_extension_0".equals(tag)) {
          return new MainTrackBooking2CarAssignedExtensionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_2_car_assigned_extension is invalid. Received: " + tag);
      }
      // Id 70: (70-1)/50 = 1. The last of the run from 67 to 70.
      case  LAYOUT_MAINTRACKBOOKING2CARASSIGNEDMAIN: {
        if ("layout/main_track_booking_2_car_assigned_main_0".equals(tag)) {
          return new MainTrackBooking2CarAssignedMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_2_car_assigned_main is invalid. Received: " + tag);
      }
      // Id 71, block 1. Like every case, it returns a binding or throws, never null.
      case  LAYOUT_MAINTRACKBOOKINGDEBUGBUTTON: {
        if ("layout/main_track_booking_debug_button_0".equals(tag)) {
          return new MainTrackBookingDebugButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_debug_button is invalid. Received: " + tag);
      }
      // Id 72: (72-1)/50 = 1. Closes the run that started at id 65.
      case  LAYOUT_MAINTRACKBOOKINGHOMESAFEALERT: {
        if ("layout/main_track_booking_home_safe_alert_0".equals(tag)) {
          return new MainTrackBookingHomeSafeAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_track_booking_home_safe_alert is invalid. Received: " + tag);
      }
      // Id 73, block 1. The binding is constructed over the tagged root view.
      case  LAYOUT_MAPONRECEIPT: {
        if ("layout/map_on_receipt_0".equals(tag)) {
          return new MapOnReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_on_receipt is invalid. Received: " + tag);
      }
      // Id 74: (74-1)/50 = 1. It is checked against its own tag literal only.
      case  LAYOUT_MENUCIVICPLANNEDBOOKING: {
        if ("layout/menu_civic_planned_booking_0".equals(tag)) {
          return new MenuCivicPlannedBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_civic_planned_booking is invalid. Received: " + tag);
      }
      // Id 75, block 1. Ids 76 and 77 extend this name, and each has its own case.
      case  LAYOUT_MENUCOMMONBOOKINGLIST: {
        if ("layout/menu_common_booking_list_0".equals(tag)) {
          return new MenuCommonBookingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_common_booking_list is invalid. Received: " + tag);
      }
      // Id 76: (76-1)/50 = 1. The tag of id 75 fails this comparison.
      case  LAYOUT_MENUCOMMONBOOKINGLISTENTRYPREBOOKING: {
        if ("layout/menu_common_booking_list_entry_prebooking_0".equals(tag)) {
          return new MenuCommonBookingListEntryPrebookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_common_booking_list_entry_prebooking is invalid. Received: " + tag);
      }
      // Id 77, block 1. A mismatch throws with this layout's name and the tag received.
      case  LAYOUT_MENUCOMMONBOOKINGLISTENTRYRECEIPT: {
        if ("layout/menu_common_booking_list_entry_receipt_0".equals(tag)) {
          return new MenuCommonBookingListEntryReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_common_booking_list_entry_receipt is invalid. Received: " + tag);
      }
      // Id 78: (78-1)/50 = 1. Its item layout, id 79, has a separate tag.
      case  LAYOUT_MENUCOMMONFILTERBUTTONPANEL: {
        if ("layout/menu_common_filter_button_panel_0".equals(tag)) {
          return new MenuCommonFilterButtonPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_common_filter_button_panel is invalid. Received: " + tag);
      }
      // Id 79, block 1. A view tagged for id 78 is rejected here.
      case  LAYOUT_MENUCOMMONFILTERBUTTONPANELITEM: {
        if ("layout/menu_common_filter_button_panel_item_0".equals(tag)) {
          return new MenuCommonFilterButtonPanelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_common_filter_button_panel_item is invalid. Received: " + tag);
      }
      // Id 80: (80-1)/50 = 1. The item layout that pairs with id 81.
      case  LAYOUT_MENUDISCOUNTITEM: {
        if ("layout/menu_discount_item_0".equals(tag)) {
          return new MenuDiscountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_discount_item is invalid. Received: " + tag);
      }
      // Id 81, block 1. An exact tag match is needed before construction.
      case  LAYOUT_MENUDISCOUNTS: {
        if ("layout/menu_discounts_0".equals(tag)) {
          return new MenuDiscountsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_discounts is invalid. Received: " + tag);
      }
      // Id 82: (82-1)/50 = 1. Id 83 extends this name, and the two tags differ in full.
      case  LAYOUT_MENUEDITTEXTLINE: {
        if ("layout/menu_edit_text_line_0".equals(tag)) {
          return new MenuEditTextLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_edit_text_line is invalid. Received: " + tag);
      }
      // Id 83, block 1. The tag of id 82 is rejected here.
      case  LAYOUT_MENUEDITTEXTLINENEWANDROIDEDITTEXT: {
        if ("layout/menu_edit_text_line_new_android_edit_text_0".equals(tag)) {
          return new MenuEditTextLineNewAndroidEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_edit_text_line_new_android_edit_text is invalid. Received: " + tag);
      }
      // Id 84: (84-1)/50 = 1. Ids 85 and 86 start with this name but carry their own tags.
      case  LAYOUT_MENUHEADER: {
        if ("layout/menu_header_0".equals(tag)) {
          return new MenuHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
      }
      // Id 85, block 1. It is checked only against its exact tag.
      case  LAYOUT_MENUHEADERNOLABELAUTORESIZE: {
        if ("layout/menu_header_no_label_auto_resize_0".equals(tag)) {
          return new MenuHeaderNoLabelAutoResizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_header_no_label_auto_resize is invalid. Received: " + tag);
      }
      // Id 86: (86-1)/50 = 1. A matching tag yields the binding; anything else throws.
      case  LAYOUT_MENUHEADERRIGHTICONTEXTBUTTON: {
        if ("layout/menu_header_right_icon_text_button_0".equals(tag)) {
          return new MenuHeaderRightIconTextButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_header_right_icon_text_button is invalid. Received: " + tag);
      }
      // Id 87, block 1. The first of the run from 87 to 89, which shares a prefix.
      case  LAYOUT_MENUPAYMENTCARD: {
        if ("layout/menu_payment_card_0".equals(tag)) {
          return new MenuPaymentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_payment_card is invalid. Received: " + tag);
      }
      // Id 88: (88-1)/50 = 1. The tag of id 87 does not match here.
      case  LAYOUT_MENUPAYMENTCARDLIST: {
        if ("layout/menu_payment_card_list_0".equals(tag)) {
          return new MenuPaymentCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_payment_card_list is invalid. Received: " + tag);
      }
      // Id 89, block 1. Last of the run from 87 to 89.
      case  LAYOUT_MENUPAYMENTCARDLISTENTRY: {
        if ("layout/menu_payment_card_list_entry_0".equals(tag)) {
          return new MenuPaymentCardListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_payment_card_list_entry is invalid. Received: " + tag);
      }
      // Id 90: (90-1)/50 = 1. The binding is built only on an exact tag match.
      case  LAYOUT_MENUPREBOOKING: {
        if ("layout/menu_pre_booking_0".equals(tag)) {
          return new MenuPreBookingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_pre_booking is invalid. Received: " + tag);
      }
      // Id 91, block 1. Ids 92 to 107 all start with this name, so whole-string matching is what
      // keeps them apart.
      case  LAYOUT_MENUPROFILE: {
        if ("layout/menu_profile_0".equals(tag)) {
          return new MenuProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile is invalid. Received: " + tag);
      }
      // Id 92: (92-1)/50 = 1. Its entry layout, id 93, is checked separately.
      case  LAYOUT_MENUPROFILEHOMESAFECONTACTSLIST: {
        if ("layout/menu_profile_home_safe_contacts_list_0".equals(tag)) {
          return new MenuProfileHomeSafeContactsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_home_safe_contacts_list is invalid. Received: " + tag);
      }
      // Id 93, block 1. A view tagged for id 92 throws here.
      case  LAYOUT_MENUPROFILEHOMESAFECONTACTSLISTENTRY: {
        if ("layout/menu_profile_home_safe_contacts_list_entry_0".equals(tag)) {
          return new MenuProfileHomeSafeContactsListEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_home_safe_contacts_list_entry is invalid. Received: " + tag);
      }
      // Id 94: (94-1)/50 = 1. A mismatch is reported with this layout's name.
      case  LAYOUT_MENUPROFILEREGISTRATION: {
        if ("layout/menu_profile_registration_0".equals(tag)) {
          return new MenuProfileRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_registration is invalid. Received: " + tag);
      }
      // Id 95, block 1. Exact tag match only.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSADDAGREEMENTCHOICE: {
        if ("layout/menu_profile_taxifix_business_add_agreement_choice_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessAddAgreementChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_add_agreement_choice is invalid. Received: " + tag);
      }
      // Id 96: (96-1)/50 = 1. Id 97 extends this name with a list-item suffix and has its own
      // case.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD1ACCOUNTNUMBER: {
        if ("layout/menu_profile_taxifix_business_add_taxi_card1_account_number_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_add_taxi_card1_account_number is invalid. Received: " + tag);
      }
      // Id 97, block 1. The tag of id 96 fails here.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD1ACCOUNTNUMBERLISTITEM: {
        if ("layout/menu_profile_taxifix_business_add_taxi_card1_account_number_list_item_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessAddTaxiCard1AccountNumberListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_add_taxi_card1_account_number_list_item is invalid. Received: " + tag);
      }
      // Id 98: (98-1)/50 = 1. The step digit in the name is part of the required tag.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSADDTAXICARD2USERNUMBER: {
        if ("layout/menu_profile_taxifix_business_add_taxi_card2_user_number_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessAddTaxiCard2UserNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_add_taxi_card2_user_number is invalid. Received: " + tag);
      }
      // Id 99, block 1. It is checked only against its own tag literal.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPCONTENTLISTITEM: {
        if ("layout/menu_profile_taxifix_business_group_content_list_item_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessGroupContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_group_content_list_item is invalid. Received: " + tag);
      }
      // Id 100: (100-1)/50 = 99/50 = 1, so it is the last case of this helper. Id 101 moves to the
      // third helper.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPCONTENTTAXICARDITEM: {
        if ("layout/menu_profile_taxifix_business_group_content_taxi_card_item_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessGroupContentTaxiCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_group_content_taxi_card_item is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches none of the ids 51 to 100 listed above. The null goes back
    // through getDataBinder.
    return null;
  }

  /**
   * Handles local ids 101 through 134, the ids for which (id-1)/50 is 2. It is the shortest of the
   * three blocks, with 34 cases, because the ids stop at 134. It follows the same match-or-throw
   * rule, and null is returned only for an id with no case here.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Id 101: (101-1)/50 = 2 routes it here. It is the first case of the third helper.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSGROUPLIST: {
        if ("layout/menu_profile_taxifix_business_group_list_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_group_list is invalid. Received: " + tag);
      }
      // Id 102, block 2. Its list layout is id 103, which has a separate tag.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSORGANIZATIONCONTENTLISTITEM: {
        if ("layout/menu_profile_taxifix_business_organization_content_list_item_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessOrganizationContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_organization_content_list_item is invalid. Received: " + tag);
      }
      // Id 103: (103-1)/50 = 2. The tag of id 102 does not pass here.
      case  LAYOUT_MENUPROFILETAXIFIXBUSINESSORGANIZATIONLIST: {
        if ("layout/menu_profile_taxifix_business_organization_list_0".equals(tag)) {
          return new MenuProfileTaxifixBusinessOrganizationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_business_organization_list is invalid. Received: " + tag);
      }
      // Id 104, block 2. The first of the run from 104 to 107, which shares a prefix.
      case  LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERCONTENTLISTITEM: {
        if ("layout/menu_profile_taxifix_civic_customer_content_list_item_0".equals(tag)) {
          return new MenuProfileTaxifixCivicCustomerContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_civic_customer_content_list_item is invalid. Received: " + tag);
      }
      // Id 105: (105-1)/50 = 2. An exact whole-string match is required.
      case  LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERLIST: {
        if ("layout/menu_profile_taxifix_civic_customer_list_0".equals(tag)) {
          return new MenuProfileTaxifixCivicCustomerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_civic_customer_list is invalid. Received: " + tag);
      }
      // Id 106, block 2. Id 107 extends this name, and each keeps its own tag.
      case  LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERSHOW: {
        if ("layout/menu_profile_taxifix_civic_customer_show_0".equals(tag)) {
          return new MenuProfileTaxifixCivicCustomerShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_civic_customer_show is invalid. Received: " + tag);
      }
      // Id 107: (107-1)/50 = 2. The last of the run from 104 to 107.
      case  LAYOUT_MENUPROFILETAXIFIXCIVICCUSTOMERSHOWSCHEDULELISTITEM: {
        if ("layout/menu_profile_taxifix_civic_customer_show_schedule_list_item_0".equals(tag)) {
          return new MenuProfileTaxifixCivicCustomerShowScheduleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_profile_taxifix_civic_customer_show_schedule_list_item is invalid. Received: " + tag);
      }
      // Id 108, block 2. A matching tag yields the binding; anything else throws.
      case  LAYOUT_MENURECEIPT: {
        if ("layout/menu_receipt_0".equals(tag)) {
          return new MenuReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_receipt is invalid. Received: " + tag);
      }
      // Id 109: (109-1)/50 = 2. It is checked only against its own tag literal.
      case  LAYOUT_MENUTOP: {
        if ("layout/menu_top_0".equals(tag)) {
          return new MenuTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_top is invalid. Received: " + tag);
      }
      // Id 110, block 2. A mismatch throws with this layout's name and the tag received.
      case  LAYOUT_MIGRATETOPUBLICPROFILE: {
        if ("layout/migrate_to_public_profile_0".equals(tag)) {
          return new MigrateToPublicProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for migrate_to_public_profile is invalid. Received: " + tag);
      }
      // Id 111: (111-1)/50 = 2. The first of the ids from 111 to 126, whose names share one
      // prefix.
      case  LAYOUT_MODALASSOCIATEACCOUNTBYOTCMANUALLY: {
        if ("layout/modal_associate_account_by_otc_manually_0".equals(tag)) {
          return new ModalAssociateAccountByOtcManuallyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_associate_account_by_otc_manually is invalid. Received: " + tag);
      }
      // Id 112, block 2. An exact tag match is needed before construction.
      case  LAYOUT_MODALASSOCIATETAXIFIXBUSINESSADDBUSINESSEMAIL: {
        if ("layout/modal_associate_taxifix_business_add_business_email_0".equals(tag)) {
          return new ModalAssociateTaxifixBusinessAddBusinessEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_associate_taxifix_business_add_business_email is invalid. Received: " + tag);
      }
      // Id 113: (113-1)/50 = 2. A list-item layout with its own tag.
      case  LAYOUT_MODALEUROBONUSCENTRALSLISTITEM: {
        if ("layout/modal_euro_bonus_centrals_list_item_0".equals(tag)) {
          return new ModalEuroBonusCentralsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_euro_bonus_centrals_list_item is invalid. Received: " + tag);
      }
      // Id 114, block 2. The tag of id 113 or id 115 fails here.
      case  LAYOUT_MODALEUROBONUSEDIT: {
        if ("layout/modal_euro_bonus_edit_0".equals(tag)) {
          return new ModalEuroBonusEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_euro_bonus_edit is invalid. Received: " + tag);
      }
      // Id 115: (115-1)/50 = 2. Last of the run from 113 to 115.
      case  LAYOUT_MODALEUROBONUSSHOWINFO: {
        if ("layout/modal_euro_bonus_show_info_0".equals(tag)) {
          return new ModalEuroBonusShowInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_euro_bonus_show_info is invalid. Received: " + tag);
      }
      // Id 116, block 2. Id 117 extends this name but has a distinct full tag.
      case  LAYOUT_MODALNEWFEATURESPLASH: {
        if ("layout/modal_new_feature_splash_0".equals(tag)) {
          return new ModalNewFeatureSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_new_feature_splash is invalid. Received: " + tag);
      }
      // Id 117: (117-1)/50 = 2. A view tagged for id 116 is rejected here.
      case  LAYOUT_MODALNEWFEATURESPLASHHOMESAFE: {
        if ("layout/modal_new_feature_splash_home_safe_0".equals(tag)) {
          return new ModalNewFeatureSplashHomeSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_new_feature_splash_home_safe is invalid. Received: " + tag);
      }
      // Id 118, block 2. Pairs by name with id 119, and each is checked separately.
      case  LAYOUT_MODALOBOSEDIT: {
        if ("layout/modal_obos_edit_0".equals(tag)) {
          return new ModalObosEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_obos_edit is invalid. Received: " + tag);
      }
      // Id 119: (119-1)/50 = 2. Exact tag match only.
      case  LAYOUT_MODALOBOSSHOWINFO: {
        if ("layout/modal_obos_show_info_0".equals(tag)) {
          return new ModalObosShowInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_obos_show_info is invalid. Received: " + tag);
      }
      // Id 120, block 2. Every call returns a new binding or throws.
      case  LAYOUT_MODALONETIMECODEINPUT: {
        if ("layout/modal_one_time_code_input_0".equals(tag)) {
          return new ModalOneTimeCodeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_one_time_code_input is invalid. Received: " + tag);
      }
      // Id 121: (121-1)/50 = 2. Its list-item layout, id 122, has its own case.
      case  LAYOUT_MODALORDERBUSINESSACCOUNTCHOICE: {
        if ("layout/modal_order_business_account_choice_0".equals(tag)) {
          return new ModalOrderBusinessAccountChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_order_business_account_choice is invalid. Received: " + tag);
      }
      // Id 122, block 2. The tag of id 121 fails this comparison.
      case  LAYOUT_MODALORDERBUSINESSACCOUNTCHOICELISTITEM: {
        if ("layout/modal_order_business_account_choice_list_item_0".equals(tag)) {
          return new ModalOrderBusinessAccountChoiceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_order_business_account_choice_list_item is invalid. Received: " + tag);
      }
      // Id 123: (123-1)/50 = 2. Paired with the list item at id 124.
      case  LAYOUT_MODALTAXICARDCENTRALS: {
        if ("layout/modal_taxi_card_centrals_0".equals(tag)) {
          return new ModalTaxiCardCentralsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_taxi_card_centrals is invalid. Received: " + tag);
      }
      // Id 124, block 2. It is checked only against its own tag literal.
      case  LAYOUT_MODALTAXICARDCENTRALSLISTITEM: {
        if ("layout/modal_taxi_card_centrals_list_item_0".equals(tag)) {
          return new ModalTaxiCardCentralsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_taxi_card_centrals_list_item is invalid. Received: " + tag);
      }
      // Id 125: (125-1)/50 = 2. The binding is built only on an exact tag match.
      case  LAYOUT_MODALTAXIFIXBUSINESSTAXICARDINPUT: {
        if ("layout/modal_taxifix_business_taxi_card_input_0".equals(tag)) {
          return new ModalTaxifixBusinessTaxiCardInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_taxifix_business_taxi_card_input is invalid. Received: " + tag);
      }
      // Id 126, block 2. A mismatch throws IllegalArgumentException naming this layout.
      case  LAYOUT_MODALUPDATEPHONE: {
        if ("layout/modal_update_phone_0".equals(tag)) {
          return new ModalUpdatePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_update_phone is invalid. Received: " + tag);
      }
      // Id 127: (127-1)/50 = 2. The first of the run from 127 to 133, which shares a prefix.
      case  LAYOUT_MODALWINDOWACCOUNTSUCCESS: {
        if ("layout/modal_window_account_success_0".equals(tag)) {
          return new ModalWindowAccountSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_account_success is invalid. Received: " + tag);
      }
      // Id 128, block 2. Whole-string matching keeps it apart from the other ids in the run.
      case  LAYOUT_MODALWINDOWCARDWRAPPER: {
        if ("layout/modal_window_card_wrapper_0".equals(tag)) {
          return new ModalWindowCardWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_card_wrapper is invalid. Received: " + tag);
      }
      // Id 129: (129-1)/50 = 2. A matching tag yields the binding; anything else throws.
      case  LAYOUT_MODALWINDOWGENERICSUCCESS: {
        if ("layout/modal_window_generic_success_0".equals(tag)) {
          return new ModalWindowGenericSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_generic_success is invalid. Received: " + tag);
      }
      // Id 130, block 2. It is checked only against its exact tag.
      case  LAYOUT_MODALWINDOWQUESTIONWITHICON: {
        if ("layout/modal_window_question_with_icon_0".equals(tag)) {
          return new ModalWindowQuestionWithIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_question_with_icon is invalid. Received: " + tag);
      }
      // Id 131: (131-1)/50 = 2. A view tagged for a neighbouring id in the run is rejected.
      case  LAYOUT_MODALWINDOWRIDESHARINGINFOMESSAGE: {
        if ("layout/modal_window_ridesharing_info_message_0".equals(tag)) {
          return new ModalWindowRidesharingInfoMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_ridesharing_info_message is invalid. Received: " + tag);
      }
      // Id 132, block 2. Exact tag match required before construction.
      case  LAYOUT_MODALWINDOWTAXIFIXBUSINESSSUCCESS: {
        if ("layout/modal_window_taxifix_business_success_0".equals(tag)) {
          return new ModalWindowTaxifixBusinessSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_taxifix_business_success is invalid. Received: " + tag);
      }
      // Id 133: (133-1)/50 = 2. Last of the run from 127 to 133.
      case  LAYOUT_MODALWINDOWTAXIFIXCIVICSUCCESS: {
        if ("layout/modal_window_taxifix_civic_success_0".equals(tag)) {
          return new ModalWindowTaxifixCivicSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modal_window_taxifix_civic_success is invalid. Received: " + tag);
      }
      // Id 134, the highest local id: (134-1)/50 = 133/50 = 2. It is the final case any helper
      // handles.
      case  LAYOUT_ROOTLOADING: {
        if ("layout/root_loading_0".equals(tag)) {
          return new RootLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for root_loading is invalid. Received: " + tag);
      }
    }
    // Reached only when the id matches none of the ids 101 to 134 listed above.
    return null;
  }

  /**
   * Resolves a binding for a layout with a single root view. It goes from the R.layout id to a
   * local id, then to one of three switch helpers by block of 50. An unknown layout id returns
   * null. A known layout throws if the view has no tag or a tag other than the one expected for
   * it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, the SparseIntArray default for a missing key. No local id is
    // 0, so the next test filters out such ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to this mapper, so views of other layouts
      // are never required to carry a tag here.
      final Object tag = view.getTag();
      // A null tag fails with a plain RuntimeException before any helper runs, so the helpers
      // never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the local ids into blocks of 50: id 1 gives 0/50 = 0, id 50 gives
      // 49/50 = 0, id 51 gives 50/50 = 1, id 100 gives 1, id 101 gives 2, and id 134 gives 133/50
      // = 2. Ids 1 to 134 produce no other block value, so three cases cover them all.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids missing from the table. A block value without a case would also land
    // here, but ids 1 to 134 cannot produce one.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Here it returns null for every
   * input: for a null or empty array, for an unknown layout, and after the tag check for a known
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the layout is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. If a known layout's first view lacks a tag, this
      // throws, which is the method's only effect beyond returning null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag string back into its R.layout id, the reverse of the check in the switch
   * helpers. Both a null tag and an unlisted string return 0, so 0 means unknown. Example:
   * 'layout/menu_top_0' yields R.layout.menu_top, while 'layout/menu_top_1' is not a key and
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before InnerLayoutIdLookup is touched, so it does not trigger loading of
    // that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so its 134-entry map is
    // built on the first getLayoutId call, not when this class loads. The Integer is unboxed only
    // after the null test below, which avoids a NullPointerException for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable id: 0 gives '_all', 1 gives 'contentDescription', and so on up to 6,
   * which gives 'viewModel'. Any other id, negative ones included, returns null, because
   * SparseArray.get returns null for a missing key and this method adds no default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block, so the seven names are stored
    // only once this method is used.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries whose layouts or variable ids sit beside this module's: the
   * androidx base adapters and two mappers from the binding collection adapter library, its core
   * and its recyclerview part. Each call builds three new mapper objects and a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names for convertBrIdToString. It is a nested class, so the table is
   * built only when that method first runs. The ids run consecutively from 0 to 6, and the
   * capacity 7 equals the entry count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to '_all'. Ids 1 to 6 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "contentDescription");
      sKeys.put(2, "icon");
      sKeys.put(3, "label");
      sKeys.put(4, "left");
      sKeys.put(5, "right");
      // viewModel takes the last id, 6, so convertBrIdToString(7) returns null.
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId; it is nested so the map is
   * built on first use. Given capacity 134, HashMap sizes its table to 256 buckets, and the
   * default load factor 0.75 sets the resize threshold at 192. So the 134 puts never trigger a
   * rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(134);

    static {
      // Each key here is also the exact literal tested in the matching switch case. So a tag
      // passed through getLayoutId and then getDataBinder lines up: it yields an R.layout id, that
      // id yields a local id, and the same tag passes that case's check.
      sKeys.put("layout/activity_androidbooking_0", dk.pelvezo.androidbooking.R.layout.activity_androidbooking);
      sKeys.put("layout/activity_apptransfer_progressview_0", dk.pelvezo.androidbooking.R.layout.activity_apptransfer_progressview);
      sKeys.put("layout/activity_apptransfer_taxifix_app_0", dk.pelvezo.androidbooking.R.layout.activity_apptransfer_taxifix_app);
      sKeys.put("layout/android_booking_map_0", dk.pelvezo.androidbooking.R.layout.android_booking_map);
      sKeys.put("layout/common_country_code_picker_0", dk.pelvezo.androidbooking.R.layout.common_country_code_picker);
      // Keys are compared as whole strings, so 'layout/main_0' and the longer keys that begin with
      // layout/main_ stay separate entries.
      sKeys.put("layout/main_0", dk.pelvezo.androidbooking.R.layout.main);
      sKeys.put("layout/main_active_trips_0", dk.pelvezo.androidbooking.R.layout.main_active_trips);
      sKeys.put("layout/main_active_trips_list_entry_0", dk.pelvezo.androidbooking.R.layout.main_active_trips_list_entry);
      sKeys.put("layout/main_address_selector_0", dk.pelvezo.androidbooking.R.layout.main_address_selector);
      sKeys.put("layout/main_address_selector_list_entry_0", dk.pelvezo.androidbooking.R.layout.main_address_selector_list_entry);
      sKeys.put("layout/main_busy_0", dk.pelvezo.androidbooking.R.layout.main_busy);
      sKeys.put("layout/main_central_selector_0", dk.pelvezo.androidbooking.R.layout.main_central_selector);
      sKeys.put("layout/main_central_selector_list_entry_0", dk.pelvezo.androidbooking.R.layout.main_central_selector_list_entry);
      sKeys.put("layout/main_extension_component_top_button_0", dk.pelvezo.androidbooking.R.layout.main_extension_component_top_button);
      sKeys.put("layout/main_header_0", dk.pelvezo.androidbooking.R.layout.main_header);
      sKeys.put("layout/main_header_no_centrals_0", dk.pelvezo.androidbooking.R.layout.main_header_no_centrals);
      sKeys.put("layout/main_info_bar_0", dk.pelvezo.androidbooking.R.layout.main_info_bar);
      sKeys.put("layout/main_order_category_item_0", dk.pelvezo.androidbooking.R.layout.main_order_category_item);
      sKeys.put("layout/main_order_category_selector_0", dk.pelvezo.androidbooking.R.layout.main_order_category_selector);
      sKeys.put("layout/main_order_common_address_0", dk.pelvezo.androidbooking.R.layout.main_order_common_address);
      sKeys.put("layout/main_order_common_address_book_now_0", dk.pelvezo.androidbooking.R.layout.main_order_common_address_book_now);
      sKeys.put("layout/main_order_common_address_selector_0", dk.pelvezo.androidbooking.R.layout.main_order_common_address_selector);
      sKeys.put("layout/main_order_common_address_small_unused_0", dk.pelvezo.androidbooking.R.layout.main_order_common_address_small_unused);
      sKeys.put("layout/main_order_common_date_time_0", dk.pelvezo.androidbooking.R.layout.main_order_common_date_time);
      sKeys.put("layout/main_order_common_double_date_time_0", dk.pelvezo.androidbooking.R.layout.main_order_common_double_date_time);
      sKeys.put("layout/main_order_common_double_info_0", dk.pelvezo.androidbooking.R.layout.main_order_common_double_info);
      sKeys.put("layout/main_order_common_editable_campaign_code_0", dk.pelvezo.androidbooking.R.layout.main_order_common_editable_campaign_code);
      sKeys.put("layout/main_order_common_editable_text_field_with_overflow_0", dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow);
      sKeys.put("layout/main_order_common_editable_text_field_with_overflow_material_0", dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow_material);
      sKeys.put("layout/main_order_common_editable_text_field_with_overflow_material_no_margin_0", dk.pelvezo.androidbooking.R.layout.main_order_common_editable_text_field_with_overflow_material_no_margin);
      sKeys.put("layout/main_order_common_flight_0", dk.pelvezo.androidbooking.R.layout.main_order_common_flight);
      sKeys.put("layout/main_order_common_info_0", dk.pelvezo.androidbooking.R.layout.main_order_common_info);
      sKeys.put("layout/main_order_common_info_with_central_0", dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_central);
      sKeys.put("layout/main_order_common_info_with_icon_0", dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_icon);
      sKeys.put("layout/main_order_common_info_with_label_icon_0", dk.pelvezo.androidbooking.R.layout.main_order_common_info_with_label_icon);
      sKeys.put("layout/main_order_common_order_header_progress_0", dk.pelvezo.androidbooking.R.layout.main_order_common_order_header_progress);
      sKeys.put("layout/main_order_common_payment_method_0", dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method);
      sKeys.put("layout/main_order_common_payment_method_editable_0", dk.pelvezo.androidbooking.R.layout.main_order_common_payment_method_editable);
      sKeys.put("layout/main_order_common_payment_reference_editable_0", dk.pelvezo.androidbooking.R.layout.main_order_common_payment_reference_editable);
      sKeys.put("layout/main_order_common_price_0", dk.pelvezo.androidbooking.R.layout.main_order_common_price);
      sKeys.put("layout/main_order_common_price_discount_0", dk.pelvezo.androidbooking.R.layout.main_order_common_price_discount);
      sKeys.put("layout/main_order_common_price_extras_0", dk.pelvezo.androidbooking.R.layout.main_order_common_price_extras);
      sKeys.put("layout/main_order_common_price_total_0", dk.pelvezo.androidbooking.R.layout.main_order_common_price_total);
      sKeys.put("layout/main_order_later_2_choose_date_0", dk.pelvezo.androidbooking.R.layout.main_order_later_2_choose_date);
      sKeys.put("layout/main_order_later_3_choose_product_0", dk.pelvezo.androidbooking.R.layout.main_order_later_3_choose_product);
      sKeys.put("layout/main_order_later_4_choose_flight_0", dk.pelvezo.androidbooking.R.layout.main_order_later_4_choose_flight);
      sKeys.put("layout/main_order_later_4_choose_flight_list_entry_0", dk.pelvezo.androidbooking.R.layout.main_order_later_4_choose_flight_list_entry);
      sKeys.put("layout/main_order_later_5_approve_ride_sharing_0", dk.pelvezo.androidbooking.R.layout.main_order_later_5_approve_ride_sharing);
      // The last key whose layout routes through the first helper, local id 50.
      sKeys.put("layout/main_order_now_1_card_0", dk.pelvezo.androidbooking.R.layout.main_order_now_1_card);
      // The first key whose layout routes through the second helper, local id 51.
      sKeys.put("layout/main_order_now_1_inner_main_component_0", dk.pelvezo.androidbooking.R.layout.main_order_now_1_inner_main_component);
      // Together with the entry above, it marks where the 50-id block boundary falls in this
      // otherwise flat map; the map itself ignores blocks.
      sKeys.put("layout/main_order_now_3_card_choose_product_and_payment_0", dk.pelvezo.androidbooking.R.layout.main_order_now_3_card_choose_product_and_payment);
      sKeys.put("layout/main_order_now_3_inner_main_component_0", dk.pelvezo.androidbooking.R.layout.main_order_now_3_inner_main_component);
      sKeys.put("layout/main_order_price_specification_0", dk.pelvezo.androidbooking.R.layout.main_order_price_specification);
      sKeys.put("layout/main_order_product_component_0", dk.pelvezo.androidbooking.R.layout.main_order_product_component);
      sKeys.put("layout/main_order_product_component_item_0", dk.pelvezo.androidbooking.R.layout.main_order_product_component_item);
      sKeys.put("layout/main_order_product_component_list_0", dk.pelvezo.androidbooking.R.layout.main_order_product_component_list);
      sKeys.put("layout/main_order_product_note_component_0", dk.pelvezo.androidbooking.R.layout.main_order_product_note_component);
      sKeys.put("layout/main_order_queue_1_question_0", dk.pelvezo.androidbooking.R.layout.main_order_queue_1_question);
      sKeys.put("layout/main_order_queue_2_enqueued_waiting_0", dk.pelvezo.androidbooking.R.layout.main_order_queue_2_enqueued_waiting);
      sKeys.put("layout/main_order_start_0", dk.pelvezo.androidbooking.R.layout.main_order_start);
      sKeys.put("layout/main_order_start_internet_not_available_0", dk.pelvezo.androidbooking.R.layout.main_order_start_internet_not_available);
      sKeys.put("layout/main_order_swipe_component_0", dk.pelvezo.androidbooking.R.layout.main_order_swipe_component);
      sKeys.put("layout/main_payment_selector_0", dk.pelvezo.androidbooking.R.layout.main_payment_selector);
      sKeys.put("layout/main_payment_selector_list_entry_0", dk.pelvezo.androidbooking.R.layout.main_payment_selector_list_entry);
      sKeys.put("layout/main_track_booking_1_prebooked_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_1_prebooked);
      sKeys.put("layout/main_track_booking_1_waiting_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_1_waiting);
      sKeys.put("layout/main_track_booking_2_car_assigned_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned);
      sKeys.put("layout/main_track_booking_2_car_assigned_car_animation_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_car_animation);
      sKeys.put("layout/main_track_booking_2_car_assigned_extension_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_extension);
      sKeys.put("layout/main_track_booking_2_car_assigned_main_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_2_car_assigned_main);
      sKeys.put("layout/main_track_booking_debug_button_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_debug_button);
      sKeys.put("layout/main_track_booking_home_safe_alert_0", dk.pelvezo.androidbooking.R.layout.main_track_booking_home_safe_alert);
      sKeys.put("layout/map_on_receipt_0", dk.pelvezo.androidbooking.R.layout.map_on_receipt);
      sKeys.put("layout/menu_civic_planned_booking_0", dk.pelvezo.androidbooking.R.layout.menu_civic_planned_booking);
      sKeys.put("layout/menu_common_booking_list_0", dk.pelvezo.androidbooking.R.layout.menu_common_booking_list);
      sKeys.put("layout/menu_common_booking_list_entry_prebooking_0", dk.pelvezo.androidbooking.R.layout.menu_common_booking_list_entry_prebooking);
      sKeys.put("layout/menu_common_booking_list_entry_receipt_0", dk.pelvezo.androidbooking.R.layout.menu_common_booking_list_entry_receipt);
      sKeys.put("layout/menu_common_filter_button_panel_0", dk.pelvezo.androidbooking.R.layout.menu_common_filter_button_panel);
      sKeys.put("layout/menu_common_filter_button_panel_item_0", dk.pelvezo.androidbooking.R.layout.menu_common_filter_button_panel_item);
      sKeys.put("layout/menu_discount_item_0", dk.pelvezo.androidbooking.R.layout.menu_discount_item);
      sKeys.put("layout/menu_discounts_0", dk.pelvezo.androidbooking.R.layout.menu_discounts);
      sKeys.put("layout/menu_edit_text_line_0", dk.pelvezo.androidbooking.R.layout.menu_edit_text_line);
      sKeys.put("layout/menu_edit_text_line_new_android_edit_text_0", dk.pelvezo.androidbooking.R.layout.menu_edit_text_line_new_android_edit_text);
      sKeys.put("layout/menu_header_0", dk.pelvezo.androidbooking.R.layout.menu_header);
      sKeys.put("layout/menu_header_no_label_auto_resize_0", dk.pelvezo.androidbooking.R.layout.menu_header_no_label_auto_resize);
      sKeys.put("layout/menu_header_right_icon_text_button_0", dk.pelvezo.androidbooking.R.layout.menu_header_right_icon_text_button);
      sKeys.put("layout/menu_payment_card_0", dk.pelvezo.androidbooking.R.layout.menu_payment_card);
      sKeys.put("layout/menu_payment_card_list_0", dk.pelvezo.androidbooking.R.layout.menu_payment_card_list);
      sKeys.put("layout/menu_payment_card_list_entry_0", dk.pelvezo.androidbooking.R.layout.menu_payment_card_list_entry);
      sKeys.put("layout/menu_pre_booking_0", dk.pelvezo.androidbooking.R.layout.menu_pre_booking);
      sKeys.put("layout/menu_profile_0", dk.pelvezo.androidbooking.R.layout.menu_profile);
      sKeys.put("layout/menu_profile_home_safe_contacts_list_0", dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list);
      sKeys.put("layout/menu_profile_home_safe_contacts_list_entry_0", dk.pelvezo.androidbooking.R.layout.menu_profile_home_safe_contacts_list_entry);
      sKeys.put("layout/menu_profile_registration_0", dk.pelvezo.androidbooking.R.layout.menu_profile_registration);
      sKeys.put("layout/menu_profile_taxifix_business_add_agreement_choice_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_agreement_choice);
      sKeys.put("layout/menu_profile_taxifix_business_add_taxi_card1_account_number_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number);
      sKeys.put("layout/menu_profile_taxifix_business_add_taxi_card1_account_number_list_item_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_taxi_card1_account_number_list_item);
      sKeys.put("layout/menu_profile_taxifix_business_add_taxi_card2_user_number_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_add_taxi_card2_user_number);
      sKeys.put("layout/menu_profile_taxifix_business_group_content_list_item_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_content_list_item);
      // The last key whose layout routes through the second helper, local id 100.
      sKeys.put("layout/menu_profile_taxifix_business_group_content_taxi_card_item_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_content_taxi_card_item);
      // The first key whose layout routes through the third helper, local id 101.
      sKeys.put("layout/menu_profile_taxifix_business_group_list_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_group_list);
      sKeys.put("layout/menu_profile_taxifix_business_organization_content_list_item_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_organization_content_list_item);
      sKeys.put("layout/menu_profile_taxifix_business_organization_list_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_business_organization_list);
      sKeys.put("layout/menu_profile_taxifix_civic_customer_content_list_item_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_content_list_item);
      sKeys.put("layout/menu_profile_taxifix_civic_customer_list_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_list);
      sKeys.put("layout/menu_profile_taxifix_civic_customer_show_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show);
      sKeys.put("layout/menu_profile_taxifix_civic_customer_show_schedule_list_item_0", dk.pelvezo.androidbooking.R.layout.menu_profile_taxifix_civic_customer_show_schedule_list_item);
      sKeys.put("layout/menu_receipt_0", dk.pelvezo.androidbooking.R.layout.menu_receipt);
      sKeys.put("layout/menu_top_0", dk.pelvezo.androidbooking.R.layout.menu_top);
      sKeys.put("layout/migrate_to_public_profile_0", dk.pelvezo.androidbooking.R.layout.migrate_to_public_profile);
      sKeys.put("layout/modal_associate_account_by_otc_manually_0", dk.pelvezo.androidbooking.R.layout.modal_associate_account_by_otc_manually);
      sKeys.put("layout/modal_associate_taxifix_business_add_business_email_0", dk.pelvezo.androidbooking.R.layout.modal_associate_taxifix_business_add_business_email);
      sKeys.put("layout/modal_euro_bonus_centrals_list_item_0", dk.pelvezo.androidbooking.R.layout.modal_euro_bonus_centrals_list_item);
      sKeys.put("layout/modal_euro_bonus_edit_0", dk.pelvezo.androidbooking.R.layout.modal_euro_bonus_edit);
      sKeys.put("layout/modal_euro_bonus_show_info_0", dk.pelvezo.androidbooking.R.layout.modal_euro_bonus_show_info);
      sKeys.put("layout/modal_new_feature_splash_0", dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash);
      sKeys.put("layout/modal_new_feature_splash_home_safe_0", dk.pelvezo.androidbooking.R.layout.modal_new_feature_splash_home_safe);
      sKeys.put("layout/modal_obos_edit_0", dk.pelvezo.androidbooking.R.layout.modal_obos_edit);
      sKeys.put("layout/modal_obos_show_info_0", dk.pelvezo.androidbooking.R.layout.modal_obos_show_info);
      sKeys.put("layout/modal_one_time_code_input_0", dk.pelvezo.androidbooking.R.layout.modal_one_time_code_input);
      sKeys.put("layout/modal_order_business_account_choice_0", dk.pelvezo.androidbooking.R.layout.modal_order_business_account_choice);
      sKeys.put("layout/modal_order_business_account_choice_list_item_0", dk.pelvezo.androidbooking.R.layout.modal_order_business_account_choice_list_item);
      sKeys.put("layout/modal_taxi_card_centrals_0", dk.pelvezo.androidbooking.R.layout.modal_taxi_card_centrals);
      sKeys.put("layout/modal_taxi_card_centrals_list_item_0", dk.pelvezo.androidbooking.R.layout.modal_taxi_card_centrals_list_item);
      sKeys.put("layout/modal_taxifix_business_taxi_card_input_0", dk.pelvezo.androidbooking.R.layout.modal_taxifix_business_taxi_card_input);
      sKeys.put("layout/modal_update_phone_0", dk.pelvezo.androidbooking.R.layout.modal_update_phone);
      sKeys.put("layout/modal_window_account_success_0", dk.pelvezo.androidbooking.R.layout.modal_window_account_success);
      sKeys.put("layout/modal_window_card_wrapper_0", dk.pelvezo.androidbooking.R.layout.modal_window_card_wrapper);
      sKeys.put("layout/modal_window_generic_success_0", dk.pelvezo.androidbooking.R.layout.modal_window_generic_success);
      sKeys.put("layout/modal_window_question_with_icon_0", dk.pelvezo.androidbooking.R.layout.modal_window_question_with_icon);
      sKeys.put("layout/modal_window_ridesharing_info_message_0", dk.pelvezo.androidbooking.R.layout.modal_window_ridesharing_info_message);
      sKeys.put("layout/modal_window_taxifix_business_success_0", dk.pelvezo.androidbooking.R.layout.modal_window_taxifix_business_success);
      sKeys.put("layout/modal_window_taxifix_civic_success_0", dk.pelvezo.androidbooking.R.layout.modal_window_taxifix_civic_success);
      // The 134th and last entry, one per layout, matching the local ids 1 to 134 and the puts
      // into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/root_loading_0", dk.pelvezo.androidbooking.R.layout.root_loading);
    }
  }
}
