/*
 * Builds the coordinators, helpers, dialogs and navigators that drive the booking app's screens,
 * implementing CoordinatorComponentBase so callers ask the assembly for an object instead of
 * naming concrete classes. Two objects, the public-profile refresh coordinator and the upgrade
 * coordinator, are created once from the ActivityServiceComponent given to the constructor and are
 * shared by whoever reads them. The rest are produced on demand by new... functions. Each of these
 * takes the caller's dependency component (ActComponent, ActLegacyComponent or MapComponent) plus
 * the screen data it needs, and passes them through, sometimes fixing extra arguments or wrapping
 * a callback. Multi-step flows such as ordering now, ordering later, queueing and adding a taxi
 * card are built one step at a time, each step receiving the shared coordinator or navigator and
 * the values gathered so far.
 */
package dk.pelvezo.androidbooking.coordinators

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActLegacyComponent
import dk.pelvezo.androidbooking.application.injection.ActivityServiceComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.common.appExpiry.AppExpiryCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.messageOfTheDay.MessageOfTheDayCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.DefaultPublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.common.profileRefresh.PublicProfileRefreshCoordinator
import dk.pelvezo.androidbooking.coordinators.common.track.DefaultTripBomCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.track.DefaultTripCoordinatorHelper
import dk.pelvezo.androidbooking.coordinators.common.upgrade.DefaultUpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.common.upgrade.UpgradeCoordinator
import dk.pelvezo.androidbooking.coordinators.main.activeTrips.MainActiveTripsCoordinator
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.DefaultAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.ModalDeliveryAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.DefaultBookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.categories.CategorySelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.categories.ModalProductCategorySelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.centralSelector.MainCentralSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.DefaultMainCoordinator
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
import dk.pelvezo.androidbooking.coordinators.main.paymentSelector.ModalPaymentSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.track.DefaultMainTrackCoordinator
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
import dk.pelvezo.androidbooking.coordinators.menu.taxifixBusinessAddTaxiCard.DefaultMenuTaxifixBusinessNavigator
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
import dk.pelvezo.androidbooking.coordinators.payment.DefaultVippsPaymentCoordinator
import dk.pelvezo.androidbooking.coordinators.root.androidBooking.DefaultRootAndroidBookingScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp.DefaultAppTransferTaxifixAppCoordinator
import dk.pelvezo.androidbooking.coordinators.root.loading.DefaultRootLoadingScreenCoordinator
import dk.pelvezo.androidbooking.databinding.MainBinding
import dk.pelvezo.androidbooking.gui.dialogs.DefaultAndroidDatePickupDialog
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainHeaderScreen
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenType
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.addressSelector.AddressSelectorType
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
import dk.pelvezo.androidbooking.netaxept.DefaultNetaxeptCoordinator
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.SimpleOnResultCallback

/**
 * The constructor parameter is not a property, so app is used only to build the two eager
 * properties below; every other member works solely from the component passed to it.
 */
class CoordinatorAssembly(app: ActivityServiceComponent) : CoordinatorComponentBase {
    /**
     * Created once when the assembly is constructed, so all readers share this one refresh
     * coordinator and it lives as long as the assembly rather than any single screen.
     */
    override val publicProfileCoordinator: PublicProfileRefreshCoordinator = DefaultPublicProfileRefreshCoordinator(app)
    /**
     * Built eagerly with the same service component, so one upgrade coordinator instance is shared
     * by all readers.
     */
    override val upgradeCoordinator: UpgradeCoordinator = DefaultUpgradeCoordinator(app)


    /**
     * Expression-bodied overrides such as this one return the inferred concrete class; where
     * callers should see only an interface, as with newBookingBuildingCoordinatorManager, the
     * return type is written out.
     */
    override fun newAndroidDatePickupDialog(app: ActComponent) = DefaultAndroidDatePickupDialog(app)


    /**
     * busyViewModel is the caller's own MainBusyViewModel, passed by reference, so the helper and
     * the caller work on the same object; colorSource is forwarded as a MainScreenType.
     */
    override fun newTripCoordinatorHelper(app: ActComponent, busyViewModel: MainBusyViewModel, colorSource: MainScreenType) =
        DefaultTripCoordinatorHelper(app, busyViewModel, colorSource)


