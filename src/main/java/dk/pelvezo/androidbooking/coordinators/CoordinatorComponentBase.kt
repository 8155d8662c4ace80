/*
 * Declares the factory methods from which coordinators and coordinator helpers are built, one
 * method per screen or flow, grouped into root, main, menu, plain-flow and modal regions. Every
 * function's first argument is a component (ActComponent, ActLegacyComponent or MapComponent),
 * followed by the data that screen needs, which the specialized params comments mark. Several
 * factories consume objects made by others here. A MainCoordinator from newMainCoordinator feeds
 * newBookingBuildingCoordinatorManager, and its BookingBuildingCoordinator is passed to most
 * order-flow steps. The MenuTaxifixBusinessNavigator from newMenuTaxifixBusinessCoordinatorHelper
 * goes into each taxi card step. Two members are read as properties rather than called, so they
 * take no component.
 */
package dk.pelvezo.androidbooking.coordinators

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActLegacyComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.common.appExpiry.AppExpiryCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay.MessageOfTheDayCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.PublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.common.track.TripBomCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.track.TripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.main.activeTrips.MainActiveTripsCoordinator
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.MainAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.ModalDeliveryAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.categories.CategorySelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.centralSelector.MainCentralSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderBusinessAccountChoiceCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater1ChooseDeliveryAddressCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater2ChooseDateCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater3ChooseProductCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater4ChooseFlightCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater5ApproveRideSharingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderNow1Coordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderNow2ChooseDeliveryAddressCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderNow3ChooseProductAndPaymentCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderQueue1QuestionCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderQueue2EnqueuedWaitingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderStart.MainOrderStartCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderStart.MainOrderStartDeepLinkHandler
import dk.pelvezo.androidbooking.coordinators.main.paymentSelector.PaymentSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.track.MainTrackCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.civicPlannedBooking.MenuShowCivicPlannedBookingCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.discounts.MenuDiscountsCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.homeSafeContactList.MenuHomeSafeContactListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.migrateToProfile.MenuMigrateToPublicProfileCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.paymentCard.MenuPaymentCardCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.paymentCardList.MenuPaymentCardListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.preBookingList.MenuPreBookingListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.preBookingShow.MenuShowPreBookingCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profile.MenuProfileCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.LoginFlowType
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuAccountCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.menu.profileRegistration.MenuProfileRegistrationCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.receiptList.MenuReceiptListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.receiptShow.MenuShowReceiptCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness.MenuTaxifixBusinessGroupListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusiness.MenuTaxifixBusinessOrganizationListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddAgreement.MenuTaxifixBusinessAddAgreementCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.MenuTaxifixBusinessNavigator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer.MenuTaxifixCivicCustomerShowCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.taxifixCivicCustomer.MenuTaxifixCivicCustomersListCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.top.MenuTopCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenType
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.AssociateAccountType
import dk.pelvezo.androidbooking.coordinators.modal.associateAccountByOtcManually.ModalAssociateAccountByOtcManuallyCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.associateTaxifixBusinessAddEmail.ModalAssociateTaxifixBusinessAddEmailCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.euroBonusEdit.ModalEuroBonusEditCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.euroBonusShowCentrals.ModalEuroBonusShowCentralsCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.info.ModalErrorScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.info.ModalInfoScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.newFeatureSplash.ModalNewFeatureSplashCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.obosEdit.ModalObosEditCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.obosShowInfo.ModalObosShowInfoCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.oneTimeCodeInput.ModalOneTimeCodeCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ridesharingInfo.ModalRideSharingInfoMessageCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.signInSuccess.ModalAccountSuccessScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.success.ModalGenericSuccessScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessShowTaxiCardCentrals.ModalTaxiCardShowCentralsCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixBusinessSuccess.ModalTaxifixBusinessSuccessCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.taxifixCivicAssociateSuccess.ModalTaxifixCivicAssociateSuccessCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.updatePhone.ModalUpdatePhoneCoordinator
import dk.pelvezo.androidbooking.coordinators.payment.VippsPaymentCoordinator
import dk.pelvezo.androidbooking.coordinators.root.androidBooking.RootAndroidBookingScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp.AppTransferTaxifixAppCoordinator
import dk.pelvezo.androidbooking.coordinators.root.loading.RootLoadingScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MainBinding
import dk.pelvezo.androidbooking.gui.dialogs.AndroidDatePickupDialog
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogDefinition
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.info.ModalInfoDialogSpecification
import dk.pelvezo.androidbooking.gui.viewmodel.modalWindow.updatePhone.model.PhoneType
import dk.pelvezo.androidbooking.managers.appTransfer.model.DeprecatedApp
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.payment.model.VippsPaymentInput
import dk.pelvezo.androidbooking.managers.profile.model.Central
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.OtcResponseInfo
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileCentralInfo
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.managers.profileCivic.model.customer.CivicCustomer
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicPlannedBooking
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.managers.user.model.UnconfirmedUserInfo
import dk.pelvezo.androidbooking.managers.user.model.UserInfo
import dk.pelvezo.androidbooking.map.MapBookingHelper
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.netaxept.NetaxeptCoordinator
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback

