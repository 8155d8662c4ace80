/*
 * Declares the factory contract through which screens and coordinators obtain their view models.
 * Each function takes a dependency component as its first argument: ViewModelComponent for most
 * factories, and ActComponent for the app-transfer, account-success, migrate-profile, generic-info
 * and root loading factories. After it come the initial data to show and callback lambdas, which
 * are the only channel these signatures give for user actions to travel back to the caller. Some
 * factories take view models that were already built, such as the price parent and the main view
 * model with its header, so those children must be created first. Several names are overloaded by
 * parameter types, and a few parameters carry default values.
 */
package dk.pelvezo.androidbooking.gui.viewmodel

import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.AppTransferTaxifixAppViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.model.AppTransferTaxifixAppButtons
import dk.pelvezo.androidbooking.gui.viewmodel.loading.LoadingScreenViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater5ApproveRideSharingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue1QuestionButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue2EnqueuedWaitingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.activeTrips.MainActiveTripsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.MainAddressSelectorActions
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.MainExtensionComponentTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.main.MainViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater5ApproveRideSharingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow1ChooseDestinationViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderNow3ChooseProductAndPaymentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderLater3Button
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.CommonPaymentMethodViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.EditableTextWithOverflowViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonAddressViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonCampaignCodeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonDateTimeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonFlightViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithCentralIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonInfoWithIconViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPaymentMethodEditableViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceParentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonPriceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderCommonReferenceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderEditableTextType
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.MainOrderProgressBarViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderStart.MainOrderStartViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectedButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.swipe.DefaultMainOrderSwipeComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackCarAnimationViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.track.MainTrackHomeSafeAlertViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.civicPlannedBooking.MenuCivicPlannedBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.common.MenuCommonButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.CommonBookingListEntryTripData
import dk.pelvezo.androidbooking.gui.viewmodel.menu.commonBookingList.MenuCommonBookingListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountType
import dk.pelvezo.androidbooking.gui.viewmodel.menu.discount.MenuDiscountsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.homeSafe.MenuHomeSafeContactListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.map.MapOnReceiptViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCard.MenuPaymentCardViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.paymentCardList.MenuPaymentCardListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.preBooking.MenuPreBookingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profile.MenuProfileViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegisterActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.profileRegistration.MenuProfileRegistrationViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.receipt.MenuReceiptViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddAgreementChoice.MenuTaxifixBusinessAddAgreementChoiceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCardButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListAction
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessGroupList.MenuTaxifixBusinessGroupListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixBusinessOrganizationList.MenuTaxifixBusinessOrganizationListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListActions
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerList.MenuTaxifixCivicCustomerListViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.taxifixCivicCustomerShow.MenuTaxifixCivicCustomerShowViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopAccountButton
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.menu.top.MenuTopWithProfileButton
import dk.pelvezo.androidbooking.gui.viewmodel.migrateToPublicProfile.MenuMigrateToPublicProfileViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.accountSuccess.ModalAccountSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateAccountByOtc.ModalAssociateAccountByOtcViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.associateTaxifixBusinessAddEmail.ModalTaxifixBusinessAddEmailAction
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusCentrals.ModalEuroBonusShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.euroBonusEdit.ModalEuroBonusEditViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalGenericInfoViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosEdit.ModalObosEditViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.obosShowInfo.ModalObosShowInfoModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.MenuValidateKeyButton
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.ModalOneTimeCodeViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.oneTimeCodeInput.OneTypeCodeViewType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.ridesharingInfo.ModalRidesharingInfoMessageViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxiCardShowCentralsViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxiCardCentrals.ModalTaxifixBusinessShowTaxiCardCentralsAction
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixBusiness.ModalTaxifixBusinessSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.taxifixCivic.ModalTaxifixCivicSuccessViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.ModalUpdatePhoneViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneUpdateInitialData
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.WipUserInfoToBeValidated
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.ProfilePhone
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicAddress
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.profileHomeSafe.model.HomeSafeContact
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.util.coroutines.completeCallback.CoroutineWaitForReadyCallback

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate

/**
 * Every member is abstract, so an implementing class must supply all of them. Kotlin overrides
 * inherit default argument values and cannot restate them, so the defaults declared in this
 * interface are the ones every caller gets, whichever implementation is bound.
 */
public interface ViewModelComponentBase {