    /**
     * Unlike newTripCoordinatorHelper, this helper receives no busy view model or screen type,
     * only the activity component.
     */
    override fun newTripBomCoordinatorHelper(app: ActComponent) =
        DefaultTripBomCoordinatorHelper(app)

    /**
     * A new helper is constructed on each call and nothing here caches it, so a caller that needs
     * one shared instance must keep the returned helper itself.
     */
    override fun newAppExpiryCoordinatorHelper(app: ActComponent) =
        AppExpiryCoordinatorHelper(app)

    /**
     * Same pattern as the expiry helper: a new MessageOfTheDayCoordinatorHelper per call, with the
     * activity component as its only input.
     */
    override fun newMessageOfTheDayCoordinatorHelper(app: ActComponent) =
        MessageOfTheDayCoordinatorHelper(app)


    /**
     * Only this factory takes an ActLegacyComponent, while the other root coordinators take
     * ActComponent; changing that type here means changing the interface too, or the function no
     * longer overrides.
     */
    override fun newRootLoadingCoordinator(app: ActLegacyComponent) =
        DefaultRootLoadingScreenCoordinator(app)

    /**
     * Root screen coordinator for the booking UI, built from the activity component with no
     * further input.
     */
    override fun newRootAndroidBookingScreenCoordinator(app: ActComponent) =
        DefaultRootAndroidBookingScreenCoordinator(app)

    /**
     * The DeprecatedApp value is handed unchanged to the coordinator and is the only input this
     * root flow gets beyond the component.
     */
    override fun newRootAppTransferTaxifixAppCoordinator(app: ActComponent, deprecatedApp: DeprecatedApp) =
        DefaultAppTransferTaxifixAppCoordinator(app, deprecatedApp)


    /**
     * From here on the main-screen factories take a MapComponent. The main coordinator receives
     * the inflated MainBinding and the map helper, and the returned object is what later factories
     * (booking builder, active trips, order start, track) take as mainCoordinator.
     */
    override fun newMainCoordinator(app: MapComponent, viewBinding: MainBinding, mapBookingHelper: MapBookingHelper) =
        DefaultMainCoordinator(app, viewBinding, mapBookingHelper)

    /**
     * The declared BookingBuildingCoordinator type hides the default class; the returned object is
     * what the order-flow factories below accept as their booking-building coordinator.
     * updateProgressBarAction carries a ProgressBarLevel back to the caller, and bookingBuilder is
     * supplied rather than created here, so the caller decides which builder instance the
     * coordinator works on.
     */
    override fun newBookingBuildingCoordinatorManager(app: MapComponent, mainCoordinator: MainCoordinator, updateProgressBarAction: (ProgressBarLevel) -> Unit, bookingBuilder: BookingBuilder): BookingBuildingCoordinator =
        DefaultBookingBuildingCoordinator(app, mainCoordinator, updateProgressBarAction, bookingBuilder)

    /**
     * The VippsPaymentInput is supplied only at construction; this factory offers no way to hand a
     * coordinator a different request afterwards.
     */
    override fun newVippsPaymentCoordinator(app: MapComponent, vippsRequest: VippsPaymentInput) =
        DefaultVippsPaymentCoordinator(app, vippsRequest)

    /**
     * Takes only the map component, unlike the Vipps factory, which also receives a payment
     * request.
     */
    override fun newNetaxeptCoordinator(app: MapComponent) =
        DefaultNetaxeptCoordinator(app)

    /**
     * Declared as CategorySelectorCoordinator so callers see only the interface. extras and the
     * current selectedProductExtras go in, and the updated SelectedProductExtras come back through
     * okClickedAction.
     */
    override fun newModalProductCategorySelectorCoordinator(app: MapComponent, extras: ProductExtras, selectedProductExtras: SelectedProductExtras, okClickedAction: (SelectedProductExtras) -> Unit): CategorySelectorCoordinator =
        ModalProductCategorySelectorCoordinator(app, extras, selectedProductExtras, okClickedAction)

    /**
     * Configures the shared address selector for pickup: the header PickupAddressSelector and type
     * Pickup are fixed, the fifth constructor argument is fixed to null, and initialAddress
     * follows it. The result is nullable and arrives through a coroutine callback, unlike the
     * delivery selector at the end, which wraps a plain non-null lambda.
     */
    override fun newMainPickupAddressSelectorCoordinator(app: MapComponent, initialAddress: TripBookingAddress?, favouriteAddresses: List<TripBookingAddress>, onResult: CoroutineOnResultCallback<TripBookingAddress?>) =
        DefaultAddressSelectorCoordinator(app, MainHeaderScreen.PickupAddressSelector, AddressSelectorType.Pickup, favouriteAddresses, null, initialAddress, onResult)