/**
 * Implementations must supply every member. The default argument values declared here (deepLink,
 * finishedTrip, userInfo) are inherited by overrides, and Kotlin does not let an override declare
 * defaults of its own.
 */
interface CoordinatorComponentBase {

  //region root
  fun newRootAndroidBookingScreenCoordinator(
    app: ActComponent
  ): RootAndroidBookingScreenCoordinator

  /**
   * This is the only factory here that takes ActLegacyComponent rather than ActComponent or
   * MapComponent.
   */
  fun newRootLoadingCoordinator(
    app: ActLegacyComponent
  ): RootLoadingScreenCoordinator

  /**
   * Besides the component, it needs the DeprecatedApp the transfer screen is built for; there is
   * no default, so the caller must already hold one.
   */
  fun newRootAppTransferTaxifixAppCoordinator(
    app: ActComponent, deprecatedApp: DeprecatedApp
  ): AppTransferTaxifixAppCoordinator
  //endregion

  //region main
  fun newMainCoordinator(
    app: MapComponent,
    viewBinding: MainBinding,
    mapBookingHelper: MapBookingHelper
  ): MainCoordinator

  /**
   * The method name ends in Manager, but it returns a BookingBuildingCoordinator. It needs the
   * MainCoordinator that newMainCoordinator produces, so that coordinator must exist first.
   * Progress changes leave through updateProgressBarAction as ProgressBarLevel values, and the
   * BookingBuilder is supplied by the caller.
   */
  fun newBookingBuildingCoordinatorManager(
    app: MapComponent,
    mainCoordinator: MainCoordinator,
    updateProgressBarAction: (ProgressBarLevel) -> Unit,
    bookingBuilder: BookingBuilder
  ): BookingBuildingCoordinator

  /**
   * Like newBookingBuildingCoordinatorManager and newMainOrderStartCoordinator, it depends on an
   * existing MainCoordinator, which in this interface only newMainCoordinator returns.
   */
  fun newMainActiveTripsCoordinator(
    app: MapComponent,
    mainCoordinator: MainCoordinator
  ): MainActiveTripsCoordinator

  /**
   * It needs nothing beyond the MapComponent, so it can be created without a MainCoordinator or
   * any booking data.
   */
  fun newMainCentralSelectorCoordinator(
    app: MapComponent
  ): MainCentralSelectorCoordinator

  /**
   * The caller supplies the list of TaxifixBusinessForBookingFlow accounts the choice is made
   * from, together with the BookingBuildingCoordinator of the current order.
   */
  fun newMainOrderBusinessAccountChoiceCoordinator(
    app: MapComponent,
    bookingBuildingCoordinator: BookingBuildingCoordinator,
    // specialized params
    taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>
  ): MainOrderBusinessAccountChoiceCoordinator

