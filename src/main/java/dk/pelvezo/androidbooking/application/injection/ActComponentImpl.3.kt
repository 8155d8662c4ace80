/*
 * Builds the view models and coordinators for the booking order flow by handing each request to
 * one of two assemblies. Class delegation with by covers the rest of its interfaces, using the app
 * component and the same two assemblies. Every explicit method here is a member extension that
 * follows one pattern: it saves the caller's receiver in a local, opens with(...) on the matching
 * assembly, and calls the same-named extension on the saved receiver with the arguments unchanged.
 * Factories on a ViewModelComponent go to viewModelAssembly, and those on a MapComponent go to
 * coordinatorAssembly. The only state is the two assembly references, so the calls can come in any
 * order.
 */
package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderBusinessAccountChoiceCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater1ChooseDeliveryAddressCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater2ChooseDateCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater3ChooseProductCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderFlow.MainOrderLater4ChooseFlightCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater2ChooseDateButton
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

// Supplies the factory methods that create view models and coordinators,
// forwarding each call to the view-model or coordinator assembly.
class ActComponentImpl(
    app: AppLegacyComponent,
    private val viewModelAssembly: ViewModelAssembly,
    private val coordinatorAssembly: CoordinatorAssembly
) : ActLegacyComponent,
    AppLegacyComponent by app,
    ActRootComponentBase by coordinatorAssembly,
    ActivityServiceComponentBase by viewModelAssembly,
    ViewModelComponentBase by viewModelAssembly,
    CoordinatorComponentBase by coordinatorAssembly,
    ActViewComponentBase by viewModelAssembly {

    /**
     * Hands the business account list and click callback to the view-model assembly; the callback
     * is passed on, not invoked here.
     */
    override fun ViewModelComponent.newMainOrderBusinessAccountChoiceViewModel(
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>,
        onClickAccount: (TaxifixBusinessForBookingFlow) -> Unit
    ): MainOrderBusinessAccountChoiceViewModel {
        // The receiver is saved before entering with(...) because inside that block this means
        // viewModelAssembly, so the ViewModelComponent receiver could no longer be reached as
        // this.
        val app = this
        // Inside with(viewModelAssembly), the assembly becomes the dispatch receiver, so its
        // implementation runs. The same call written outside the block would resolve to this
        // override and recurse until the stack overflows.
        return with(viewModelAssembly) { app.newMainOrderBusinessAccountChoiceViewModel(taxifixBusinessAccounts, onClickAccount) }
    }

    /**
     * Passes the product extras, the current selection and the OK callback straight through; the
     * callback's parameter is nullable, so any meaning of a null selection is settled by the
     * assembly and the caller, not here.
     */
    override fun ViewModelComponent.newMainOrderCategorySelectorViewModel(
        extras: ProductExtras,
        selectedExtras: SelectedProductExtras,
        okClickedAction: ((SelectedProductExtras?) -> Unit)
    ): MainOrderCategorySelectorViewModel {
        val app = this
        return with(viewModelAssembly) {
            app.newMainOrderCategorySelectorViewModel(
                extras,
                selectedExtras,
                okClickedAction
            )
        }
    }

    /**
     * Both callbacks go to the assembly unchanged; the second one takes the chosen Product
     * together with its ProductExtras, which may be null.
     */
    override fun ViewModelComponent.newMainOrderChooseProductComponentViewModel(
        onSelectedProduct: ((Product) -> Unit),
        onCategoriesOpenedAction: ((Product, ProductExtras?) -> Unit)
    ): DefaultMainOrderChooseProductComponentViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderChooseProductComponentViewModel(onSelectedProduct, onCategoriesOpenedAction) }
    }

    /**
     * First of four overloads with this name; it takes two non-null CivicAddress values, and
     * Kotlin picks the assembly's matching overload from those argument types.
     */
    override fun ViewModelComponent.newMainOrderCommonAddressViewModel(
        pickupAddress: CivicAddress,
        deliveryAddress: CivicAddress
    ): MainOrderCommonAddressViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonAddressViewModel(pickupAddress, deliveryAddress) }
    }

    /**
     * Takes nullable TripBookingAddress values and an optional price note type; nulls for either
     * address are forwarded without any check here.
     */
    override fun ViewModelComponent.newMainOrderCommonAddressViewModel(
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?
    ): MainOrderCommonAddressViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonAddressViewModel(pickupAddress, deliveryAddress, priceNoteType) }
    }

    /**
     * Adds editing to the previous overload: the editable flag, a comment that may be null, and
     * callbacks for comment changes and for adding an address, all forwarded in the declared
     * order.
     */
    override fun ViewModelComponent.newMainOrderCommonAddressViewModel(
        pickupAddress: TripBookingAddress?,
        deliveryAddress: TripBookingAddress?,
        priceNoteType: ProductPriceNoteType?,
        editable: Boolean,
        comment: String?,
        onCommentChanged: ((String) -> Unit),
        onAddAddress: (() -> Unit)
    ): MainOrderCommonAddressViewModel {
        val app = this
        // All seven arguments are positional, and pickupAddress and deliveryAddress share a type,
        // so swapping them would still compile; the order must match the assembly's parameter list
        // by hand.
        return with(viewModelAssembly) { app.newMainOrderCommonAddressViewModel(pickupAddress, deliveryAddress, priceNoteType, editable, comment, onCommentChanged, onAddAddress) }
    }

    /**
     * Text overload: both addresses are Strings, pickup first and delivery second, and because the
     * types match the compiler would not notice them reversed.
     */
    override fun ViewModelComponent.newMainOrderCommonAddressViewModel(pickupAddress: String, deliveryAddress: String): MainOrderCommonAddressViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonAddressViewModel(pickupAddress, deliveryAddress) }
    }

    /**
     * Forwards an optional starting campaign code, the flag that allows or blocks input, and the
     * handler for MainCampaignCodeAction values.
     */
    override fun ViewModelComponent.newMainOrderCommonCampaignCodeViewModel(
        initialValue: CampaignCode?,
        allowCampaignCodeInput: Boolean,
        action: (MainCampaignCodeAction) -> Unit
    ): MainOrderCommonCampaignCodeViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonCampaignCodeViewModel(initialValue, allowCampaignCodeInput, action) }
    }

    /**
     * The method name differs from its return type name, so trace it into the assembly by the Eta
     * name; the Date may be null and is passed on as given.
     */
    override fun ViewModelComponent.newMainOrderCommonDateTimeEtaViewModel(
        dateTimeViewType: DateTimeViewType,
        date: Date?
    ): MainOrderCommonDateTimeViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonDateTimeEtaViewModel(dateTimeViewType, date) }
    }

    /**
     * A null flight plan is accepted and forwarded unchanged.
     */
    override fun ViewModelComponent.newMainOrderCommonFlightViewModel(flightPlan: FlightPlan?): MainOrderCommonFlightViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonFlightViewModel(flightPlan) }
    }

    /**
     * The three info factories take no arguments, so the saved ViewModelComponent receiver is the
     * only input the assembly gets from them.
     */
    override fun ViewModelComponent.newMainOrderCommonInfoViewModel(): MainOrderCommonInfoViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonInfoViewModel() }
    }

    override fun ViewModelComponent.newMainOrderCommonInfoWithCentralIconViewModel(): MainOrderCommonInfoWithCentralIconViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonInfoWithCentralIconViewModel() }
    }

    override fun ViewModelComponent.newMainOrderCommonInfoWithIconViewModel(): MainOrderCommonInfoWithIconViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonInfoWithIconViewModel() }
    }

    /**
     * Returns a MainOrderCommonReferenceViewModel despite the labelled-editable-text name; the
     * type, visibility flag, optional starting text and change callback are passed through in that
     * order.
     */
    override fun ViewModelComponent.newMainOrderCommonLabelledEditableTextViewModel(
        type: MainOrderEditableTextType,
        visible: Boolean,
        initialValue: String?,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonReferenceViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonLabelledEditableTextViewModel(type, visible, initialValue, onReferenceChanged) }
    }

    /**
     * Forwards a nullable reference with two callbacks of different types, one for
     * MainPaymentMethodButton values and one for text changes, so mixing them up would fail to
     * compile.
     */
    override fun ViewModelComponent.newMainOrderCommonPaymentMethodEditableViewModel(
        reference: String?,
        onPaymentMethodAction: (MainPaymentMethodButton) -> Unit,
        onReferenceChanged: (String) -> Unit
    ): MainOrderCommonPaymentMethodEditableViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonPaymentMethodEditableViewModel(reference, onPaymentMethodAction, onReferenceChanged) }
    }

    /**
     * Combines two view models that already exist: callers must first build the price and campaign
     * code view models, for example with the factories in this class, and pass them in.
     */
    override fun ViewModelComponent.newMainOrderCommonPriceParentViewModel(
        priceViewModel: MainOrderCommonPriceViewModel,
        campaignCodeViewModel: MainOrderCommonCampaignCodeViewModel
    ): MainOrderCommonPriceParentViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonPriceParentViewModel(priceViewModel, campaignCodeViewModel) }
    }

    /**
     * One of three price overloads, built from a ProfileTrip, from a TripBookingInfo, or from
     * separate booking choices; with one argument the assembly overload is picked by that
     * argument's type.
     */
    override fun ViewModelComponent.newMainOrderCommonPriceViewModel(profileTrip: ProfileTrip): MainOrderCommonPriceViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonPriceViewModel(profileTrip) }
    }

    override fun ViewModelComponent.newMainOrderCommonPriceViewModel(tripBookingInfo: TripBookingInfo): MainOrderCommonPriceViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonPriceViewModel(tripBookingInfo) }
    }

    /**
     * Builds the price from raw choices, and three of the six arguments may be null. The first two
     * Booleans sit side by side, so swapping isBookLater and hasDestination would compile
     * unnoticed.
     */
    override fun ViewModelComponent.newMainOrderCommonPriceViewModel(
        isBookLater: Boolean,
        hasDestination: Boolean,
        selectedExtras: SelectedProductExtras?,
        extrasAlreadyAddedToPrice: Boolean,
        product: Product?,
        campaignCode: CampaignCode?
    ): MainOrderCommonPriceViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderCommonPriceViewModel(isBookLater, hasDestination, selectedExtras, extrasAlreadyAddedToPrice, product, campaignCode) }
    }

    ///////////////////////////////////////////////
    // Coordinators and order-later view models
    ///////////////////////////////////////////////

    override fun MapComponent.newMainOrderBusinessAccountChoiceCoordinator(
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        taxifixBusinessAccounts: List<TaxifixBusinessForBookingFlow>
    ): MainOrderBusinessAccountChoiceCoordinator {
        // Coordinator factories use a MapComponent receiver and with(coordinatorAssembly), so the
        // call reaches the coordinator assembly's member extension instead of this override.
        val app = this
        return with(coordinatorAssembly) { app.newMainOrderBusinessAccountChoiceCoordinator(bookingBuildingCoordinator, taxifixBusinessAccounts) }
    }

    /**
     * Passes the shared BookingBuildingCoordinator, a required pickup address and the favorite
     * address list; this code puts no limit on the list's size, including empty.
     */
    override fun MapComponent.newMainOrderLater1ChooseDeliveryAddressCoordinator(
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        pickupAddress: TripBookingAddress,
        favoriteAddresses: List<TripBookingAddress>
    ): MainOrderLater1ChooseDeliveryAddressCoordinator {
        val app = this
        return with(coordinatorAssembly) { app.newMainOrderLater1ChooseDeliveryAddressCoordinator(bookingBuildingCoordinator, pickupAddress, favoriteAddresses) }
    }

    /**
     * Only the shared BookingBuildingCoordinator and the receiver are passed, so this call
     * supplies no date input of its own.
     */
    override fun MapComponent.newMainOrderLater2ChooseDateCoordinator(
        bookingBuildingCoordinator: BookingBuildingCoordinator
    ): MainOrderLater2ChooseDateCoordinator {
        val app = this
        return with(coordinatorAssembly) { app.newMainOrderLater2ChooseDateCoordinator(bookingBuildingCoordinator) }
    }

    /**
     * Sits among the coordinators but has a ViewModelComponent receiver and forwards to
     * viewModelAssembly; the pickup address is required, while the delivery address and comment
     * may be null.
     */
    override fun ViewModelComponent.newMainOrderLater2ChooseDateViewModel(
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress?,
        comment: String?,
        onClickAction: (MainOrderLater2ChooseDateButton) -> Unit,
        onCommentChanged: ((String) -> Unit)
    ): MainOrderLater2ChooseDateViewModel {
        val app = this
        return with(viewModelAssembly) { app.newMainOrderLater2ChooseDateViewModel(pickupAddress, deliveryAddress, comment, onClickAction, onCommentChanged) }
    }

    /**
     * The coordinator arrives under the name bookingBuilderCoordinator, which is spelled
     * differently from the earlier steps, along with a required DateApp pickup time.
     */
    override fun MapComponent.newMainOrderLater3ChooseProductCoordinator(
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        pickupTime: DateApp
    ): MainOrderLater3ChooseProductCoordinator {
        val app = this
        return with(coordinatorAssembly) { app.newMainOrderLater3ChooseProductCoordinator(bookingBuilderCoordinator, pickupTime) }
    }

    /**
     * Forwards nine arguments in order: the optional business account, the addresses, the pickup
     * time, the optional comment, reference and campaign code, then two callbacks. Comment and
     * reference are adjacent String? values, so swapping them would compile.
     */
    override fun ViewModelComponent.newMainOrderLater3ChooseProductViewModel(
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
        val app = this
        return with(viewModelAssembly) { app.newMainOrderLater3ChooseProductViewModel(taxifixBusinessAccount, pickupAddress, deliveryAddress, pickupTime, comment, reference, campaignCode, commonAction, later3Action) }
    }

    /**
     * Forwards the coordinator with a delivery address and the chosen Product, both non-null in
     * this signature.
     */
    override fun MapComponent.newMainOrderLater4ChooseFlightCoordinator(
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        deliveryAddress: TripBookingAddress,
        product: Product
    ): MainOrderLater4ChooseFlightCoordinator {
        // Here app holds the MapComponent receiver, saved for the same reason as in the view-model
        // factories.
        val app = this
        return with(coordinatorAssembly) { app.newMainOrderLater4ChooseFlightCoordinator(bookingBuilderCoordinator, deliveryAddress, product) }
    }
}