    /**
     * onResult receives the chosen SelectedPayment. onAddCardAction is a suspend function, so the
     * coordinator can only invoke it from a coroutine. currentSelectedPayment may be null.
     */
    override fun newModalPaymentSelectorCoordinator(app: MapComponent, paymentOptions: List<PaymentType>, currentSelectedPayment: SelectedPayment?, onResult: (SelectedPayment) -> Unit, onAddCardAction: suspend () -> Unit) =
        ModalPaymentSelectorCoordinator(app, paymentOptions, currentSelectedPayment, onResult, onAddCardAction)

    /**
     * Central selector built from the map component alone.
     */
    override fun newMainCentralSelectorCoordinator(app: MapComponent) =
        MainCentralSelectorCoordinator(app)

    /**
     * The active-trips coordinator receives the same main coordinator instance the caller holds.
     */
    override fun newMainActiveTripsCoordinator(app: MapComponent, mainCoordinator: MainCoordinator) =
        MainActiveTripsCoordinator(app, mainCoordinator)


    /**
     * deepLink may be null here, whereas newMainOrderStartDeepLinkHandler requires a
     * DynamicLinkBookingData, so a missing link can only go through this factory.
     */
    override fun newMainOrderStartCoordinator(app: MapComponent, mainCoordinator: MainCoordinator, deepLink: DynamicLinkBookingData?) =
        MainOrderStartCoordinator(app, mainCoordinator, deepLink)

    /**
     * Besides the link and main coordinator, the handler receives a BusyMarkerViewModel, a
     * different type from the MainBusyViewModel given to the trip helper.
     */
    override fun newMainOrderStartDeepLinkHandler(app: MapComponent, deepLink: DynamicLinkBookingData, mainCoordinator: MainCoordinator, busyViewModel: BusyMarkerViewModel) =
        MainOrderStartDeepLinkHandler(app, deepLink, mainCoordinator, busyViewModel)

    /**
     * taxifixBusinessAccounts are the TaxifixBusinessForBookingFlow entries this step works with;
     * it shares the booking-building coordinator with the order steps.
     */
    override fun newMainOrderBusinessAccountChoiceCoordinator(app: MapComponent, bookingBuildingCoordinator: BookingBuildingCoordinator, taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>) =
        MainOrderBusinessAccountChoiceCoordinator(app, bookingBuildingCoordinator, taxifixBusinessAccounts)

    /**
     * The first queue step is typed to the CurrentQueueState.Queue case, so only a state the
     * caller has already matched as Queue can be passed.
     */
    override fun newMainOrderQueue1QuestionCoordinator(app: MapComponent, bookingBuildingCoordinator: BookingBuildingCoordinator, queueData: CurrentQueueState.Queue) =
        MainOrderQueue1QuestionCoordinator(app, bookingBuildingCoordinator, queueData)

    /**
     * The second queue step requires the QueueNumberState.Enqueued case, so the caller must hold
     * an enqueued result before this step can be built.
     */
    override fun newMainOrderQueue2EnqueuedWaitingCoordinator(app: MapComponent, bookingBuildingCoordinator: BookingBuildingCoordinator, enqueuedData: QueueNumberState.Enqueued) =
        MainOrderQueue2EnqueuedWaitingCoordinator(app, bookingBuildingCoordinator, enqueuedData)

    /**
     * The first order-now step needs only the booking-building coordinator.
     */
    override fun newMainOrderNow1Coordinator(app: MapComponent, bookingBuildingCoordinator: BookingBuildingCoordinator) =
        MainOrderNow1Coordinator(app, bookingBuildingCoordinator)

    /**
     * Unlike its order-later counterpart, this step is not given the booking-building coordinator;
     * it gets the pickup address and the favourites list.
     */
    override fun newMainOrderNow2ChooseDeliveryAddressCoordinator(app: MapComponent, pickupAddress: TripBookingAddress,  favouriteAddresses: List<TripBookingAddress>) =
        MainOrderNow2ChooseDeliveryAddressCoordinator(app, pickupAddress, favouriteAddresses)