  /**
   * This is the first of the numbered order-later steps. It starts from a pickup address plus a
   * list of favourite addresses, spelled favoriteAddresses here.
   */
  fun newMainOrderLater1ChooseDeliveryAddressCoordinator(
    app: MapComponent,
    bookingBuildingCoordinator: BookingBuildingCoordinator,
    // specialized params
    pickupAddress: TripBookingAddress,
    favoriteAddresses: List<TripBookingAddress>
  ): MainOrderLater1ChooseDeliveryAddressCoordinator

  /**
   * It takes no screen-specific data. The later steps receive their values (pickupTime,
   * deliveryAddress, product, flightPlan) as explicit arguments, so anything settled in earlier
   * steps must be passed along by the caller.
   */
  fun newMainOrderLater2ChooseDateCoordinator(
    app: MapComponent,
    bookingBuildingCoordinator: BookingBuildingCoordinator,
  ): MainOrderLater2ChooseDateCoordinator

  /**
   * From this step on, the parameter is spelled bookingBuilderCoordinator rather than
   * bookingBuildingCoordinator, which matters to callers that use named arguments. Its only step
   * data is pickupTime.
   */
  fun newMainOrderLater3ChooseProductCoordinator(
    app: MapComponent,
    bookingBuilderCoordinator: BookingBuildingCoordinator,
    // specialized params
    pickupTime: DateApp,
  ): MainOrderLater3ChooseProductCoordinator

  /**
   * It takes deliveryAddress and product but not pickupTime, so step 4 is built from those two
   * values only.
   */
  fun newMainOrderLater4ChooseFlightCoordinator(
    app: MapComponent,
    bookingBuilderCoordinator: BookingBuildingCoordinator,
    // specialized params
    deliveryAddress: TripBookingAddress,
    product: Product,
  ): MainOrderLater4ChooseFlightCoordinator

  /**
   * It takes the step 4 inputs plus the FlightPlan, so the step data grows along the flow: step 3
   * takes one value, step 4 takes two and step 5 takes three.
   */
  fun newMainOrderLater5ApproveRideSharingCoordinator(
    app: MapComponent,
    bookingBuilderCoordinator: BookingBuildingCoordinator,
    // specialized params
    deliveryAddress: TripBookingAddress,
    product: Product,
    flightPlan: FlightPlan,
  ): MainOrderLater5ApproveRideSharingCoordinator

  /**
   * This is the first order-now step. Like the order-later date step, it takes only the component
   * and the BookingBuildingCoordinator.
   */
  fun newMainOrderNow1Coordinator(
    app: MapComponent,
    bookingBuildingCoordinator: BookingBuildingCoordinator,
  ): MainOrderNow1Coordinator

  /**
   * Unlike order-now steps 1 and 3, this factory takes no BookingBuildingCoordinator, only the
   * pickup address and favourites. It also spells that list favouriteAddresses, where order-later
   * step 1 uses favoriteAddresses.
   */
  fun newMainOrderNow2ChooseDeliveryAddressCoordinator(
    app: MapComponent,
    // specialized params
    pickupAddress: TripBookingAddress,
    favouriteAddresses: List<TripBookingAddress>
  ): MainOrderNow2ChooseDeliveryAddressCoordinator

  /**
   * The method name mentions only the product, but it returns
   * MainOrderNow3ChooseProductAndPaymentCoordinator. The delivery address is its only step data.
   */
  fun newMainOrderNow3ChooseProductCoordinator(
    app: MapComponent,
    bookingBuilderCoordinator: BookingBuildingCoordinator,
    // specialized params
    deliveryAddress: TripBookingAddress,
  ): MainOrderNow3ChooseProductAndPaymentCoordinator

