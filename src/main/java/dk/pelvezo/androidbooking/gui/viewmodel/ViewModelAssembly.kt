/*
 * Builds the application's view models on request. Each override of ViewModelComponentBase
 * constructs one view model, usually passing the ViewModelComponent first and then the caller's
 * data and callback lambdas. The class has no fields, so each call creates a new instance and the
 * methods can be called in any order. Beyond plain forwarding, a few methods add small pieces of
 * logic: colour layer and palette choices for busy indicators, fixed defaults for the read-only
 * address view, wrapping of comment callbacks with orEmpty, reordered arguments, companion factory
 * functions for prices, and a cast from ActComponent to ViewModelComponent. The caller owns every
 * lambda; this class only hands each one to the new view model.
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.ColorLayer
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.DefaultBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.centralSelector.CentralSelectorViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.extension.DefaultMainExtensionComponentTopViewModel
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
 * A stateless implementation of ViewModelComponentBase. No instance holds anything between calls,
 * so one instance can serve every screen. Objects created by one call share nothing through this
 * class.
 */
class ViewModelAssembly: ViewModelComponentBase {

    /**
     * Busy indicator for a button, on the Foreground layer with the palette from
     * app.centralColors(). This method and the next three form a two-by-two grid. One axis is the
     * layer: Foreground for buttons, Background for white backgrounds. The other is the palette:
     * centralColors or menuColors. Each cell builds a DefaultBusyViewModel.
     */
    override fun newBusyViewModelOnButton(app: ViewModelComponent): MainBusyViewModel =
        DefaultBusyViewModel(app, ColorLayer.Foreground, app.centralColors())

    /**
     * White-background variant on the Background layer. It still uses the central palette, so it
     * matches newBusyViewModelOnButton on the same screen.
     */
    override fun newBusyViewModelOnWhiteBackground(app: ViewModelComponent): MainBusyViewModel =
        DefaultBusyViewModel(app, ColorLayer.Background, app.centralColors())

    /**
     * Menu button variant: Foreground layer with app.menuColors(). Unlike its three siblings, it
     * declares the concrete DefaultBusyViewModel as its return type, so callers get that type
     * without a cast. Narrowing it to MainBusyViewModel would change what those callers receive.
     */
    override fun newBusyViewModelOnButtonForMenu(app: ViewModelComponent): DefaultBusyViewModel =
        DefaultBusyViewModel(app, ColorLayer.Foreground, app.menuColors())
    /**
     * The last cell of the layer-by-palette grid: Background layer with the menu palette. It
     * returns the MainBusyViewModel interface type, like the two central-palette methods.
     */
    override fun newBusyViewModelOnWhiteBackgroundForMenu(app: ViewModelComponent): MainBusyViewModel =
        DefaultBusyViewModel(app, ColorLayer.Background, app.menuColors())

    /**
     * Forwards five arguments in their declared order: the app component, the selection callback,
     * the list of centrals, the current central and the business organizations. currentCentral may
     * be null, and the constructor receives that null unchanged. The callback is passed unwrapped,
     * so every RoutingCentralInfo the view model reports reaches the caller directly.
     */
    override fun newMainCentralSelectorViewModel(
        app: ViewModelComponent,
        onCentralSelected: (RoutingCentralInfo) -> Unit,
        centrals: List<RoutingCentralInfo>,
        currentCentral: RoutingCentralInfo?,
        taxifixBusinessOrganizations: List<TaxifixBusinessOrganization>): CentralSelectorViewModel =
        CentralSelectorViewModel(app, onCentralSelected, centrals, currentCentral, taxifixBusinessOrganizations)

    /**
     * This method declares recentAddresses before favouriteAddresses, but passes
     * favouriteAddresses first and recentAddresses second to AddressSelectorViewModel. A change to
     * either signature must keep that mapping. If both lists have the same type, swapping them
     * would still compile. pickupAddress and initialAddress may both be null. The eventHandler
     * receives MainAddressSelectorActions values unchanged.
     */
    override fun newMainAddressSelectorViewModel(
        app: ViewModelComponent,
        addressSelectorType: AddressSelectorType,
        recentAddresses: List<TripBookingAddress>,
        favouriteAddresses: List<TripBookingAddress>,
        pickupAddress: TripBookingAddress?,
        initialAddress: TripBookingAddress?,
        eventHandler: (MainAddressSelectorActions) -> Unit): AddressSelectorViewModel=
        AddressSelectorViewModel( app, addressSelectorType, favouriteAddresses, recentAddresses, pickupAddress, initialAddress, eventHandler)

    /**
     * Passes the payment options, the current selection (which may be null) and the click callback
     * straight to the constructor, in the declared order. The options list is not checked, so an
     * empty list reaches the view model as is.
     */
    override fun newMainPaymentSelectorViewModel(
        app: ViewModelComponent,
        paymentOptions: List<PaymentType>,
        currentSelectedPayment: SelectedPayment?,
        onClickAction: (PaymentSelectedButton) -> Unit
    ): PaymentSelectorViewModel =
        PaymentSelectorViewModel( app, paymentOptions, currentSelectedPayment, onClickAction)