    /**
     * Builds MainOrderNow3ChooseProductAndPaymentCoordinator, though the method name mentions only
     * product; the delivery address comes in as an argument alongside the booking-building
     * coordinator.
     */
    override fun newMainOrderNow3ChooseProductCoordinator(app: MapComponent, bookingBuilderCoordinator: BookingBuildingCoordinator, deliveryAddress: TripBookingAddress) =
        MainOrderNow3ChooseProductAndPaymentCoordinator(app, bookingBuilderCoordinator, deliveryAddress)

    /**
     * The order-later factories take progressively more arguments: this step starts from the
     * pickup address and favourites, and each following step adds values such as the time, product
     * and flight plan.
     */
    override fun newMainOrderLater1ChooseDeliveryAddressCoordinator(app: MapComponent, bookingBuildingCoordinator: BookingBuildingCoordinator, pickupAddress: TripBookingAddress, favoriteAddresses: List<TripBookingAddress>) =
        MainOrderLater1ChooseDeliveryAddressCoordinator(app, bookingBuildingCoordinator, pickupAddress, favoriteAddresses)

    /**
     * The date step gets nothing beyond the booking-building coordinator.
     */
    override fun newMainOrderLater2ChooseDateCoordinator(app: MapComponent, bookingBuildingCoordinator: BookingBuildingCoordinator) =
        MainOrderLater2ChooseDateCoordinator(app, bookingBuildingCoordinator)

    /**
     * pickupTime is handed in as a DateApp together with the booking-building coordinator.
     */
    override fun newMainOrderLater3ChooseProductCoordinator(app: MapComponent, bookingBuilderCoordinator: BookingBuildingCoordinator, pickupTime: DateApp) =
        MainOrderLater3ChooseProductCoordinator(app, bookingBuilderCoordinator, pickupTime)

    /**
     * onClickNext is the callback passed to the ride-sharing info message; the factory adds
     * nothing else.
     */
    override fun newModalRideSharingInfoMessageCoordinator(app: MapComponent, onClickNext: () -> Unit) =
        ModalRideSharingInfoMessageCoordinator(app, onClickNext)

    /**
     * accountName and modalScreenType are forwarded unchanged to the business success screen.
     */
    override fun newModalTaxifixBusinessSuccessCoordinator(app: ActComponent, accountName: String, modalScreenType: ModalScreenType) =
        ModalTaxifixBusinessSuccessCoordinator(app, accountName, modalScreenType)

    /**
     * Same argument shape as the business success factory, but builds the civic-associate success
     * screen.
     */
    override fun newModalTaxifixCivicAssociateSuccessCoordinator(app: ActComponent, accountName: String, modalScreenType: ModalScreenType) =
        ModalTaxifixCivicAssociateSuccessCoordinator(app, accountName, modalScreenType)

    /**
     * isAddTaxiCardSuccessScreen is a flag forwarded with the organization, taxi card and centrals
     * list; the factory does not derive it.
     */
    override fun newModalTaxiCardShowCentralsCoordinator(app: ActComponent, organization: TaxifixBusinessOrganization, taxiCard: TaxiCard, isAddTaxiCardSuccessScreen: Boolean, centrals: List<ProfileCentralInfo>) =
        ModalTaxiCardShowCentralsCoordinator(app, organization, taxiCard, isAddTaxiCardSuccessScreen, centrals)

    /**
     * Step 4 receives the delivery address and a Product on top of the booking-building
     * coordinator.
     */
    override fun newMainOrderLater4ChooseFlightCoordinator(app: MapComponent, bookingBuilderCoordinator: BookingBuildingCoordinator, deliveryAddress: TripBookingAddress, product: Product) =
        MainOrderLater4ChooseFlightCoordinator(app, bookingBuilderCoordinator, deliveryAddress, product)

    /**
     * Step 5 takes step 4's arguments plus a FlightPlan, making it the factory with the most
     * inputs in the order-later flow.
     */
    override fun newMainOrderLater5ApproveRideSharingCoordinator(app: MapComponent, bookingBuilderCoordinator: BookingBuildingCoordinator, deliveryAddress: TripBookingAddress, product: Product, flightPlan: FlightPlan) =
        MainOrderLater5ApproveRideSharingCoordinator(app, bookingBuilderCoordinator, deliveryAddress, product, flightPlan)