  /**
   * It takes the nested CurrentQueueState.Queue type rather than CurrentQueueState itself, so the
   * caller must hold that specific value to build the question screen.
   */
  fun newMainOrderQueue1QuestionCoordinator(
    app: MapComponent,
    bookingBuildingCoordinator: BookingBuildingCoordinator,
    // specialized params
    queueData: CurrentQueueState.Queue
  ): MainOrderQueue1QuestionCoordinator

  /**
   * Likewise, it takes QueueNumberState.Enqueued rather than QueueNumberState, so it can only be
   * built from an Enqueued value.
   */
  fun newMainOrderQueue2EnqueuedWaitingCoordinator(
    app: MapComponent,
    bookingBuildingCoordinator: BookingBuildingCoordinator,
    // specialized params
    enqueuedData: QueueNumberState.Enqueued
  ): MainOrderQueue2EnqueuedWaitingCoordinator

  /**
   * deepLink defaults to null, so the usual call passes just the component and the
   * MainCoordinator. A non-null DynamicLinkBookingData is how deep-link data reaches this
   * coordinator.
   */
  fun newMainOrderStartCoordinator(
    app: MapComponent,
    mainCoordinator: MainCoordinator,
    // specialized params
    deepLink: DynamicLinkBookingData? = null
  ): MainOrderStartCoordinator

  /**
   * Here the DynamicLinkBookingData is non-null, so a caller holding a nullable deep link must
   * check it first. The handler also needs a BusyMarkerViewModel, and in this parameter order
   * mainCoordinator comes after deepLink.
   */
  fun newMainOrderStartDeepLinkHandler(
    app: MapComponent,
    // specialized params
    deepLink: DynamicLinkBookingData,
    mainCoordinator: MainCoordinator,
    busyViewModel: BusyMarkerViewModel
  ): MainOrderStartDeepLinkHandler

  /**
   * The method name says Pickup, but it returns MainAddressSelectorCoordinator. The result arrives
   * through a CoroutineOnResultCallback typed TripBookingAddress?, so handlers must accept null.
   * initialAddress may also be null.
   */
  fun newMainPickupAddressSelectorCoordinator(
    app: MapComponent,
    // specialized params
    initialAddress: TripBookingAddress?,
    favouriteAddresses: List<TripBookingAddress>,
    onResult: CoroutineOnResultCallback<TripBookingAddress?>
  ): MainAddressSelectorCoordinator

  /**
   * finishedTrip defaults to null, so a track coordinator can be built from an ActiveBooking
   * alone. A FinishedTrip is passed only when the caller has one.
   */
  fun newMainTrackCoordinator(
    app: MapComponent,
    mainCoordinator: MainCoordinator,
    // specialized params
    booking: ActiveBooking,
    finishedTrip: FinishedTrip? = null
  ): MainTrackCoordinator
  //endregion

  //region menu
  fun newMenuAccountCoordinatorHelper(
    app: MapComponent,
    // specialized params
    screenType: MainScreenType,
    isMigration: Boolean,
    debugTag: String
  ): MenuAccountCoordinatorHelper