  // busy view models with customized backgrounds
  fun newBusyViewModelOnButton(app: ViewModelComponent): MainBusyViewModel
  /**
   * The busy-view-model factories share one parameter list and one return type and differ only by
   * name. The background variant is therefore chosen purely by which function is called, and
   * calling the wrong one still compiles.
   */
  fun newBusyViewModelOnWhiteBackground(app: ViewModelComponent): MainBusyViewModel
  /**
   * Mirrors the on-button variant above with an identical signature, so the compiler cannot catch
   * a mix-up between the main and the ForMenu variants.
   */
  fun newBusyViewModelOnButtonForMenu(app: ViewModelComponent): MainBusyViewModel
  /**
   * Same signature as the other three busy factories, so here too the name alone decides which
   * variant the caller gets.
   */
  fun newBusyViewModelOnWhiteBackgroundForMenu(app: ViewModelComponent): MainBusyViewModel

  // address model injection options
  fun newMainOrderCommonAddressViewModel(
    app: ViewModelComponent,
    pickupAddress: String,
    deliveryAddress: String,
  ): MainOrderCommonAddressViewModel

  /**
   * This is the fullest address overload. Both addresses are nullable, editable and comment set up
   * the comment field, and onCommentChanged receives the text as a String. onAddAddress carries no
   * data, so the caller must already know which booking it is adding to.
   */
  fun newMainOrderCommonAddressViewModel(
    app: ViewModelComponent,
    pickupAddress: TripBookingAddress?,
    deliveryAddress: TripBookingAddress?,
    priceNoteType: ProductPriceNoteType?,
    editable: Boolean,
    comment: String?,
    onCommentChanged: (String) -> Unit,
    onAddAddress: () -> Unit,
  ): MainOrderCommonAddressViewModel

  /**
   * Shares its first four parameters with the overload above but has no editing parameters. A call
   * with exactly app plus three arguments resolves here, while the editable overload needs eight,
   * so arity alone separates the two.
   */
  fun newMainOrderCommonAddressViewModel(
    app: ViewModelComponent,
    pickupAddress: TripBookingAddress?,
    deliveryAddress: TripBookingAddress?,
    priceNoteType: ProductPriceNoteType?,
  ): MainOrderCommonAddressViewModel

  /**
   * Takes non-null CivicAddress values, so null literals never resolve here. For example, a call
   * with app, null and null matches no overload: the String overload needs non-null Strings, this
   * one needs non-null CivicAddress values, and the TripBookingAddress overloads also need
   * priceNoteType.
   */
  fun newMainOrderCommonAddressViewModel(
    app: ViewModelComponent,
    pickupAddress: CivicAddress,
    deliveryAddress: CivicAddress,
  ): MainOrderCommonAddressViewModel


  /**
   * isBookLater, selectedExtras, extrasAlreadyAddedToPrice and product have defaults, but
   * hasDestination and campaignCode do not and follow defaulted parameters. A caller relying on
   * the defaults must therefore name them. For example, newMainOrderCommonPriceViewModel(app,
   * hasDestination = true, campaignCode = null) gets isBookLater = false, selectedExtras = null,
   * extrasAlreadyAddedToPrice = false and product = null. This overload needs at least three
   * arguments, so it never clashes with the two-argument ProfileTrip and TripBookingInfo overloads
   * further down.
   */
  fun newMainOrderCommonPriceViewModel(
    app: ViewModelComponent,
    isBookLater: Boolean = false,
    hasDestination: Boolean,
    selectedExtras: SelectedProductExtras? = null,
    extrasAlreadyAddedToPrice: Boolean = false,
    product: Product? = null,
    campaignCode: CampaignCode?,
  ): MainOrderCommonPriceViewModel


  /**
   * pickupAddress is non-null but deliveryAddress is nullable, so the types allow this date step
   * without a destination. Button taps arrive as MainOrderLater2ChooseDateButton values, and
   * comment edits arrive as Strings through onCommentChanged.
   */
  fun newMainOrderLater2ChooseDateViewModel(
    app: ViewModelComponent,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress?,
    comment: String?,
    onClickAction: (MainOrderLater2ChooseDateButton) -> Unit,
    onCommentChanged: (String) -> Unit,
  ): MainOrderLater2ChooseDateViewModel