    /**
     * booking is required while finishedTrip is nullable, so a track coordinator can be built from
     * an ActiveBooking with or without a FinishedTrip.
     */
    override fun newMainTrackCoordinator(app: MapComponent, mainCoordinator: MainCoordinator, booking: ActiveBooking, finishedTrip: FinishedTrip?) =
        DefaultMainTrackCoordinator(app, mainCoordinator, booking, finishedTrip)


    /**
     * Menu coordinators also take a MapComponent; the top menu needs nothing else.
     */
    override fun newMenuTopCoordinator(app: MapComponent) =
        MenuTopCoordinator(app)

    /**
     * Pre-booking list built from the map component alone.
     */
    override fun newMenuPreBookingListCoordinator(app: MapComponent) =
        MenuPreBookingListCoordinator(app)

    /**
     * Shows a single pre-booking given as TripStateInfo.
     */
    override fun newMenuShowPreBookingCoordinator(app: MapComponent, trip: TripStateInfo) =
        MenuShowPreBookingCoordinator(app, trip)

    /**
     * Shows a single CivicPlannedBooking passed in by the caller.
     */
    override fun newMenuShowCivicPlannedBookingCoordinator(app: MapComponent, plannedBooking: CivicPlannedBooking) =
        MenuShowCivicPlannedBookingCoordinator(app, plannedBooking)

    /**
     * Receipt list built from the map component alone.
     */
    override fun newMenuReceiptListCoordinator(app: MapComponent) =
        MenuReceiptListCoordinator(app)

    /**
     * Shows one receipt given as a FinishedTripReceipt.
     */
    override fun newMenuShowReceiptCoordinator(app: MapComponent, trip: FinishedTripReceipt) =
        MenuShowReceiptCoordinator(app, trip)

    /**
     * The Profile is passed in, so the coordinator starts from the caller's copy of the profile
     * data.
     */
    override fun newMenuProfileCoordinator(app: MapComponent, profile: Profile) =
        MenuProfileCoordinator(app, profile)

    /**
     * Discounts screen gets the same Profile type as the profile screen.
     */
    override fun newMenuDiscountsCoordinator(app: MapComponent, profile: Profile) =
        MenuDiscountsCoordinator(app, profile)

    /**
     * userInfo reaches the constructor as the named prefillUserInfo argument and may be null.
     */
    override fun newMenuProfileRegistrationCoordinator(app: MapComponent, loginFlowType: LoginFlowType, userInfo: UnconfirmedUserInfo?) =
        MenuProfileRegistrationCoordinator(app, loginFlowType, prefillUserInfo = userInfo)

    /**
     * The constructor takes debugTag before isMigration, the reverse of this method's parameter
     * order; since one is a String and the other a Boolean, swapping them would not compile.
     */
    override fun newMenuAccountCoordinatorHelper(app: MapComponent, screenType: MainScreenType, isMigration: Boolean, debugTag: String) =
        MenuAccountCoordinatorHelper(app, screenType, debugTag, isMigration)

    /**
     * The organization list is given both the profile and the list of TaxifixBusinessOrganization
     * entries.
     */
    override fun newMenuTaxifixBusinessOrganizationListCoordinator(app: MapComponent, profile: Profile, taxifixBusinessAccounts: List<TaxifixBusinessOrganization>) =
        MenuTaxifixBusinessOrganizationListCoordinator(app, profile, taxifixBusinessAccounts)

    /**
     * Group list for one organization.
     */
    override fun newMenuTaxifixBusinessGroupListCoordinator(app: MapComponent, organization: TaxifixBusinessOrganization) =
        MenuTaxifixBusinessGroupListCoordinator(app, organization)