  /**
   * The caller hands in the Profile. This factory has the same shape as the home-safe, profile and
   * agreement factories: component plus Profile.
   */
  fun newMenuDiscountsCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile
  ): MenuDiscountsCoordinator

  /**
   * It has the same shape as newMenuDiscountsCoordinator: the component plus a Profile.
   */
  fun newMenuHomeSafeContactListCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile
  ): MenuHomeSafeContactListCoordinator

  /**
   * It takes UserInfo rather than a Profile, unlike most menu factories.
   */
  fun newMenuMigrateToPublicProfileCoordinator(
    app: MapComponent,
    // specialized params
    userInfo: UserInfo
  ): MenuMigrateToPublicProfileCoordinator

  /**
   * It takes the single CreditCard for this screen, whereas newMenuPaymentCardListCoordinator
   * below takes no card data.
   */
  fun newMenuPaymentCardCoordinator(
    app: MapComponent,
    // specialized params
    paymentCard: CreditCard
  ): MenuPaymentCardCoordinator

  /**
   * This list screen, like the pre-booking and receipt lists, takes only the component, with no
   * data passed in.
   */
  fun newMenuPaymentCardListCoordinator(
    app: MapComponent
  ): MenuPaymentCardListCoordinator

  /**
   * It takes only the component, while the single pre-booking factory below requires a
   * TripStateInfo.
   */
  fun newMenuPreBookingListCoordinator(
    app: MapComponent
  ): MenuPreBookingListCoordinator

  /**
   * The Profile argument is required and has no default.
   */
  fun newMenuProfileCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile
  ): MenuProfileCoordinator

  /**
   * userInfo defaults to null, so registration can start with just a LoginFlowType. An
   * UnconfirmedUserInfo is passed only when the caller has one.
   */
  fun newMenuProfileRegistrationCoordinator(
    app: MapComponent,
    // specialized params
    loginFlowType: LoginFlowType,
    userInfo: UnconfirmedUserInfo? = null
  ): MenuProfileRegistrationCoordinator

  /**
   * It takes only the component, while newMenuShowReceiptCoordinator needs a FinishedTripReceipt
   * for a single receipt.
   */
  fun newMenuReceiptListCoordinator(
    app: MapComponent
  ): MenuReceiptListCoordinator

  /**
   * It takes the one CivicPlannedBooking to show.
   */
  fun newMenuShowCivicPlannedBookingCoordinator(
    app: MapComponent,
    // specialized params
    plannedBooking: CivicPlannedBooking
  ): MenuShowCivicPlannedBookingCoordinator

  /**
   * It builds from a TripStateInfo, not the ActiveBooking that the track factory uses.
   */
  fun newMenuShowPreBookingCoordinator(
    app: MapComponent,
    // specialized params
    trip: TripStateInfo
  ): MenuShowPreBookingCoordinator

  /**
   * The parameter is named trip, but its type is FinishedTripReceipt.
   */
  fun newMenuShowReceiptCoordinator(
    app: MapComponent,
    // specialized params
    trip: FinishedTripReceipt
  ): MenuShowReceiptCoordinator

  /**
   * It takes the current Profile, like the other single-Profile menu factories.
   */
  fun newMenuTaxifixBusinessAddAgreementCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile
  ): MenuTaxifixBusinessAddAgreementCoordinator

  /**
   * This first taxi card step needs a MenuTaxifixBusinessNavigator, which in this interface only
   * newMenuTaxifixBusinessCoordinatorHelper returns. So the navigator is created first and then
   * passed, together with the organization, to steps 1 to 3.
   */
  fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(
    app: MapComponent,
    // specialized params
    navigator: MenuTaxifixBusinessNavigator,
    organization: TaxifixBusinessOrganization
  ): MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator

  /**
   * It adds the accountNumber String to the step 1 arguments. The interface sets no constraint on
   * that string's content.
   */
  fun newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(
    app: MapComponent,
    // specialized params
    navigator: MenuTaxifixBusinessNavigator,
    organization: TaxifixBusinessOrganization,
    accountNumber: String
  ): MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator

  /**
   * The method name starts with Menu, but it returns
   * ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator. Its arguments match step 2
   * exactly, so no user number is passed in.
   */
  fun newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(
    app: MapComponent,
    // specialized params
    navigator: MenuTaxifixBusinessNavigator,
    organization: TaxifixBusinessOrganization,
    accountNumber: String
  ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator

  /**
   * The method name ends in Helper, but it returns MenuTaxifixBusinessNavigator. Its only extra
   * input is the MenuScreenKey; it takes no organization.
   */
  fun newMenuTaxifixBusinessCoordinatorHelper(
    app: MapComponent,
    screenKey: MenuScreenKey
  ): MenuTaxifixBusinessNavigator

  /**
   * It takes one TaxifixBusinessOrganization, the same type the taxi card steps receive.
   */
  fun newMenuTaxifixBusinessGroupListCoordinator(
    app: MapComponent,
    // specialized params
    organization: TaxifixBusinessOrganization
  ): MenuTaxifixBusinessGroupListCoordinator

  /**
   * It takes both the Profile and a caller-supplied list of TaxifixBusinessOrganization values.
   */
  fun newMenuTaxifixBusinessOrganizationListCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile,
    taxifixBusinessAccounts: List<TaxifixBusinessOrganization>
  ): MenuTaxifixBusinessOrganizationListCoordinator

  /**
   * The parameter is named customers, but it holds a single CivicCustomer.
   */
  fun newMenuTaxifixCivicCustomerShowCoordinator(
    app: MapComponent,
    // specialized params
    customers: CivicCustomer
  ): MenuTaxifixCivicCustomerShowCoordinator

  /**
   * It takes the Profile plus a List<CivicCustomer>, the list counterpart of the single-customer
   * factory above.
   */
  fun newMenuTaxifixCivicCustomersListCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile,
    customers: List<CivicCustomer>
  ): MenuTaxifixCivicCustomersListCoordinator

  /**
   * The top menu needs only the component.
   */
  fun newMenuTopCoordinator(
    app: MapComponent
  ): MenuTopCoordinator
  //endregion

  //region plain flows
  val publicProfileCoordinator: PublicProfileRefreshCoordinator

  /**
   * It is read as a property, like publicProfileCoordinator, so it takes no component, unlike
   * every function in this interface.
   */
  val upgradeCoordinator: UpgradeCoordinator

  /**
   * The plain-flow helpers take ActComponent rather than MapComponent, except
   * newNetaxeptCoordinator.
   */
  fun newMessageOfTheDayCoordinatorHelper(
    app: ActComponent,
  ): MessageOfTheDayCoordinatorHelper

  /**
   * Only the ActComponent is needed.
   */
  fun newAppExpiryCoordinatorHelper(
    app: ActComponent,
  ): AppExpiryCoordinatorHelper

  /**
   * It is built from the component alone, unlike newTripCoordinatorHelper below.
   */
  fun newTripBomCoordinatorHelper(
    app: ActComponent,
  ): TripBomCoordinatorHelper

  /**
   * It needs a MainBusyViewModel and takes a MainScreenType under the parameter name colorSource.
   */
  fun newTripCoordinatorHelper(
    app: ActComponent,
    busyViewModel: MainBusyViewModel,
    colorSource: MainScreenType,
  ): TripCoordinatorHelper

  /**
   * It returns a dialog rather than a coordinator, but is created the same way, from an
   * ActComponent.
   */
  fun newAndroidDatePickupDialog(
    app: ActComponent,
  ): AndroidDatePickupDialog

  /**
   * This is the only plain-flow factory that requires MapComponent.
   */
  fun newNetaxeptCoordinator(
    app: MapComponent,
  ): NetaxeptCoordinator
  //endregion

  //region modals
  fun newModalAccountSuccessScreenCoordinator(
    app: MapComponent,
    // specialized params
    modalScreenType: ModalScreenType,
    autoClose: Boolean,
    customTitle: String,
  ): ModalAccountSuccessScreenCoordinator

  /**
   * This second overload replaces customTitle with isMigrateToPublicProfile and changes the
   * parameter order, so positional calls pick an overload by type. For example, (app, true, type,
   * false) matches this one, and (app, type, false, title) matches the first.
   */
  fun newModalAccountSuccessScreenCoordinator(
    app: MapComponent,
    // specialized params
    isMigrateToPublicProfile: Boolean,
    modalScreenType: ModalScreenType,
    autoClose: Boolean,
  ): ModalAccountSuccessScreenCoordinator

  /**
   * It takes an ActComponent and an AssociateAccountType.
   */
  fun newModalAssociateAccountByOtcManuallyCoordinator(
    app: ActComponent,
    // specialized params
    type: AssociateAccountType
  ): ModalAssociateAccountByOtcManuallyCoordinator

  /**
   * The method name says AddBusinessEmail, but it returns
   * ModalAssociateTaxifixBusinessAddEmailCoordinator. It needs a MapComponent and the Profile.
   */
  fun newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(
    app: MapComponent,
    // specialized params
    profile: Profile
  ): ModalAssociateTaxifixBusinessAddEmailCoordinator

  /**
   * The result comes back through a plain (TripBookingAddress) -> Unit lambda with a non-null
   * address, unlike newMainPickupAddressSelectorCoordinator, whose coroutine callback allows null.
   * This factory also takes ActComponent rather than MapComponent.
   */
  fun newModalDeliveryAddressSelectorCoordinator(
    app: ActComponent,
    // specialized params
    pickupAddress: TripBookingAddress,
    favouriteAddresses: List<TripBookingAddress>,
    onResultAction: (TripBookingAddress) -> Unit
  ): ModalDeliveryAddressSelectorCoordinator

  /**
   * It takes the nested ErrorType.Message type, so only that kind of error value can be passed.
   */
  fun newModalErrorScreenCoordinator(
    app: ActComponent,
    // specialized params
    error: ErrorType.Message
  ): ModalErrorScreenCoordinator

  /**
   * The EuroBonus and Obos edit factories share one shape: ActComponent plus Profile.
   */
  fun newModalEuroBonusEditCoordinator(
    app: ActComponent,
    // specialized params
    profile: Profile
  ): ModalEuroBonusEditCoordinator

  /**
   * It adds a List<Central> to the Profile. The Obos show-info factory below has the same
   * parameter list.
   */
  fun newModalEuroBonusShowCentralsCoordinator(
    app: ActComponent,
    // specialized params
    profile: Profile,
    centrals: List<Central>
  ): ModalEuroBonusShowCentralsCoordinator

  /**
   * It takes the same ModalInfoDialogSpecification type as newModalNewFeatureSplashCoordinator,
   * but with ActComponent instead of MapComponent.
   */
  fun newModalInfoScreenCoordinator(
    app: ActComponent,
    // specialized params
    spec: ModalInfoDialogSpecification
  ): ModalInfoScreenCoordinator

  /**
   * The feature splash needs MapComponent, unlike the info screen above.
   */
  fun newModalNewFeatureSplashCoordinator(
    app: MapComponent,
    // specialized params
    spec: ModalInfoDialogSpecification,
  ): ModalNewFeatureSplashCoordinator

  fun newModalObosEditCoordinator(
    app: ActComponent,
    // specialized params
    profile: Profile
  ): ModalObosEditCoordinator

  /**
   * Its parameters match newModalEuroBonusShowCentralsCoordinator.
   */
  fun newModalObosShowInfoCoordinator(
    app: ActComponent,
    // specialized params
    profile: Profile,
    centrals: List<Central>
  ): ModalObosShowInfoCoordinator

  /**
   * It returns a ModalOneTimeCodeCoordinator typed with Profile, while the delete-profile variant
   * below uses Unit. Besides the OtcResponseInfo, it takes a MainScreenType, a ModalScreenType and
   * the isMigration flag.
   */
  fun newModalOneTimeCodeCoordinator(
    app: MapComponent,
    // specialized params
    screenType: MainScreenType,
    modalScreenType: ModalScreenType,
    isMigration: Boolean,
    otcInfo: OtcResponseInfo
  ): ModalOneTimeCodeCoordinator<Profile>

  /**
   * It needs only the OtcResponseInfo. Its Unit type argument sets it apart from the Profile-typed
   * one-time-code coordinator above.
   */
  fun newModalOneTimeCodeDeleteProfileCoordinator(
    app: MapComponent,
    // specialized params
    otcInfo: OtcResponseInfo
  ): ModalOneTimeCodeCoordinator<Unit>

  /**
   * currentSelectedPayment may be null, and the chosen payment returns through onResult.
   * onAddCardAction is a suspend lambda, so it can only be invoked from a coroutine or another
   * suspend function.
   */
  fun newModalPaymentSelectorCoordinator(
    app: MapComponent,
    // specialized params
    paymentOptions: List<PaymentType>,
    currentSelectedPayment: SelectedPayment?,
    onResult: (SelectedPayment) -> Unit,
    onAddCardAction: suspend () -> Unit
  ): PaymentSelectorCoordinator

  /**
   * The method name says ProductCategorySelector, but the return type is
   * CategorySelectorCoordinator. It starts from the given SelectedProductExtras and hands a
   * SelectedProductExtras value to okClickedAction.
   */
  fun newModalProductCategorySelectorCoordinator(
    app: MapComponent,
    // specialized params
    extras: ProductExtras,
    selectedProductExtras: SelectedProductExtras,
    okClickedAction: (SelectedProductExtras) -> Unit
  ): CategorySelectorCoordinator

  /**
   * Its only screen input is the onClickNext callback.
   */
  fun newModalRideSharingInfoMessageCoordinator(
    app: MapComponent,
    // specialized params
    onClickNext: () -> Unit
  ): ModalRideSharingInfoMessageCoordinator

  /**
   * Beyond the component, it takes only a ModalScreenType.
   */
  fun newModalSuccessScreenCoordinator(
    app: ActComponent,
    // specialized params
    modalScreenType: ModalScreenType
  ): ModalGenericSuccessScreenCoordinator

  /**
   * isAddTaxiCardSuccessScreen is a required Boolean, so every caller must state it. The centrals
   * here are ProfileCentralInfo, not the Central type the EuroBonus and Obos factories take.
   */
  fun newModalTaxiCardShowCentralsCoordinator(
    app: ActComponent,
    // specialized params
    organization: TaxifixBusinessOrganization,
    taxiCard: TaxiCard,
    isAddTaxiCardSuccessScreen: Boolean,
    centrals: List<ProfileCentralInfo>
  ): ModalTaxiCardShowCentralsCoordinator

  /**
   * It takes a plain String accountName and a ModalScreenType. The civic success factory below has
   * the same parameters.
   */
  fun newModalTaxifixBusinessSuccessCoordinator(
    app: ActComponent,
    // specialized params
    accountName: String,
    modalScreenType: ModalScreenType
  ): ModalTaxifixBusinessSuccessCoordinator

  /**
   * Its parameters are identical to those of newModalTaxifixBusinessSuccessCoordinator.
   */
  fun newModalTaxifixCivicAssociateSuccessCoordinator(
    app: ActComponent,
    // specialized params
    accountName: String,
    modalScreenType: ModalScreenType
  ): ModalTaxifixCivicAssociateSuccessCoordinator

  /**
   * It takes a PhoneType, a MainScreenType and the Profile, and it requires MapComponent.
   */
  fun newModalUpdatePhoneCoordinator(
    app: MapComponent,
    // specialized params
    phoneType: PhoneType,
    screenType: MainScreenType,
    profile: Profile
  ): ModalUpdatePhoneCoordinator

  /**
   * It takes a VippsPaymentInput, named vippsRequest here, and requires MapComponent.
   */
  fun newVippsPaymentCoordinator(
    app: MapComponent,
    // specialized params
    vippsRequest: VippsPaymentInput
  ): VippsPaymentCoordinator
  //endregion

  suspend fun showModalInfoDialogSpecAndWaitForAccept(
    app: ActComponent,
    spec: ModalInfoDialogDefinition,
  )

}