    /**
     * labelId is an Int forwarded unchanged. The no-argument onClickAction is handed over without
     * wrapping, so the caller decides what a click does.
     */
    override fun newMainExtensionComponentTopViewModel(
        app: ViewModelComponent,
        labelId: Int,
        onClickAction: () -> Unit): DefaultMainExtensionComponentTopViewModel =
        DefaultMainExtensionComponentTopViewModel(app, labelId, onClickAction)

    /**
     * Takes two callbacks and no product list. One receives the chosen Product. The other receives
     * a Product together with its ProductExtras. Both go to the constructor unchanged and in
     * declared order.
     */
    override fun newMainOrderChooseProductComponentViewModel(
        app: ViewModelComponent,
        onSelectedProduct: (Product) -> Unit,
        onCategoriesOpenedAction: (Product, ProductExtras) -> Unit): DefaultMainOrderChooseProductComponentViewModel =
        DefaultMainOrderChooseProductComponentViewModel(app, onSelectedProduct, onCategoriesOpenedAction)

    /**
     * The first of four overloads with this name that build the same view model. Kotlin picks one
     * by the static argument types. This overload needs two non-null CivicAddress values and
     * nothing else.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: CivicAddress,
        deliveryAddress: CivicAddress): MainOrderCommonAddressViewModel =
        MainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress)

    /**
     * Overload for plain addresses: both arrive as non-null Strings. It is chosen over the
     * CivicAddress overload purely by argument type. It takes no price note, no comment and no
     * callbacks.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: String,
        deliveryAddress: String): MainOrderCommonAddressViewModel =
        MainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress)

    /**
     * Read-only overload for TripBookingAddress values. It fixes editable to false, comment to
     * null and both callbacks to empty lambdas, so nothing the view model reports back reaches the
     * caller. Example: calling it with addresses a and b and a null price note matches calling the
     * next overload with (a, b, null, false, null) and no-op callbacks. Either address may be
     * null.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?): MainOrderCommonAddressViewModel =
        MainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress, priceNoteType, false, null, {}, {})

    /**
     * Editable overload. The comment callback is wrapped so that any text the view model reports
     * passes through orEmpty() before onCommentChanged sees it, which turns a null into an empty
     * string. onAddAddress and all other arguments are passed unwrapped and in declared order.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?,
        editable: Boolean,
        comment: String?,
        onCommentChanged: (String) -> Unit,
        onAddAddress: () -> Unit
    ): MainOrderCommonAddressViewModel =
        MainOrderCommonAddressViewModel(app, pickupAddress, deliveryAddress, priceNoteType, editable, comment, { onCommentChanged(it.orEmpty()) }, onAddAddress)

    /**
     * dateTimeViewType and a date that may be null go straight to the constructor. The date is a
     * java.util.Date, whereas the order-later steps below use DateApp for pickup times.
     */
    override fun newMainOrderCommonDateTimeEtaViewModel(
        app: ViewModelComponent,
        dateTimeViewType: DateTimeViewType,
        date: Date?
    ): MainOrderCommonDateTimeViewModel =
        MainOrderCommonDateTimeViewModel(app, dateTimeViewType, date)

    /**
     * Built from the component alone. The trailing comma after app is allowed Kotlin syntax and
     * does not add a parameter.
     */
    override fun newCommonPaymentMethodViewModel(
        app: ViewModelComponent,
    ): CommonPaymentMethodViewModel =
        CommonPaymentMethodViewModel(app)

    /**
     * Forwards the reference text (which may be null), the payment-method button callback and the
     * reference-change callback in declared order. Unlike the comment callbacks in the address and
     * ride-sharing factories, onReferenceChanged is not wrapped with orEmpty.
     */
    override fun newMainOrderCommonPaymentMethodEditableViewModel(
        app: ViewModelComponent,
        reference: String?,
        onPaymentMethodAction: (MainPaymentMethodButton) -> Unit,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonPaymentMethodEditableViewModel =
        MainOrderCommonPaymentMethodEditableViewModel(app, reference, onPaymentMethodAction, onReferenceChanged)
    /**
     * flightPlan may be null and is forwarded unchanged. That fits screens where no flight has
     * been chosen, whereas the ride-sharing step below needs a non-null plan.
     */
    override fun newMainOrderCommonFlightViewModel(
        app: ViewModelComponent,
        flightPlan: FlightPlan?
    ): MainOrderCommonFlightViewModel =
        MainOrderCommonFlightViewModel(app, flightPlan)

    /**
     * The parent is constructed from the two child view models only. Both children must therefore
     * exist first, for example from newMainOrderCommonPriceViewModel and
     * newMainOrderCommonCampaignCodeViewModel. This method creates no children itself.
     */
    override fun newMainOrderCommonPriceParentViewModel(
        app: ViewModelComponent,
        priceViewModel: MainOrderCommonPriceViewModel,
        campaignCodeViewModel: MainOrderCommonCampaignCodeViewModel
    ): MainOrderCommonPriceParentViewModel =
        MainOrderCommonPriceParentViewModel(priceViewModel, campaignCodeViewModel)

    /**
     * Product overload. It calls the forProduct companion function instead of the constructor and
     * changes the argument order: product is passed before selectedExtras in that call, although
     * it comes after them here. Both product and selectedExtras may be null.
     * extrasAlreadyAddedToPrice and campaignCode are forwarded as given.
     */
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        isBookLater: Boolean,
        hasDestination: Boolean,
        selectedExtras: SelectedProductExtras?,
        extrasAlreadyAddedToPrice: Boolean,
        product: Product?,
        campaignCode: CampaignCode?): MainOrderCommonPriceViewModel =
        MainOrderCommonPriceViewModel.forProduct(app, isBookLater, hasDestination, product, selectedExtras, extrasAlreadyAddedToPrice, campaignCode)