    /**
     * Add-taxi-card step 1. All three add-taxi-card factories take a MenuTaxifixBusinessNavigator,
     * so the caller can hand the same navigator to each step.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(app: MapComponent, navigator: MenuTaxifixBusinessNavigator, organization: TaxifixBusinessOrganization) =
        MenuTaxifixBusinessAddTaxiCard1AccountNumberCoordinator(app, navigator, organization)

    /**
     * Step 2 receives the organization plus an accountNumber string.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(app: MapComponent, navigator: MenuTaxifixBusinessNavigator, organization: TaxifixBusinessOrganization, accountNumber: String)=
        MenuTaxifixBusinessAddTaxiCard2UserNumberCoordinator(app, navigator, organization, accountNumber)

    /**
     * Step 3 builds a Modal-prefixed coordinator although the method name starts with Menu; its
     * arguments match step 2's.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(app: MapComponent, navigator: MenuTaxifixBusinessNavigator, organization: TaxifixBusinessOrganization, accountNumber: String) =
        ModalTaxifixBusinessAddTaxiCard3UserNumberInputCoordinator(app, navigator, organization, accountNumber)

    /**
     * Add-agreement screen built from the profile.
     */
    override fun newMenuTaxifixBusinessAddAgreementCoordinator(app: MapComponent, profile: Profile) =
        MenuTaxifixBusinessAddAgreementCoordinator(app, profile)

    /**
     * Builds DefaultMenuTaxifixBusinessNavigator for the given MenuScreenKey; the add-taxi-card
     * factories above take a MenuTaxifixBusinessNavigator as their navigator argument.
     */
    override fun newMenuTaxifixBusinessCoordinatorHelper(app: MapComponent, screenKey: MenuScreenKey) =
        DefaultMenuTaxifixBusinessNavigator(app, screenKey)

    /**
     * Home-safe contact list built from the profile.
     */
    override fun newMenuHomeSafeContactListCoordinator(app: MapComponent, profile: Profile) =
        MenuHomeSafeContactListCoordinator(app, profile)

    /**
     * Only the customers list is forwarded to the constructor.
     */
    override fun newMenuTaxifixCivicCustomersListCoordinator(app: MapComponent, profile: Profile, customers: List<CivicCustomer>) =
        MenuTaxifixCivicCustomersListCoordinator(app, customers)

    /**
     * A single CivicCustomer is passed, under the parameter name customers.
     */
    override fun newMenuTaxifixCivicCustomerShowCoordinator(app: MapComponent, customers: CivicCustomer) =
        MenuTaxifixCivicCustomerShowCoordinator(app, customers)

    /**
     * Payment card list built from the map component alone.
     */
    override fun newMenuPaymentCardListCoordinator(app: MapComponent) =
        MenuPaymentCardListCoordinator(app)

    /**
     * Shows one CreditCard.
     */
    override fun newMenuPaymentCardCoordinator(app: MapComponent, paymentCard: CreditCard) =
        MenuPaymentCardCoordinator(app, paymentCard)

    /**
     * The migration coordinator is given the current UserInfo.
     */
    override fun newMenuMigrateToPublicProfileCoordinator(app: MapComponent, userInfo: UserInfo) =
        MenuMigrateToPublicProfileCoordinator(app, userInfo)


    /**
     * Only the Message case of ErrorType is accepted, so other error cases must be turned into a
     * message before an error screen can be built.
     */
    override fun newModalErrorScreenCoordinator(app: ActComponent, error: ErrorType.Message) =
        ModalErrorScreenCoordinator(app, error)

    /**
     * showModalInfoDialogSpecAndWaitForAccept creates its coordinator through this method.
     */
    override fun newModalInfoScreenCoordinator(app: ActComponent, spec: ModalInfoDialogSpecification) =
        ModalInfoScreenCoordinator(app, spec)

    /**
     * Turns the definition into a specification with createSpec, builds the info coordinator via
     * newModalInfoScreenCoordinator, pushes it, and resumes only when
     * navigateToWithPushAndAwaitAccept returns; being suspend, it must be called from a coroutine.
     */
    override suspend fun showModalInfoDialogSpecAndWaitForAccept(app: ActComponent, spec: ModalInfoDialogDefinition) {
        newModalInfoScreenCoordinator(app,  spec.createSpec()).navigateToWithPushAndAwaitAccept()
    }

    /**
     * Goes through the coordinator's companion factory for the delete-profile variant instead of
     * calling a constructor.
     */
    override fun newModalOneTimeCodeDeleteProfileCoordinator(app: MapComponent, otcInfo: OtcResponseInfo) =
        ModalOneTimeCodeCoordinator.createModalOneTimeCodeDeleteProfileCoordinator(app, otcInfo)

