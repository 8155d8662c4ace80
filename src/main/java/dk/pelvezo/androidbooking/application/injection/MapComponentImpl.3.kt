/*
 * Builds the main screen's header and home view models, the order-flow view models for address,
 * date, product, price, campaign code, payment and info blocks, and the coordinators for
 * business-account choice and the MainOrderLater1, 2 and 3 steps. Each explicit override hands its
 * arguments by name to the ActLegacyComponent received in the constructor and returns that
 * component's result. The `by actLegacyComponent` clause forwards every other ActLegacyComponent
 * member to the same instance. The class keeps no state besides that reference, so any state the
 * built objects share lives in the wrapped component. Several factories expect objects made by
 * other factories here, so callers must build those first.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.MapComponentBase
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderBusinessAccountChoiceCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater1ChooseDeliveryAddressCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater2ChooseDateCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater3ChooseProductCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.header.MainHeaderViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.main.MainViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderBusinessAccountChoiceViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater2ChooseDateViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater3ChooseProductViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderLater3Button
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.DateTimeViewType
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
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainCampaignCodeAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.actions.MainPaymentMethodButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.product.DefaultMainOrderChooseProductComponentViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.productExtras.MainOrderCategorySelectorViewModel
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductExtras
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedProductExtras
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profileCivic.model.plannedBooking.CivicAddress
import dk.pelvezo.androidbooking.managers.profileTrip.model.ProfileTrip
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.model.trip.TripBookingInfo

import java.util.Date

// Forwards the main-screen header, order, address, price and coordinator factory
// methods to the wrapped legacy component, passing each argument through unchanged.
class MapComponentImpl(private val actLegacyComponent: ActLegacyComponent)
    : MapLegacyComponent,
    ActLegacyComponent by actLegacyComponent,
    MapComponentBase {

    /**
     * The onClick callback is handed over as is, so header button presses reach the caller's
     * lambda with no wrapping or filtering in this class.
     */
    override fun newMainHeaderViewModel(
        app: ViewModelComponent,
        initialState: BookingManagingState,
        onClick: (MainButton) -> Unit
    ): MainHeaderViewModel {
        // Named arguments tie each value to the legacy parameter of the same name, so a change in
        // parameter order in either interface cannot silently swap values; renaming a legacy
        // parameter breaks compilation here instead.
        return actLegacyComponent.newMainHeaderViewModel(
            app = app,
            initialState = initialState,
            onClick = onClick
        )
    }

    /**
     * Needs an existing MainHeaderViewModel, so a caller first builds the header through
     * newMainHeaderViewModel and then passes that instance here to compose the main view model.
     */
    override fun newMainNewAppViewModel(
        app: ViewModelComponent,
        headerViewModel: MainHeaderViewModel
    ): MainViewModel {
        return actLegacyComponent.newMainNewAppViewModel(
            app = app,
            headerViewModel = headerViewModel
        )
    }

    /**
     * Coordinator factories such as this one take a MapComponent as app, while the view model
     * factories take a ViewModelComponent. This method does not copy, filter or check the account
     * list, so an empty list reaches the legacy component unchanged.
     */
    override fun newMainOrderBusinessAccountChoiceCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>
    ): MainOrderBusinessAccountChoiceCoordinator {
        return actLegacyComponent.newMainOrderBusinessAccountChoiceCoordinator(
            app = app,
            bookingBuildingCoordinator = bookingBuildingCoordinator,
            taxifixBusinessAccounts = taxifixBusinessAccounts
        )
    }

    /**
     * onClickAccount receives a TaxifixBusinessForBookingFlow; which element of
     * taxifixBusinessAccounts it is given is decided by the legacy-built view model, not here.
     */
    override fun newMainOrderBusinessAccountChoiceViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
        onClickAccount: (TaxifixBusinessForBookingFlow) -> Unit
    ): MainOrderBusinessAccountChoiceViewModel {
        return actLegacyComponent.newMainOrderBusinessAccountChoiceViewModel(
            app = app,
            taxifixBusinessAccounts = taxifixBusinessAccounts,
            onClickAccount = onClickAccount
        )
    }

    /**
     * Both the offered extras and the current selection go through unchanged; okClickedAction gets
     * a SelectedProductExtras back, and this class does not merge it with the one passed in.
     */
    override fun newMainOrderCategorySelectorViewModel(
        app: ViewModelComponent,
        extras: ProductExtras,
        selectedExtras: SelectedProductExtras,
        okClickedAction: (SelectedProductExtras) -> Unit
    ): MainOrderCategorySelectorViewModel {
        return actLegacyComponent.newMainOrderCategorySelectorViewModel(
            app = app,
            extras = extras,
            selectedExtras = selectedExtras,
            okClickedAction = okClickedAction
        )
    }

    /**
     * onSelectedProduct gets the chosen Product, and onCategoriesOpenedAction gets a Product with
     * its ProductExtras, which matches the input that newMainOrderCategorySelectorViewModel
     * expects.
     */
    override fun newMainOrderChooseProductComponentViewModel(
        app: ViewModelComponent,
        onSelectedProduct: (Product) -> Unit,
        onCategoriesOpenedAction: (Product, ProductExtras) -> Unit
    ): DefaultMainOrderChooseProductComponentViewModel {
        return actLegacyComponent.newMainOrderChooseProductComponentViewModel(
            app = app,
            onSelectedProduct = onSelectedProduct,
            onCategoriesOpenedAction = onCategoriesOpenedAction
        )
    }

    /**
     * This is the first of four newMainOrderCommonAddressViewModel overloads. It takes
     * CivicAddress values, and Kotlin picks the matching legacy overload from the argument types
     * at compile time.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: CivicAddress,
        deliveryAddress: CivicAddress
    ): MainOrderCommonAddressViewModel {
        // For example, two CivicAddress values named pickupAddress and deliveryAddress resolve to
        // the CivicAddress overload on actLegacyComponent, never to the String or
        // TripBookingAddress ones.
        return actLegacyComponent.newMainOrderCommonAddressViewModel(
            app = app,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress
        )
    }

    /**
     * Both addresses and the price note type may be null. This method forwards nulls without
     * substituting defaults, so their handling is left to the legacy component.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?
    ): MainOrderCommonAddressViewModel {
        // This four-argument call and the eight-argument call in the next overload share their
        // first four names, so the argument count is what separates them during resolution.
        return actLegacyComponent.newMainOrderCommonAddressViewModel(
            app = app,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress,
            priceNoteType = priceNoteType
        )
    }

    /**
     * In this editable variant, onCommentChanged receives each new comment text and onAddAddress
     * fires with no arguments. The initial comment may be null.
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
    ): MainOrderCommonAddressViewModel {
        return actLegacyComponent.newMainOrderCommonAddressViewModel(
            app = app,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress,
            priceNoteType = priceNoteType,
            editable = editable,
            comment = comment,
            onCommentChanged = onCommentChanged,
            onAddAddress = onAddAddress
        )
    }

    /**
     * This overload takes addresses already given as text. Empty strings are forwarded like any
     * other value, with no check here.
     */
    override fun newMainOrderCommonAddressViewModel(
        app: ViewModelComponent,
        pickupAddress: String,
        deliveryAddress: String
    ): MainOrderCommonAddressViewModel {
        return actLegacyComponent.newMainOrderCommonAddressViewModel(
            app = app,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress
        )
    }

    /**
     * initialValue may be null when no campaign code is given. allowCampaignCodeInput is forwarded
     * as given, and the action callback receives MainCampaignCodeAction values from the built view
     * model.
     */
    override fun newMainOrderCommonCampaignCodeViewModel(
        app: ViewModelComponent,
        initialValue: CampaignCode?,
        allowCampaignCodeInput: Boolean,
        action: (MainCampaignCodeAction) -> Unit
    ): MainOrderCommonCampaignCodeViewModel {
        return actLegacyComponent.newMainOrderCommonCampaignCodeViewModel(
            app = app,
            initialValue = initialValue,
            allowCampaignCodeInput = allowCampaignCodeInput,
            action = action
        )
    }

    /**
     * The result is a MainOrderCommonDateTimeViewModel. The date may be null and is passed on as
     * is, and so is dateTimeViewType.
     */
    override fun newMainOrderCommonDateTimeEtaViewModel(
        app: ViewModelComponent,
        dateTimeViewType: DateTimeViewType,
        date: Date?
    ): MainOrderCommonDateTimeViewModel {
        return actLegacyComponent.newMainOrderCommonDateTimeEtaViewModel(
            app = app,
            dateTimeViewType = dateTimeViewType,
            date = date
        )
    }

    /**
     * flightPlan is nullable and is forwarded without any check here.
     */
    override fun newMainOrderCommonFlightViewModel(
        app: ViewModelComponent,
        flightPlan: FlightPlan?
    ): MainOrderCommonFlightViewModel {
        return actLegacyComponent.newMainOrderCommonFlightViewModel(
            app = app,
            flightPlan = flightPlan
        )
    }

    /**
     * This and the next two info factories take app alone, and each returns its own view model
     * type.
     */
    override fun newMainOrderCommonInfoViewModel(app: ViewModelComponent): MainOrderCommonInfoViewModel {
        return actLegacyComponent.newMainOrderCommonInfoViewModel(
            app = app
        )
    }

    override fun newMainOrderCommonInfoWithCentralIconViewModel(app: ViewModelComponent): MainOrderCommonInfoWithCentralIconViewModel {
        return actLegacyComponent.newMainOrderCommonInfoWithCentralIconViewModel(
            app = app
        )
    }

    override fun newMainOrderCommonInfoWithIconViewModel(app: ViewModelComponent): MainOrderCommonInfoWithIconViewModel {
        return actLegacyComponent.newMainOrderCommonInfoWithIconViewModel(
            app = app
        )
    }

    /**
     * The result type is MainOrderCommonReferenceViewModel. type picks the
     * MainOrderEditableTextType, visible and a nullable initialValue pass through, and
     * onReferenceChanged receives the edited text.
     */
    override fun newMainOrderCommonLabelledEditableTextViewModel(
        app: ViewModelComponent,
        type: MainOrderEditableTextType,
        visible: Boolean,
        initialValue: String?,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonReferenceViewModel {
        return actLegacyComponent.newMainOrderCommonLabelledEditableTextViewModel(
            app = app,
            type = type,
            visible = visible,
            initialValue = initialValue,
            onReferenceChanged = onReferenceChanged
        )
    }

    /**
     * reference may be null. Payment-method buttons are reported through onPaymentMethodAction and
     * reference edits through onReferenceChanged, and the two callbacks are kept separate here.
     */
    override fun newMainOrderCommonPaymentMethodEditableViewModel(
        app: ViewModelComponent,
        reference: String?,
        onPaymentMethodAction: (MainPaymentMethodButton) -> Unit,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonPaymentMethodEditableViewModel {
        return actLegacyComponent.newMainOrderCommonPaymentMethodEditableViewModel(
            app = app,
            reference = reference,
            onPaymentMethodAction = onPaymentMethodAction,
            onReferenceChanged = onReferenceChanged
        )
    }

    /**
     * Composes two view models that newMainOrderCommonPriceViewModel and
     * newMainOrderCommonCampaignCodeViewModel built earlier, so those calls come first. The same
     * instances are passed on; no new ones are created here.
     */
    override fun newMainOrderCommonPriceParentViewModel(
        app: ViewModelComponent,
        priceViewModel: MainOrderCommonPriceViewModel,
        campaignCodeViewModel: MainOrderCommonCampaignCodeViewModel
    ): MainOrderCommonPriceParentViewModel {
        return actLegacyComponent.newMainOrderCommonPriceParentViewModel(
            app = app,
            priceViewModel = priceViewModel,
            campaignCodeViewModel = campaignCodeViewModel
        )
    }

    /**
     * This is the first of three price overloads. It works from a ProfileTrip, the next one from a
     * TripBookingInfo, and the last one from individual booking fields.
     */
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        profileTrip: ProfileTrip
    ): MainOrderCommonPriceViewModel {
        return actLegacyComponent.newMainOrderCommonPriceViewModel(
            app = app,
            profileTrip = profileTrip
        )
    }

    /**
     * With one named argument besides app, the name tripBookingInfo and its type select this
     * legacy overload over the ProfileTrip one.
     */
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        tripBookingInfo: TripBookingInfo
    ): MainOrderCommonPriceViewModel {
        return actLegacyComponent.newMainOrderCommonPriceViewModel(
            app = app,
            tripBookingInfo = tripBookingInfo
        )
    }

    /**
     * After app come three Boolean flags and three nullable values. extrasAlreadyAddedToPrice is
     * forwarded untouched, so the legacy component decides whether extras count toward the price
     * again. For example, product = null and campaignCode = null reach it as null.
     */
    override fun newMainOrderCommonPriceViewModel(
        app: ViewModelComponent,
        isBookLater: Boolean,
        hasDestination: Boolean,
        selectedExtras: SelectedProductExtras?,
        extrasAlreadyAddedToPrice: Boolean,
        product: Product?,
        campaignCode: CampaignCode?
    ): MainOrderCommonPriceViewModel {
        return actLegacyComponent.newMainOrderCommonPriceViewModel(
            app = app,
            isBookLater = isBookLater,
            hasDestination = hasDestination,
            selectedExtras = selectedExtras,
            extrasAlreadyAddedToPrice = extrasAlreadyAddedToPrice,
            product = product,
            campaignCode = campaignCode
        )
    }

    /**
     * pickupAddress is required, while favoriteAddresses may be empty. Both go to the legacy
     * coordinator along with the BookingBuildingCoordinator the caller shares across steps.
     */
    override fun newMainOrderLater1ChooseDeliveryAddressCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        pickupAddress: TripBookingAddress,
        favoriteAddresses: List<TripBookingAddress>
    ): MainOrderLater1ChooseDeliveryAddressCoordinator {
        return actLegacyComponent.newMainOrderLater1ChooseDeliveryAddressCoordinator(
            app = app,
            bookingBuildingCoordinator = bookingBuildingCoordinator,
            pickupAddress = pickupAddress,
            favoriteAddresses = favoriteAddresses
        )
    }

    /**
     * Takes no address or date input, just app and the BookingBuildingCoordinator, which is passed
     * on to the legacy factory.
     */
    override fun newMainOrderLater2ChooseDateCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator
    ): MainOrderLater2ChooseDateCoordinator {
        return actLegacyComponent.newMainOrderLater2ChooseDateCoordinator(
            app = app,
            bookingBuildingCoordinator = bookingBuildingCoordinator
        )
    }

    /**
     * Here pickupAddress is non-null, while deliveryAddress and comment may be null. Button
     * presses arrive as MainOrderLater2ChooseDateButton values through onClickAction, and comment
     * edits arrive through onCommentChanged.
     */
    override fun newMainOrderLater2ChooseDateViewModel(
        app: ViewModelComponent,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress?,
        comment: String?,
        onClickAction: (MainOrderLater2ChooseDateButton) -> Unit,
        onCommentChanged: (String) -> Unit
    ): MainOrderLater2ChooseDateViewModel {
        return actLegacyComponent.newMainOrderLater2ChooseDateViewModel(
            app = app,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress,
            comment = comment,
            onClickAction = onClickAction,
            onCommentChanged = onCommentChanged
        )
    }

    /**
     * The parameter is named bookingBuilderCoordinator here, unlike in the other coordinator
     * factories, and the named argument must match the legacy method's parameter name for this to
     * compile. pickupTime is a DateApp, not a java.util.Date.
     */
    override fun newMainOrderLater3ChooseProductCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        pickupTime: DateApp
    ): MainOrderLater3ChooseProductCoordinator {
        return actLegacyComponent.newMainOrderLater3ChooseProductCoordinator(
            app = app,
            bookingBuilderCoordinator = bookingBuilderCoordinator,
            pickupTime = pickupTime
        )
    }

    /**
     * pickupAddress and pickupTime are required, while the business account, delivery address,
     * comment, reference and campaign code may be null. Two callbacks keep shared order actions
     * (MainOrderCommonAction) apart from MainOrderLater3Button presses.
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
    ): MainOrderLater3ChooseProductViewModel {
        // comment and reference are both String?, so passing them by name keeps them from being
        // swapped even if the parameter order differs between the two interfaces.
        return actLegacyComponent.newMainOrderLater3ChooseProductViewModel(
            app = app,
            taxifixBusinessAccount = taxifixBusinessAccount,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress,
            pickupTime = pickupTime,
            comment = comment,
            reference = reference,
            campaignCode = campaignCode,
            commonAction = commonAction,
            later3Action = later3Action
        )
    }

}