    /**
     * Active-booking overload. It delegates to the forActiveBooking companion function with the
     * TripBookingInfo, a non-null value.
     */
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        tripBookingInfo: TripBookingInfo): MainOrderCommonPriceViewModel =
        MainOrderCommonPriceViewModel.forActiveBooking(app, tripBookingInfo)

    /**
     * Receipt overload, which delegates to the forReceipt companion function. The three price
     * overloads differ only in their parameter lists: flags plus product, a TripBookingInfo, or a
     * ProfileTrip. Adding another overload with a matching list would make calls ambiguous.
     */
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        profileTrip: ProfileTrip): MainOrderCommonPriceViewModel =
        MainOrderCommonPriceViewModel.forReceipt(app)

    /**
     * The first of three info view models built from the component alone. This one is the variant
     * with an icon.
     */
    override fun newMainOrderCommonInfoWithIconViewModel(app: ViewModelComponent): MainOrderCommonInfoWithIconViewModel =
        MainOrderCommonInfoWithIconViewModel(app)

    /**
     * Variant with a central icon. It also takes only the component, so it carries no data from
     * the caller.
     */
    override fun newMainOrderCommonInfoWithCentralIconViewModel(app: ViewModelComponent): MainOrderCommonInfoWithCentralIconViewModel =
        MainOrderCommonInfoWithCentralIconViewModel(app)

    /**
     * Plain info variant, built the same way as the two above.
     */
    override fun newMainOrderCommonInfoViewModel(app: ViewModelComponent): MainOrderCommonInfoViewModel =
        MainOrderCommonInfoViewModel(app)

    /**
     * The argument order differs between this signature and the constructor. Here type comes
     * before editable, but the constructor receives editable first and type second. value may be
     * null and is passed unchanged.
     */
    override fun newEditableTextWithOverflowViewModel(
        app: ViewModelComponent,
        type: MainOrderEditableTextType,
        editable: Boolean,
        value: String?
    ): EditableTextWithOverflowViewModel =
        EditableTextWithOverflowViewModel(app, editable, type, value)

    /**
     * Returns a MainOrderCommonReferenceViewModel. The editable-text type, the visible flag, the
     * initial value (which may be null) and the change callback are forwarded in declared order.
     * The callback is not wrapped.
     */
    override fun newMainOrderCommonLabelledEditableTextViewModel(
        app: ViewModelComponent,
        type: MainOrderEditableTextType,
        visible: Boolean,
        initialValue: String?,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonReferenceViewModel =
        MainOrderCommonReferenceViewModel(app, type, visible, initialValue, onReferenceChanged)

    /**
     * initialValue may be null when no campaign code is set. allowCampaignCodeInput is forwarded
     * as given. The action callback receives MainCampaignCodeAction values unchanged.
     */
    override fun newMainOrderCommonCampaignCodeViewModel(
        app: ViewModelComponent,
        initialValue: CampaignCode?,
        allowCampaignCodeInput: Boolean,
        action: (MainCampaignCodeAction) -> Unit
    ): MainOrderCommonCampaignCodeViewModel =
        MainOrderCommonCampaignCodeViewModel(app, initialValue, allowCampaignCodeInput, action)

    /**
     * Unlike most order factories here, both the available extras and the current selection are
     * non-null. okClickedAction receives a SelectedProductExtras value from the view model.
     */
    override fun newMainOrderCategorySelectorViewModel(
        app: ViewModelComponent,
        extras: ProductExtras,
        selectedExtras: SelectedProductExtras,
        okClickedAction: (SelectedProductExtras) -> Unit): MainOrderCategorySelectorViewModel =
        MainOrderCategorySelectorViewModel(app, extras, selectedExtras, okClickedAction)

    /**
     * The only factory that takes a CoroutineScope. It passes the caller's scope to the swipe view
     * model, so the caller owns that scope's lifetime. The no-argument function is forwarded
     * unwrapped.
     */
    override fun newMainOrderSwipeComponentViewModel(
        app: ViewModelComponent,
        viewModelScope: CoroutineScope,
        function: () -> Unit): DefaultMainOrderSwipeComponentViewModel =
        DefaultMainOrderSwipeComponentViewModel(app, viewModelScope, function)

    /**
     * initialState is a BookingManagingState value passed once, at construction. onClick receives
     * MainButton values unchanged.
     */
    override fun newMainHeaderViewModel(app: ViewModelComponent, initialState: BookingManagingState, onClick: (MainButton) -> Unit): MainHeaderViewModel =
        MainHeaderViewModel(app, initialState, onClick)

    /**
     * Built from the component alone, with no initial progress passed in.
     */
    override fun newMainOrderProgressBarViewModel(app: ViewModelComponent): MainOrderProgressBarViewModel =
        MainOrderProgressBarViewModel(app)

    /**
     * The trips list is forwarded without checks, so an empty list reaches the view model as is.
     * onTripSelected receives an ActiveBooking value.
     */
    override fun newMainActiveTripsViewModel(
        app: ViewModelComponent,
        trips: List<ActiveBooking>,
        onTripSelected: (ActiveBooking) -> Unit
    ): MainActiveTripsViewModel =
        MainActiveTripsViewModel(app, trips, onTripSelected)

    /**
     * gpsEnabled is a plain Boolean passed at construction. The view model gets the value as it
     * was at this call. initialState and the click callback follow in declared order.
     */
    override fun newMainOrderStartViewModel(
        app: ViewModelComponent,
        gpsEnabled: Boolean,
        initialState: BookingManagingState,
        onClickAction: (MainOrderStartButton) -> Unit): MainOrderStartViewModel =
        MainOrderStartViewModel(app, gpsEnabled, initialState, onClickAction)

    /**
     * onClickAccount takes a nullable TaxifixBusinessForBookingFlow, so the view model may report
     * null. The caller's handler must accept that case.
     */
    override fun newMainOrderBusinessAccountChoiceViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
        onClickAccount: (TaxifixBusinessForBookingFlow?) -> Unit
    ): MainOrderBusinessAccountChoiceViewModel =
        MainOrderBusinessAccountChoiceViewModel(app, taxifixBusinessAccounts, onClickAccount)

    /**
     * Step one of the queue flow. Only the component and the button callback are needed.
     */
    override fun newMainOrderQueue1QuestionViewModel(
        app: ViewModelComponent,
        onClickAction: (MainOrderQueue1QuestionButton) -> Unit
    ): MainOrderQueue1QuestionViewModel =
        MainOrderQueue1QuestionViewModel(app, onClickAction)

    /**
     * Step two of the queue flow, built the same way as step one but with its own button type.
     */
    override fun newMainOrderQueue2EnqueuedWaitingViewModel(
        app: ViewModelComponent,
        onClickAction: (MainOrderQueue2EnqueuedWaitingButton) -> Unit
    ): MainOrderQueue2EnqueuedWaitingViewModel =
        MainOrderQueue2EnqueuedWaitingViewModel(app, onClickAction)

    /**
     * Step one of ordering now. taxifixBusinessAccount and campaignCode may be null; pickupAddress
     * may not. The caller passes in the analytics service, and all six arguments keep their
     * declared order.
     */
    override fun newMainOrderNow1DestinationViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        campaignCode: CampaignCode?,
        commonAction: (MainOrderCommonAction) -> Unit,
        analyticsBookingFlowService: AnalyticsBookingFlowService
    ): MainOrderNow1ChooseDestinationViewModel =
        MainOrderNow1ChooseDestinationViewModel(app, taxifixBusinessAccount, pickupAddress, campaignCode, commonAction, analyticsBookingFlowService)

    /**
     * Step three of ordering now. Both addresses must be non-null. The business account, comment,
     * reference and campaign code are optional. All nine arguments are forwarded in declared
     * order.
     */
    override fun newMainOrderNow3ChooseProductAndPaymentViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress,
        comment: String?,
        reference: String?,
        campaignCode: CampaignCode?,
        commonAction: (MainOrderCommonAction) -> Unit,
        analyticsBookingFlowService: AnalyticsBookingFlowService
    ): MainOrderNow3ChooseProductAndPaymentViewModel =
        MainOrderNow3ChooseProductAndPaymentViewModel(app, taxifixBusinessAccount, pickupAddress, deliveryAddress, comment, reference, campaignCode, commonAction, analyticsBookingFlowService)

    /**
     * Step two of ordering later. deliveryAddress may be null here. onCommentChanged is forwarded
     * as is, without the orEmpty wrapping that the editable address and ride-sharing factories
     * apply.
     */
    override fun newMainOrderLater2ChooseDateViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress?,
        comment: String?,
        onClickAction: (MainOrderLater2ChooseDateButton) -> Unit,
        onCommentChanged: (String) -> Unit
    ): MainOrderLater2ChooseDateViewModel =
        MainOrderLater2ChooseDateViewModel(app, pickupAddress, deliveryAddress, comment, onClickAction, onCommentChanged)

    /**
     * Step three of ordering later takes the pickup time as DateApp and two separate callbacks:
     * commonAction for actions shared across steps and later3Action for this step's buttons. All
     * ten arguments keep their declared order.
     */
    override fun newMainOrderLater3ChooseProductViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress?,
        pickupTime: DateApp,
        comment: String?,
        reference: String?,
        campaignCode: CampaignCode?,
        commonAction: (MainOrderCommonAction) -> Unit,
        later3Action: (MainOrderLater3Button) -> Unit
    ): MainOrderLater3ChooseProductViewModel =
        MainOrderLater3ChooseProductViewModel(app, taxifixBusinessAccount, pickupAddress, deliveryAddress, pickupTime, comment, reference, campaignCode, commonAction, later3Action)

    /**
     * The info message receives a no-argument callback, forwarded unwrapped.
     */
    override fun newModalRidesharingInfoMessageViewModel(
        app: ViewModelComponent,
        onClickAction: () -> Unit
    ): ModalRidesharingInfoMessageViewModel =
        ModalRidesharingInfoMessageViewModel(app, onClickAction)

    /**
     * accountName is a non-null String shown in the success view model. The no-argument callback
     * is forwarded with it.
     */
    override fun newModalTaxifixBusinessSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        onClickAction: () -> Unit
    ): ModalTaxifixBusinessSuccessViewModel =
        ModalTaxifixBusinessSuccessViewModel(app, accountName, onClickAction)

    /**
     * The view model is constructed from accountName and onClickAction.
     */
    override fun newModalTaxifixCivicSuccessViewModel(
        app: ViewModelComponent,
        accountName: String,
        onClickAction: () -> Unit
    ): ModalTaxifixCivicSuccessViewModel =
        ModalTaxifixCivicSuccessViewModel(accountName, onClickAction)

    /**
     * Needs a non-null TravelCategory and pickup time. onSelectedFlight receives a FlightPlan,
     * which the caller can later pass to the ride-sharing step.
     */
    override fun newMainOrderLater4ChooseFlightViewModel(
        app: ViewModelComponent,
        travelCategory: TravelCategory,
        pickupTime: DateApp,
        onSelectedFlight: (FlightPlan) -> Unit
    ): MainOrderLater4ChooseFlightViewModel =
        MainOrderLater4ChooseFlightViewModel(app, travelCategory, pickupTime, onSelectedFlight)

    /**
     * Step five of ordering later requires a non-null deliveryAddress and flightPlan. paymentCards
     * and the price note type are passed through. As in the editable address overload, the comment
     * callback is wrapped so a null text reaches onCommentChanged as an empty string. All other
     * arguments keep their declared order.
     */
    override fun newMainOrderLater5ApproveRideSharingViewModel(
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
        onCommentChanged: (String) -> Unit
    ): MainOrderLater5ApproveRideSharingViewModel =
        MainOrderLater5ApproveRideSharingViewModel(
            app,
            taxifixBusinessAccount,
            travelCategory,
            pickupAddress,
            deliveryAddress,
            paymentCards,
            priceNoteType,
            comment,
            flightPlan,
            onClickAction,
            { onCommentChanged(it.orEmpty()) }
        )

    /**
     * finishedTrip may be null. onRatingChanged receives a Float together with a
     * FinishedTripReceipt, unlike the menu receipt's single-Float callback. The arguments keep
     * their declared order.
     */
    override fun newMainTrackBookingViewModel(
        app: ViewModelComponent,
        booking: ActiveBooking,
        finishedTrip: FinishedTrip?,
        onRatingChanged: (Float, FinishedTripReceipt) -> Unit,
        onClick: (MainTrackButton) -> Unit
    ): MainTrackBookingViewModel =
        MainTrackBookingViewModel(app, booking, finishedTrip, onRatingChanged, onClick)

    /**
     * Built from the component and a CommonTripStateInfo only.
     */
    override fun newMainTrackCarAnimationViewModel(
        app: ViewModelComponent,
        trip: CommonTripStateInfo
    ): MainTrackCarAnimationViewModel =
        MainTrackCarAnimationViewModel(app, trip)

    /**
     * Takes the same trip type as the car animation and adds a no-argument click callback.
     */
    override fun newMainTrackHomeSafeAlertViewModel(
        app: ViewModelComponent,
        trip: CommonTripStateInfo,
        onClickAction: () -> Unit
    ): MainTrackHomeSafeAlertViewModel =
        MainTrackHomeSafeAlertViewModel(app, trip, onClickAction)

    /**
     * headerViewModel must be built first, for example with newMainHeaderViewModel, because
     * MainViewModel receives that instance rather than creating its own.
     */
    override fun newMainNewAppViewModel(
        app: ViewModelComponent,
        headerViewModel: MainHeaderViewModel
    ): MainViewModel =
        MainViewModel(app, headerViewModel)

    /**
     * Three callbacks, each typed by its own button kind: common menu buttons, profile buttons,
     * and sign-in/sign-out buttons. They are forwarded in declared order.
     */
    override fun newMenuTopViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuTopWithProfileButton) -> Unit,
        onClickSignInSignOut: (MenuTopAccountButton) -> Unit
    ): MenuTopViewModel =
        MenuTopViewModel(app, onClickCommonButtonAction, onClickAction, onClickSignInSignOut)

    /**
     * type uses the nested MenuCommonBookingListViewModel.Companion.Type.
     * isReadyToUpdateScreenCallback is a CoroutineWaitForReadyCallback handed over unchanged. The
     * trips list may be empty, and it is not checked here.
     */
    override fun newMenuCommonBookingListViewModel(
        app: ViewModelComponent,
        trips: List<CommonBookingListEntryTripData>,
        type: MenuCommonBookingListViewModel.Companion.Type,
        isReadyToUpdateScreenCallback: CoroutineWaitForReadyCallback,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onTripSelected: (CommonBookingListEntryTripData) -> Unit
    ): MenuCommonBookingListViewModel =
        MenuCommonBookingListViewModel(app, trips, type, isReadyToUpdateScreenCallback, onClickCommonButtonAction, onTripSelected)

    /**
     * Like every menu factory below, this one takes onClickCommonButtonAction for MenuCommonButton
     * events plus a screen-specific callback.
     */
    override fun newMenuPreBookingViewModel(
        app: ViewModelComponent,
        trip: TripStateInfo,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuPreBookingButton) -> Unit
    ): MenuPreBookingViewModel =
        MenuPreBookingViewModel(app, trip, onClickCommonButtonAction, onClickAction)

    /**
     * Same pattern as the pre-booking screen, but for a CivicPlannedBooking with its own button
     * type.
     */
    override fun newMenuCivicPlannedBookingViewModel(
        app: ViewModelComponent,
        booking: CivicPlannedBooking,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuCivicPlannedBookingButton) -> Unit
    ): MenuCivicPlannedBookingViewModel =
        MenuCivicPlannedBookingViewModel(app, booking, onClickCommonButtonAction, onClickAction)

    /**
     * This onRatingChanged takes only a Float, because the receipt is already passed as trip.
     */
    override fun newMenuReceiptViewModel(
        app: ViewModelComponent,
        trip: FinishedTripReceipt,
        onRatingChanged: (Float) -> Unit,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuReceiptButton) -> Unit
    ): MenuReceiptViewModel =
        MenuReceiptViewModel(app, trip, onRatingChanged, onClickCommonButtonAction, onClickAction)

    /**
     * The profile screen and the discounts screen below both take the same non-null Profile.
     */
    override fun newMenuProfileViewModel(
        app: ViewModelComponent,
        profile: Profile,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuProfileButton) -> Unit
    ): MenuProfileViewModel =
        MenuProfileViewModel(app, profile, onClickCommonButtonAction, onClickAction)

    /**
     * Discount clicks are reported as MenuDiscountType values, not as a button type.
     */
    override fun newMenuDiscountsViewModel(
        app: ViewModelComponent,
        profile: Profile,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuDiscountType) -> Unit
    ): MenuDiscountsViewModel =
        MenuDiscountsViewModel(app, profile, onClickCommonButtonAction, onClickAction)

    /**
     * name, phone and email are optional Strings. loginFlowType and showCreateAccountGui are
     * forwarded as given. The eight arguments keep their declared order.
     */
    override fun newMenuProfileRegistrationViewModel(
        app: ViewModelComponent,
        loginFlowType: LoginFlowType,
        showCreateAccountGui: Boolean,
        name: String?,
        phone: String?,
        email: String?,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuProfileRegisterActions) -> Unit
    ): MenuProfileRegistrationViewModel =
        MenuProfileRegistrationViewModel(app, loginFlowType, showCreateAccountGui, name, phone, email, onClickCommonButtonAction, onClickAction)

    /**
     * phone is a nullable ProfilePhone. The contacts list is forwarded unchanged, and an empty
     * list is not checked.
     */
    override fun newMenuHomeSafeContactListViewModel(
        app: ViewModelComponent,
        phone: ProfilePhone?,
        contacts: List<HomeSafeContact>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuHomeSafeContactListActions) -> Unit
    ): MenuHomeSafeContactListViewModel =
        MenuHomeSafeContactListViewModel(app, phone, contacts, onClickCommonButtonAction, onClickAction)

    /**
     * Forwards the organization list and two callbacks in declared order.
     */
    override fun newMenuTaxifixBusinessOrganizationListViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessOrganization>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixBusinessOrganizationActions) -> Unit
    ): MenuTaxifixBusinessOrganizationListViewModel =
        MenuTaxifixBusinessOrganizationListViewModel(app, taxifixBusinessAccounts, onClickCommonButtonAction, action)

    /**
     * Takes a single organization. The screen-specific callback, named actionAddTaxiCard, receives
     * MenuTaxifixBusinessGroupListAction values.
     */
    override fun newMenuTaxifixBusinessGroupListViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionAddTaxiCard: (MenuTaxifixBusinessGroupListAction) -> Unit
    ): MenuTaxifixBusinessGroupListViewModel =
        MenuTaxifixBusinessGroupListViewModel(app, organization, onClickCommonButtonAction, actionAddTaxiCard)

    /**
     * Needs no data, only the common callback and the agreement action callback.
     */
    override fun newMenuTaxifixBusinessAddAgreementChoiceViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixBusinessAddAgreementAction) -> Unit
    ): MenuTaxifixBusinessAddAgreementChoiceViewModel =
        MenuTaxifixBusinessAddAgreementChoiceViewModel(app, onClickCommonButtonAction, action)

    /**
     * actionSubmit is typed to the Submit subtype alone, so the view model can report only that
     * one button through it.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionSubmit: (MenuTaxifixBusinessAddTaxiCardButton.Submit) -> Unit
    ): MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel =
        MenuTaxifixBusinessAddTaxiCard1AccountNumberViewModel(app, organization, onClickCommonButtonAction, actionSubmit)

    /**
     * The second step's actionNext is a no-argument callback, forwarded unwrapped.
     */
    override fun newMenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(
        app: ViewModelComponent,
        organization: TaxifixBusinessOrganization,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        actionNext: () -> Unit
    ): MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel =
        MenuTaxifixBusinessAddTaxiCard2UserNumberViewModel(app, organization, onClickCommonButtonAction, actionNext)

    /**
     * A modal without the common menu callback. It takes two no-argument callbacks: submit and a
     * request for PIN focus.
     */
    override fun newModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(
        app: ViewModelComponent,
        actionSubmit: () -> Unit,
        requestPinFocus: () -> Unit
    ): ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel =
        ModalTaxifixBusinessAddTaxiCard3UserNumberInputViewModel(app, actionSubmit, requestPinFocus)

    /**
     * The customer list and two callbacks keep their declared order.
     */
    override fun newMenuTaxifixCivicCustomerListViewModel(
        app: ViewModelComponent,
        customers: List<CivicCustomer>,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        action: (MenuTaxifixCivicCustomerListActions) -> Unit
    ): MenuTaxifixCivicCustomerListViewModel =
        MenuTaxifixCivicCustomerListViewModel(app, customers, onClickCommonButtonAction, action)

    /**
     * A single customer with only the common menu callback and no screen-specific actions.
     */
    override fun newMenuTaxifixCivicCustomerShowViewModel(
        app: ViewModelComponent,
        customer: CivicCustomer,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit
    ): MenuTaxifixCivicCustomerShowViewModel =
        MenuTaxifixCivicCustomerShowViewModel(app, customer, onClickCommonButtonAction)

    /**
     * A map on the receipt, built with a no-argument click callback.
     */
    override fun newMapOnReceiptViewModel(
        app: ViewModelComponent,
        onClickAction: () -> Unit
    ): MapOnReceiptViewModel =
        MapOnReceiptViewModel(app, onClickAction)

    /**
     * No card list is passed in. There are three callbacks, and onCardSelected receives a
     * CreditCard value.
     */
    override fun newMenuPaymentCardListViewModel(
        app: ViewModelComponent,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuPaymentCardListButton) -> Unit,
        onCardSelected: (CreditCard) -> Unit
    ): MenuPaymentCardListViewModel =
        MenuPaymentCardListViewModel(app, onClickCommonButtonAction, onClickAction, onCardSelected)

    /**
     * A single non-null card plus the common and card-specific callbacks.
     */
    override fun newMenuPaymentCardViewModel(
        app: ViewModelComponent,
        paymentCard: CreditCard,
        onClickCommonButtonAction: (MenuCommonButton) -> Unit,
        onClickAction: (MenuPaymentCardButton) -> Unit
    ): MenuPaymentCardViewModel =
        MenuPaymentCardViewModel(app, paymentCard, onClickCommonButtonAction, onClickAction)

    /**
     * Takes an ActComponent and casts it with "as". If the object passed in is not also a
     * ViewModelComponent, the cast throws a ClassCastException at this call. The four factories
     * below that take ActComponent have the same precondition.
     */
    override fun newMenuMigrateToPublicProfileViewModel(
        app: ActComponent,
        email: String?,
        onSubmitAction: (String) -> Unit
    ): MenuMigrateToPublicProfileViewModel =
        MenuMigrateToPublicProfileViewModel(app as ViewModelComponent, email, onSubmitAction)

    /**
     * Same cast as above. Apart from it, the loading screen needs only the component.
     */
    override fun newRootLoadingScreenViewModel(app: ActComponent): LoadingScreenViewModel =
        LoadingScreenViewModel(app as ViewModelComponent)

    /**
     * Casts the component, then passes the DeprecatedApp and the click callback in declared order.
     */
    override fun newAppTransferTaxifixAppViewModel(
        app: ActComponent,
        deprecatedApp: DeprecatedApp,
        onClick: (AppTransferTaxifixAppButtons) -> Unit
    ): AppTransferTaxifixAppViewModel =
        AppTransferTaxifixAppViewModel(app as ViewModelComponent, deprecatedApp, onClick)

    /**
     * Casts the component, then passes the dialog specification and the button callback.
     */
    override fun newModalGenericInfoViewModel(
        app: ActComponent,
        spec: ModalInfoDialogSpecification,
        onClick: (ModalInfoButton) -> Unit
    ): ModalGenericInfoViewModel =
        ModalGenericInfoViewModel(app as ViewModelComponent, spec, onClick)

    /**
     * Unlike the ActComponent factories, this takes a ViewModelComponent directly, so no cast is
     * needed. The six arguments are forwarded in declared order.
     */
    override fun newModalOneTimeCodeViewModel(
        app: ViewModelComponent,
        screenType: MainScreenType,
        otcInfo: OtcResponseInfo,
        oneTypeCodeViewType: OneTypeCodeViewType,
        requestPinFocus: () -> Unit,
        onClickAction: (MenuValidateKeyButton) -> Unit
    ): ModalOneTimeCodeViewModel =
        ModalOneTimeCodeViewModel(app, screenType, otcInfo, oneTypeCodeViewType, requestPinFocus, onClickAction)

    /**
     * Casts the component. customTitle may be null, and the three flags are forwarded as given, in
     * declared order.
     */
    override fun newModalAccountSuccessViewModel(
        app: ActComponent,
        customTitle: String?,
        isMigrateToPublicProfile: Boolean,
        isEmailValidated: Boolean,
        showButton: Boolean,
        onClick: () -> Unit
    ): ModalAccountSuccessViewModel =
        ModalAccountSuccessViewModel(app as ViewModelComponent, customTitle, isMigrateToPublicProfile, isEmailValidated, showButton, onClick)

    /**
     * Eight arguments, four of them callbacks, are forwarded in declared order. onClickSubmit
     * receives a WipUserInfoToBeValidated value.
     */
    override fun newModalUpdatePhoneViewModel(
        app: ViewModelComponent,
        viewType: PhoneType,
        screenType: MainScreenType,
        initial: PhoneUpdateInitialData,
        onClickAddFromHomeContacts: () -> Unit,
        onClickSubmitNoChange: () -> Unit,
        onClickSubmit: (WipUserInfoToBeValidated) -> Unit,
        onHideKeyboardAndClearFocus: () -> Unit
    ): ModalUpdatePhoneViewModel =
        ModalUpdatePhoneViewModel(app, viewType, screenType, initial, onClickAddFromHomeContacts, onClickSubmitNoChange, onClickSubmit, onHideKeyboardAndClearFocus)

    /**
     * euroBonus may be null and is passed unchanged.
     */
    override fun newModalEuroBonusEditViewModel(
        app: ViewModelComponent,
        euroBonus: String?,
        action: (ModalEuroBonusEditButton) -> Unit
    ): ModalEuroBonusEditViewModel =
        ModalEuroBonusEditViewModel(app, euroBonus, action)

    /**
     * Builds a ModalObosShowInfoModel. The flag, the central list and the action keep their
     * declared order.
     */
    override fun newModalObosShowInfoViewModel(
        app: ViewModelComponent,
        showContinueToObosButton: Boolean,
        centrals: List<Central>,
        action: (ModalObosShowInfoButton) -> Unit
    ): ModalObosShowInfoModel =
        ModalObosShowInfoModel(app, showContinueToObosButton, centrals, action)

    /**
     * obosBirthDate is a nullable kotlinx.datetime LocalDate, unlike the java.util.Date used
     * elsewhere. obosMemberId may also be null.
     */
    override fun newModalObosEditViewModel(
        app: ViewModelComponent,
        obosMemberId: String?,
        obosBirthDate: LocalDate?,
        action: (ModalObosEditButton) -> Unit
    ): ModalObosEditViewModel =
        ModalObosEditViewModel(app, obosMemberId, obosBirthDate, action)

    /**
     * initialEmail is a non-null String here, unlike the nullable email on the registration
     * screen.
     */
    override fun newModalAssociateTaxifixBusinessAddEmailViewModel(
        app: ViewModelComponent,
        initialEmail: String,
        action: (ModalTaxifixBusinessAddEmailAction) -> Unit
    ): ModalAssociateTaxifixBusinessAddEmailViewModel =
        ModalAssociateTaxifixBusinessAddEmailViewModel(app, initialEmail, action)

    /**
     * Only the component and the action callback are needed.
     */
    override fun newModalAssociateAccountByOtcViewModel(
        app: ViewModelComponent,
        action: (ModalAssociateAccountByOtcButton) -> Unit
    ): ModalAssociateAccountByOtcViewModel =
        ModalAssociateAccountByOtcViewModel(app, action)

    /**
     * Same shape as the OBOS info modal: a flag, a list of Central values, and a typed action
     * callback.
     */
    override fun newModalEuroBonusShowCentralsViewModel(
        app: ViewModelComponent,
        showContinueToActivateButton: Boolean,
        centrals: List<Central>,
        action: (ModalEuroBonusShowInfoButton) -> Unit
    ): ModalEuroBonusShowCentralsViewModel =
        ModalEuroBonusShowCentralsViewModel(app, showContinueToActivateButton, centrals, action)

    /**
     * Takes a non-null TaxiCard, a flag for the add-card success case, and ProfileCentralInfo
     * values rather than Central ones. The five arguments keep their declared order.
     */
    override fun newModalTaxiCardShowCentralsViewModel(
        app: ViewModelComponent,
        taxiCard: TaxiCard,
        isAddTaxiCardSuccessScreen: Boolean,
        centrals: List<ProfileCentralInfo>,
        action: (ModalTaxifixBusinessShowTaxiCardCentralsAction) -> Unit
    ): ModalTaxiCardShowCentralsViewModel =
        ModalTaxiCardShowCentralsViewModel(app, taxiCard, isAddTaxiCardSuccessScreen, centrals, action)

}