    /**
     * Same class through its general companion factory; screenType, modalScreenType, isMigration
     * and otcInfo are forwarded in that order.
     */
    override fun newModalOneTimeCodeCoordinator(app: MapComponent, screenType: MainScreenType, modalScreenType: ModalScreenType, isMigration: Boolean, otcInfo: OtcResponseInfo) =
        ModalOneTimeCodeCoordinator.createModalOneTimeCodeCoordinator(app, screenType, modalScreenType, isMigration, otcInfo)

    /**
     * phoneType, screenType and profile are passed through to the update-phone screen.
     */
    override fun newModalUpdatePhoneCoordinator(app: MapComponent, phoneType: PhoneType, screenType: MainScreenType, profile: Profile) =
        ModalUpdatePhoneCoordinator(app, phoneType, screenType, profile)

    /**
     * The constructor needs an ActComponent, so the MapComponent is cast with as; the call throws
     * ClassCastException unless the passed object is also an ActComponent.
     */
    override fun newModalAssociateTaxifixBusinessAddBusinessEmailCoordinator(app: MapComponent, profile: Profile) =
        ModalAssociateTaxifixBusinessAddEmailCoordinator(app as ActComponent, profile)

    /**
     * AssociateAccountType is forwarded with the activity component.
     */
    override fun newModalAssociateAccountByOtcManuallyCoordinator(app: ActComponent, type: AssociateAccountType) =
        ModalAssociateAccountByOtcManuallyCoordinator(app, type)

    /**
     * EuroBonus edit screen built from the profile.
     */
    override fun newModalEuroBonusEditCoordinator(app: ActComponent, profile: Profile) =
        ModalEuroBonusEditCoordinator(app, profile)

    /**
     * The EuroBonus centrals screen receives the profile and a list of Central values.
     */
    override fun newModalEuroBonusShowCentralsCoordinator(app: ActComponent, profile: Profile, centrals: List<Central>) =
        ModalEuroBonusShowCentralsCoordinator(app, profile, centrals)

    /**
     * OBOS edit screen built from the profile.
     */
    override fun newModalObosEditCoordinator(app: ActComponent, profile: Profile) =
        ModalObosEditCoordinator(app, profile)

    /**
     * Same inputs as the EuroBonus centrals factory, for the OBOS info screen.
     */
    override fun newModalObosShowInfoCoordinator(app: ActComponent, profile: Profile, centrals: List<Central>) =
        ModalObosShowInfoCoordinator(app, profile, centrals)

    /**
     * Takes the same ModalInfoDialogSpecification type as the info screen, but builds the feature
     * splash coordinator from a map component.
     */
    override fun newModalNewFeatureSplashCoordinator(app: MapComponent, spec: ModalInfoDialogSpecification) =
        ModalNewFeatureSplashCoordinator(app, spec)

    /**
     * This overload fixes isMigrateToPublicProfile to false and supplies customTitle; Kotlin picks
     * it over the next overload because a ModalScreenType, not a Boolean, comes second.
     */
    override fun newModalAccountSuccessScreenCoordinator(app: MapComponent, modalScreenType: ModalScreenType, autoClose: Boolean, customTitle: String) =
        ModalAccountSuccessScreenCoordinator(app, false, modalScreenType, autoClose, customTitle)

    /**
     * This overload passes the migration flag through and sets no custom title (null).
     */
    override fun newModalAccountSuccessScreenCoordinator(app: MapComponent, isMigrateToPublicProfile: Boolean, modalScreenType: ModalScreenType, autoClose: Boolean) =
        ModalAccountSuccessScreenCoordinator(app, isMigrateToPublicProfile, modalScreenType, autoClose, null)

    /**
     * Generic success screen, parameterised only by ModalScreenType.
     */
    override fun newModalSuccessScreenCoordinator(app: ActComponent, modalScreenType: ModalScreenType) =
        ModalGenericSuccessScreenCoordinator(app, modalScreenType)


    /**
     * Wraps the plain lambda in SimpleOnResultCallback, so the selector gets a callback object
     * while the caller writes an ordinary function; unlike the pickup factory, the result here is
     * a non-null TripBookingAddress and the component is an ActComponent.
     */
    override fun newModalDeliveryAddressSelectorCoordinator(app: ActComponent, pickupAddress: TripBookingAddress, favouriteAddresses: List<TripBookingAddress>, onResultAction: (TripBookingAddress) -> Unit) =
        ModalDeliveryAddressSelectorCoordinator(app, pickupAddress, favouriteAddresses, SimpleOnResultCallback(onResultAction))
}