  /**
   * Receives the pickupTime chosen earlier as a DateApp, plus a nullable business account,
   * reference and campaign code. It reports through two callbacks: commonAction uses the
   * MainOrderCommonAction type also taken by the order-now factories, so one handler can serve
   * both flows, while later3Action carries the buttons specific to this step.
   */
  fun newMainOrderLater3ChooseProductViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress?,
    pickupTime: DateApp,
    comment: String?,
    reference: String?,
    campaignCode: CampaignCode?,
    commonAction: (MainOrderCommonAction) -> Unit,
    later3Action: (MainOrderLater3Button) -> Unit,
  ): MainOrderLater3ChooseProductViewModel

  /**
   * The selected flight is reported as a FlightPlan through onSelectedFlight. That is the type the
   * ride-sharing approval factory requires as non-null, and the one the common flight view model
   * accepts as nullable.
   */
  fun newMainOrderLater4ChooseFlightViewModel(
    app: ViewModelComponent,
    travelCategory: TravelCategory,
    pickupTime: DateApp,
    onSelectedFlight: (FlightPlan) -> Unit,
  ): MainOrderLater4ChooseFlightViewModel

  /**
   * Unlike the date step, both addresses and flightPlan are non-null here, so a destination and a
   * flight must exist before this step can be built. paymentCards may be an empty list as far as
   * the type goes, and priceNoteType may be null.
   */
  fun newMainOrderLater5ApproveRideSharingViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    travelCategory: TravelCategory,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress,
    paymentCards: List<CreditCard>,
    priceNoteType: ProductPriceNoteType?,
    comment: String?,
    flightPlan: FlightPlan,
    onClickAction: (MainOrderLater5ApproveRideSharingButton) -> Unit,
    onCommentChanged: (String) -> Unit,
  ): MainOrderLater5ApproveRideSharingViewModel


  /**
   * booking is required, while finishedTrip is nullable, so the types allow tracking before any
   * finished trip exists. onRatingChanged passes the Float rating together with the
   * FinishedTripReceipt it belongs to. The receipt factory's rating callback passes only the
   * Float, because that factory already receives the receipt as trip.
   */
  fun newMainTrackBookingViewModel(
    app: ViewModelComponent,
    booking: ActiveBooking,
    finishedTrip: FinishedTrip?,
    onRatingChanged: (Float, FinishedTripReceipt) -> Unit,
    onClick: (MainTrackButton) -> Unit,
  ): MainTrackBookingViewModel


  /**
   * Needs nothing but the component. Unlike newMainPaymentSelectorViewModel, it receives no
   * payment options or current selection from the caller.
   */
  fun newCommonPaymentMethodViewModel(
    app: ViewModelComponent,
  ): CommonPaymentMethodViewModel


  /**
   * This is the only factory here that receives a CoroutineScope. Any coroutine launched in that
   * scope is cancelled when the caller cancels it. The function callback takes no arguments, and
   * the return type is the concrete Default class rather than an interface.
   */
  fun newMainOrderSwipeComponentViewModel(
    app: ViewModelComponent,
    viewModelScope: CoroutineScope,
    function: () -> Unit,
  ): DefaultMainOrderSwipeComponentViewModel


  /**
   * Takes an ActComponent rather than a ViewModelComponent. The DeprecatedApp value comes from the
   * caller, and taps come back as AppTransferTaxifixAppButtons values.
   */
  fun newAppTransferTaxifixAppViewModel(
    app: ActComponent,
    deprecatedApp: DeprecatedApp,
    onClick: (AppTransferTaxifixAppButtons) -> Unit,
  ): AppTransferTaxifixAppViewModel

  // ---------------- active bookings and selector ---------------------
  fun newMainActiveTripsViewModel(
    app: ViewModelComponent,
    trips: List<ActiveBooking>,
    onTripSelected: (ActiveBooking) -> Unit,
  ): MainActiveTripsViewModel


  // ---------------- common top bar of menu ----------------------------
  fun newMenuTopViewModel(
    app: ViewModelComponent,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuTopWithProfileButton) -> Unit,
    onClickSignInSignOut: (MenuTopAccountButton) -> Unit,
  ): MenuTopViewModel


  // ---------------- menu top bar actions  -------------------------------
  fun newMenuPaymentCardListViewModel(
    app: ViewModelComponent,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuPaymentCardListButton) -> Unit,
    onCardSelected: (CreditCard) -> Unit,
  ): MenuPaymentCardListViewModel

  /**
   * loginFlowType and showCreateAccountGui are fixed at construction. name, phone and email are
   * nullable, so the form may start blank or prefilled. Like most menu factories, it reports
   * shared menu buttons as MenuCommonButton, which lets one handler serve every menu screen, and
   * screen-specific buttons as MenuProfileRegisterActions.
   */
  fun newMenuProfileRegistrationViewModel(
    app: ViewModelComponent,
    loginFlowType: LoginFlowType,
    showCreateAccountGui: Boolean,
    name: String?,
    phone: String?,
    email: String?,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuProfileRegisterActions) -> Unit,
  ): MenuProfileRegistrationViewModel


  /**
   * This is the only factory taking a CoroutineWaitForReadyCallback, which is supplied per
   * instance. The Type nested in the view model's companion object is passed per call, so the same
   * factory builds the list for every Type value. A tapped entry comes back whole as a
   * CommonBookingListEntryTripData.
   */
  fun newMenuCommonBookingListViewModel(
    app: ViewModelComponent,
    trips: List<CommonBookingListEntryTripData>,
    type: MenuCommonBookingListViewModel.Companion.Type,
    isReadyToUpdateScreenCallback: CoroutineWaitForReadyCallback,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onTripSelected: (CommonBookingListEntryTripData) -> Unit,
  ): MenuCommonBookingListViewModel


  /**
   * Receives the whole Profile at construction, so later profile changes reach the screen only if
   * the caller builds a new view model. Screen buttons arrive as MenuProfileButton values.
   */
  fun newMenuProfileViewModel(
    app: ViewModelComponent,
    profile: Profile,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuProfileButton) -> Unit,
  ): MenuProfileViewModel


  /**
   * phone is nullable, and contacts may be empty as far as the List type goes. Shared menu buttons
   * and contact-list actions come back through separate callbacks.
   */
  fun newMenuHomeSafeContactListViewModel(
    app: ViewModelComponent,
    phone: ProfilePhone?,
    contacts: List<HomeSafeContact>,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuHomeSafeContactListActions) -> Unit,
  ): MenuHomeSafeContactListViewModel


  /**
   * Needs one non-null CreditCard. The card list's onCardSelected delivers exactly that type, so a
   * selection there can be passed straight in here.
   */
  fun newMenuPaymentCardViewModel(
    app: ViewModelComponent,
    paymentCard: CreditCard,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuPaymentCardButton) -> Unit,
  ): MenuPaymentCardViewModel


  /**
   * Takes one CivicPlannedBooking. Taps come back as MenuCivicPlannedBookingButton values, and
   * shared menu buttons come back as MenuCommonButton.
   */
  fun newMenuCivicPlannedBookingViewModel(
    app: ViewModelComponent,
    booking: CivicPlannedBooking,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuCivicPlannedBookingButton) -> Unit,
  ): MenuCivicPlannedBookingViewModel


  /**
   * The receipt is passed in as trip, so onRatingChanged carries only the new Float rating. The
   * caller must keep trip in order to know which receipt the rating applies to.
   */
  fun newMenuReceiptViewModel(
    app: ViewModelComponent,
    trip: FinishedTripReceipt,
    onRatingChanged: (Float) -> Unit,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuReceiptButton) -> Unit,
  ): MenuReceiptViewModel


  /**
   * Takes a TripStateInfo, while the track-view factories take CommonTripStateInfo, so callers
   * must supply the matching type for each.
   */
  fun newMenuPreBookingViewModel(
    app: ViewModelComponent,
    trip: TripStateInfo,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuPreBookingButton) -> Unit,
  ): MenuPreBookingViewModel


  /**
   * Receives the whole Profile, like the profile screen, but reports its own taps as
   * MenuDiscountType values rather than buttons.
   */
  fun newMenuDiscountsViewModel(
    app: ViewModelComponent,
    profile: Profile,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    onClickAction: (MenuDiscountType) -> Unit,
  ): MenuDiscountsViewModel


  /**
   * onClickAction carries no data, so the caller has to know from its own context which receipt's
   * map was tapped.
   */
  fun newMapOnReceiptViewModel(
    app: ViewModelComponent,
    onClickAction: () -> Unit,
  ): MapOnReceiptViewModel


  /**
   * Composes two view models that must already exist. The caller first builds a price view model
   * with a newMainOrderCommonPriceViewModel overload and a campaign code view model with
   * newMainOrderCommonCampaignCodeViewModel, then passes both here.
   */
  fun newMainOrderCommonPriceParentViewModel(
    app: ViewModelComponent,
    priceViewModel: MainOrderCommonPriceViewModel,
    campaignCodeViewModel: MainOrderCommonCampaignCodeViewModel,
  ): MainOrderCommonPriceParentViewModel

  /**
   * Takes an ActComponent. customTitle is nullable, and the three flags are set at construction.
   * onClick carries no data.
   */
  fun newModalAccountSuccessViewModel(
    app: ActComponent,
    customTitle: String?,
    isMigrateToPublicProfile: Boolean,
    isEmailValidated: Boolean,
    showButton: Boolean,
    onClick: () -> Unit,
  ): ModalAccountSuccessViewModel

  /**
   * Takes an ActComponent. email is nullable, so the field may start empty. onSubmitAction
   * receives the submitted String.
   */
  fun newMenuMigrateToPublicProfileViewModel(
    app: ActComponent,
    email: String?,
    onSubmitAction: (String) -> Unit,
  ): MenuMigrateToPublicProfileViewModel


  /**
   * currentSelectedPayment is nullable, so the selector may open with nothing chosen.
   * paymentOptions supplies the choices, and the pick comes back as a PaymentSelectedButton.
   */
  fun newMainPaymentSelectorViewModel(
    app: ViewModelComponent,
    paymentOptions: List<PaymentType>,
    currentSelectedPayment: SelectedPayment?,
    onClickAction: (PaymentSelectedButton) -> Unit,
  ): PaymentSelectorViewModel

  /**
   * isAddTaxiCardSuccessScreen lets one factory serve the screen shown after adding a card and the
   * plain one. centrals are ProfileCentralInfo values, unlike the Obos and EuroBonus modals, which
   * take Central.
   */
  fun newModalTaxiCardShowCentralsViewModel(
    app: ViewModelComponent,
    taxiCard: TaxiCard,
    isAddTaxiCardSuccessScreen: Boolean,
    centrals: List<ProfileCentralInfo>,
    action: (ModalTaxifixBusinessShowTaxiCardCentralsAction) -> Unit,
  ): ModalTaxiCardShowCentralsViewModel


  /**
   * Has the same signature as the civic success factory below, so only the name decides which
   * modal is built. accountName must be a non-null String.
   */
  fun newModalTaxifixBusinessSuccessViewModel(
    app: ViewModelComponent,
    accountName: String,
    onClickAction: () -> Unit,
  ): ModalTaxifixBusinessSuccessViewModel


  /**
   * Matches the business success factory parameter for parameter, so swapping the two still
   * compiles.
   */
  fun newModalTaxifixCivicSuccessViewModel(
    app: ViewModelComponent,
    accountName: String,
    onClickAction: () -> Unit,
  ): ModalTaxifixCivicSuccessViewModel


  /**
   * Both values are nullable, so the editor may open empty. obosBirthDate is a kotlinx.datetime
   * LocalDate, which holds a calendar date with no time or time zone.
   */
  fun newModalObosEditViewModel(
    app: ViewModelComponent,
    obosMemberId: String?,
    obosBirthDate: LocalDate?,
    action: (ModalObosEditButton) -> Unit,
  ): ModalObosEditViewModel

  /**
   * showContinueToObosButton is fixed at construction. The return type is ModalObosShowInfoModel,
   * which is what callers must hold.
   */
  fun newModalObosShowInfoViewModel(
    app: ViewModelComponent,
    showContinueToObosButton: Boolean,
    centrals: List<Central>,
    action: (ModalObosShowInfoButton) -> Unit,
  ): ModalObosShowInfoModel

  /**
   * euroBonus is nullable, so the editor may open with no value.
   */
  fun newModalEuroBonusEditViewModel(
    app: ViewModelComponent,
    euroBonus: String?,
    action: (ModalEuroBonusEditButton) -> Unit,
  ): ModalEuroBonusEditViewModel

  /**
   * screenType and oneTypeCodeViewType are fixed at construction. requestPinFocus is a callback
   * the view model can invoke to have the caller act on focus, and key validation taps come back
   * as MenuValidateKeyButton.
   */
  fun newModalOneTimeCodeViewModel(
    app: ViewModelComponent,
    screenType: MainScreenType,
    otcInfo: OtcResponseInfo,
    oneTypeCodeViewType: OneTypeCodeViewType,
    requestPinFocus: () -> Unit,
    onClickAction: (MenuValidateKeyButton) -> Unit,
  ): ModalOneTimeCodeViewModel

  /**
   * Needs no data beyond the component. Everything the modal reports comes back as
   * ModalAssociateAccountByOtcButton values.
   */
  fun newModalAssociateAccountByOtcViewModel(
    app: ViewModelComponent,
    action: (ModalAssociateAccountByOtcButton) -> Unit,
  ): ModalAssociateAccountByOtcViewModel


  /**
   * Parallels the Obos show-info factory: a flag for the continue button, a list of Central
   * values, and one action callback.
   */
  fun newModalEuroBonusShowCentralsViewModel(
    app: ViewModelComponent,
    showContinueToActivateButton: Boolean,
    centrals: List<Central>,
    action: (ModalEuroBonusShowInfoButton) -> Unit,
  ): ModalEuroBonusShowCentralsViewModel


  /**
   * Takes an ActComponent. The whole dialog content comes in through spec, and the tapped button
   * comes back as a ModalInfoButton.
   */
  fun newModalGenericInfoViewModel(
    app: ActComponent,
    spec: ModalInfoDialogSpecification,
    onClick: (ModalInfoButton) -> Unit,
  ): ModalGenericInfoViewModel


  /**
   * Takes the full organization list. Drilling into one organization means passing a single
   * TaxifixBusinessOrganization to the group-list or add-taxi-card factories.
   */
  fun newMenuTaxifixBusinessOrganizationListViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccounts: List<TaxifixBusinessOrganization>,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    action: (MenuTaxifixBusinessOrganizationActions) -> Unit,
  ): MenuTaxifixBusinessOrganizationListViewModel


  /**
   * Takes no data, only the shared-button callback and one for
   * MenuTaxifixBusinessAddAgreementAction values.
   */
  fun newMenuTaxifixBusinessAddAgreementChoiceViewModel(
    app: ViewModelComponent,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    action: (MenuTaxifixBusinessAddAgreementAction) -> Unit,
  ): MenuTaxifixBusinessAddAgreementChoiceViewModel


  /**
   * Takes one organization. Every MenuTaxifixBusinessGroupListAction value comes through
   * actionAddTaxiCard, whatever the action is.
   */
  fun newMenuTaxifixBusinessGroupListViewModel(
    app: ViewModelComponent,
    organization: TaxifixBusinessOrganization,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    actionAddTaxiCard: (MenuTaxifixBusinessGroupListAction) -> Unit,
  ): MenuTaxifixBusinessGroupListViewModel


  /**
   * Takes the customer list. Showing one customer means passing that CivicCustomer to
   * newMenuTaxifixCivicCustomerShowViewModel.
   */
  fun newMenuTaxifixCivicCustomerListViewModel(
    app: ViewModelComponent,
    customers: List<CivicCustomer>,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    action: (MenuTaxifixCivicCustomerListActions) -> Unit,
  ): MenuTaxifixCivicCustomerListViewModel


  /**
   * Has only the shared-button callback, so this screen reports no action of its own to the
   * caller.
   */
  fun newMenuTaxifixCivicCustomerShowViewModel(
    app: ViewModelComponent,
    customer: CivicCustomer,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
  ): MenuTaxifixCivicCustomerShowViewModel


  /**
   * initialEmail is non-null, unlike the nullable email parameters elsewhere, so the caller must
   * always supply a String.
   */
  fun newModalAssociateTaxifixBusinessAddEmailViewModel(
    app: ViewModelComponent,
    initialEmail: String,
    action: (ModalTaxifixBusinessAddEmailAction) -> Unit,
  ): ModalAssociateTaxifixBusinessAddEmailViewModel


  /**
   * actionSubmit is typed with the nested MenuTaxifixBusinessAddTaxiCardButton.Submit alone, so
   * this first step can report only that one button.
   */
  fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
    app: ViewModelComponent,
    organization: TaxifixBusinessOrganization,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    actionSubmit: (MenuTaxifixBusinessAddTaxiCardButton.Submit) -> Unit,
  ): MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel

  /**
   * The second add-taxi-card step takes the same organization as the first. actionNext carries no
   * data, so any entered values must be read elsewhere.
   */
  fun newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(
    app: ViewModelComponent,
    organization: TaxifixBusinessOrganization,
    onClickCommonButtonAction: (MenuCommonButton) -> Unit,
    actionNext: () -> Unit,
  ): MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel


  /**
   * Takes no organization. actionSubmit carries no data, and requestPinFocus lets the view model
   * ask the caller to move focus, as in the one-time-code modal.
   */
  fun newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
    app: ViewModelComponent,
    actionSubmit: () -> Unit,
    requestPinFocus: () -> Unit,
  ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel


  /**
   * Has four callbacks. onClickSubmitNoChange carries nothing, while onClickSubmit carries a
   * WipUserInfoToBeValidated, so the caller can tell an unchanged submit from one that needs
   * validation. onHideKeyboardAndClearFocus lets the view model hand keyboard handling back to the
   * caller.
   */
  fun newModalUpdatePhoneViewModel(
    app: ViewModelComponent,
    viewType: PhoneType,
    screenType: MainScreenType,
    initial: PhoneUpdateInitialData,
    onClickAddFromHomeContacts: () -> Unit,
    onClickSubmitNoChange: () -> Unit,
    onClickSubmit: (WipUserInfoToBeValidated) -> Unit,
    onHideKeyboardAndClearFocus: () -> Unit,
  ): ModalUpdatePhoneViewModel

  /**
   * Takes only the component and a data-less callback.
   */
  fun newModalRidesharingInfoMessageViewModel(
    app: ViewModelComponent,
    onClickAction: () -> Unit,
  ): ModalRidesharingInfoMessageViewModel


  // ----------- common components ---------------------
  fun newMainOrderProgressBarViewModel(
    app: ViewModelComponent,
  ): MainOrderProgressBarViewModel

  // times
  fun newMainOrderCommonDateTimeEtaViewModel(
    app: ViewModelComponent,
    dateTimeViewType: DateTimeViewType,
    date: Date? = null,
  ): MainOrderCommonDateTimeViewModel

  // price
  fun newMainOrderCommonPriceViewModel(
    app: ViewModelComponent,
    profileTrip: ProfileTrip,
  ): MainOrderCommonPriceViewModel

  /**
   * Selected by argument type against the ProfileTrip overload above. A call with app and a
   * TripBookingInfo resolves here, and the three-or-more-argument overload never competes.
   */
  fun newMainOrderCommonPriceViewModel(
    app: ViewModelComponent,
    tripBookingInfo: TripBookingInfo,
  ): MainOrderCommonPriceViewModel



  // campaign code
  fun newMainOrderCommonCampaignCodeViewModel(
    app: ViewModelComponent,
    initialValue: CampaignCode? = null,
    allowCampaignCodeInput: Boolean,
    action: (MainCampaignCodeAction) -> Unit,
  ): MainOrderCommonCampaignCodeViewModel

  // order payment method and reference
  fun newMainOrderCommonPaymentMethodEditableViewModel(
    app: ViewModelComponent,
    reference: String?,
    onPaymentMethodAction: (MainPaymentMethodButton) -> Unit = {},
    onReferenceChanged: (String) -> Unit,
  ): MainOrderCommonPaymentMethodEditableViewModel


  /**
   * flightPlan is nullable, so the component can be built before or without a chosen flight.
   */
  fun newMainOrderCommonFlightViewModel(
    app: ViewModelComponent,
    flightPlan: FlightPlan?,
  ): MainOrderCommonFlightViewModel


  /**
   * The three info factories share the parameter list of app only, so the name alone selects the
   * variant.
   */
  fun newMainOrderCommonInfoViewModel(
    app: ViewModelComponent,
  ): MainOrderCommonInfoViewModel


  /**
   * Same signature as the plain and central-icon info factories.
   */
  fun newMainOrderCommonInfoWithIconViewModel(
    app: ViewModelComponent,
  ): MainOrderCommonInfoWithIconViewModel


  /**
   * Same signature as the other two info factories, so swapping the calls still compiles.
   */
  fun newMainOrderCommonInfoWithCentralIconViewModel(
    app: ViewModelComponent,
  ): MainOrderCommonInfoWithCentralIconViewModel

  /**
   * Has no change callback, unlike the labelled editable-text factory below, so edits here are not
   * reported to the caller through this signature. value is nullable.
   */
  fun newEditableTextWithOverflowViewModel(
    app: ViewModelComponent,
    type: MainOrderEditableTextType,
    editable: Boolean,
    value: String?,
  ): EditableTextWithOverflowViewModel

  /**
   * Shares MainOrderEditableTextType with the overflow factory. visible and initialValue are fixed
   * at construction, and every edit comes back as a String through onReferenceChanged.
   */
  fun newMainOrderCommonLabelledEditableTextViewModel(
    app: ViewModelComponent,
    type: MainOrderEditableTextType,
    visible: Boolean,
    initialValue: String?,
    onReferenceChanged: (String) -> Unit,
  ): MainOrderCommonReferenceViewModel

  // ------------------- order taxiFix Business accounts view ----------------------
  fun newMainOrderBusinessAccountChoiceViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
    onClickAccount: (TaxifixBusinessForBookingFlow?) -> Unit,
  ): MainOrderBusinessAccountChoiceViewModel

  // ------------------- order product selection and categories view ----------------------
  fun newMainOrderChooseProductComponentViewModel(
    app: ViewModelComponent,
    onSelectedProduct: (Product) -> Unit,
    onCategoriesOpenedAction: (Product, ProductExtras) -> Unit,
  ): DefaultMainOrderChooseProductComponentViewModel

  /**
   * The chooser's onCategoriesOpenedAction supplies the Product and ProductExtras this selector
   * needs. The SelectedProductExtras returned through okClickedAction is the type
   * newMainOrderCommonPriceViewModel accepts as selectedExtras.
   */
  fun newMainOrderCategorySelectorViewModel(
    app: ViewModelComponent,
    extras: ProductExtras,
    selectedExtras: SelectedProductExtras,
    okClickedAction: (SelectedProductExtras) -> Unit,
  ): MainOrderCategorySelectorViewModel


  // -------------------- order button screen -------------------------
  fun newMainOrderStartViewModel(
    app: ViewModelComponent,
    gpsEnabled: Boolean,
    initialState: BookingManagingState,
    onClickAction: (MainOrderStartButton) -> Unit,
  ): MainOrderStartViewModel


  // ---------------- queueing screens -------------------------------------
  fun newMainOrderQueue1QuestionViewModel(
    app: ViewModelComponent,
    onClickAction: (MainOrderQueue1QuestionButton) -> Unit,
  ): MainOrderQueue1QuestionViewModel

  /**
   * Like the first queue step, it takes only a button callback, typed for the waiting screen's own
   * buttons.
   */
  fun newMainOrderQueue2EnqueuedWaitingViewModel(
    app: ViewModelComponent,
    onClickAction: (MainOrderQueue2EnqueuedWaitingButton) -> Unit,
  ): MainOrderQueue2EnqueuedWaitingViewModel


  /**
   * onClickAction defaults to an empty lambda, so a caller that omits it gets taps that reach
   * nothing. labelId is an Int chosen by the caller.
   */
  fun newMainExtensionComponentTopViewModel(
    app: ViewModelComponent,
    labelId: Int,
    onClickAction: () -> Unit = {},
  ): MainExtensionComponentTopViewModel


  // ----------------- central selector view ----------------------------
  fun newMainCentralSelectorViewModel(
    app: ViewModelComponent,
    onCentralSelected: (RoutingCentralInfo) -> Unit,
    centrals: List<RoutingCentralInfo>,
    currentCentral: RoutingCentralInfo?,
    taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>,
  ): CentralSelectorViewModel


  // --------------------- header view
  fun newMainHeaderViewModel(
    app: ViewModelComponent,
    initialState: BookingManagingState,
    onClick: (MainButton) -> Unit,
  ): MainHeaderViewModel



  // ---------------- address selector model -----------------
  fun newMainAddressSelectorViewModel(
    app: ViewModelComponent,
    addressSelectorType: AddressSelectorType,
    recentAddresses: List<TripBookingAddress>,
    favouriteAddresses: List<TripBookingAddress>,
    pickupAddress: TripBookingAddress?,
    initialAddress: TripBookingAddress?,
    eventHandler: (MainAddressSelectorActions) -> Unit,
  ): AddressSelectorViewModel

  // ---------------- main components for booking flow ------------------
  fun newMainOrderNow1DestinationViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    pickupAddress: TripBookingAddress,
    campaignCode: CampaignCode?,
    commonAction: (MainOrderCommonAction) -> Unit,
    analyticsBookingFlowService: AnalyticsBookingFlowService,
  ): MainOrderNow1ChooseDestinationViewModel

  /**
   * deliveryAddress is non-null here, while the first order-now step takes only a pickup address,
   * so a destination must be chosen before this step is built. It shares MainOrderCommonAction and
   * AnalyticsBookingFlowService with that first step.
   */
  fun newMainOrderNow3ChooseProductAndPaymentViewModel(
    app: ViewModelComponent,
    taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
    pickupAddress: TripBookingAddress,
    deliveryAddress: TripBookingAddress,
    comment: String?,
    reference: String?,
    campaignCode: CampaignCode?,
    commonAction: (MainOrderCommonAction) -> Unit,
    analyticsBookingFlowService: AnalyticsBookingFlowService,
  ): MainOrderNow3ChooseProductAndPaymentViewModel

  // --------------------- track booking view --------------------
  fun newMainTrackCarAnimationViewModel(
    app: ViewModelComponent,
    trip: CommonTripStateInfo
  ): MainTrackCarAnimationViewModel

  /**
   * Takes the same CommonTripStateInfo as the car animation factory, so one trip value can feed
   * both. onClickAction carries no data.
   */
  fun newMainTrackHomeSafeAlertViewModel(
    app: ViewModelComponent,
    trip: CommonTripStateInfo,
    onClickAction: () -> Unit,
  ): MainTrackHomeSafeAlertViewModel

  // ================ top main view ==================

  fun newMainNewAppViewModel(
    app: ViewModelComponent,
    headerViewModel: MainHeaderViewModel,
  ): MainViewModel



  // ============== root screen ===========================================================

  // ---------------- loading screen ---------------------------------------------------
  fun newRootLoadingScreenViewModel(
    app: ActComponent,
  ): LoadingScreenViewModel

}
