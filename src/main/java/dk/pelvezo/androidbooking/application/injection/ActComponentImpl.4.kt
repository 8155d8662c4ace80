package dk.pelvezo.androidbooking.application.injection

import dk.pelvezo.androidbooking.activity.activityService.deepLink.model.DynamicLinkBookingData
import dk.pelvezo.androidbooking.coordinators.ActViewComponentBase
import dk.pelvezo.androidbooking.coordinators.CoordinatorAssembly
import dk.pelvezo.androidbooking.coordinators.CoordinatorComponentBase
import dk.pelvezo.androidbooking.coordinators.main.addressSelector.MainAddressSelectorCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.coordinators.main.orderStart.MainOrderStartDeepLinkHandler
import dk.pelvezo.androidbooking.coordinators.main.track.MainTrackCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.ActivityServiceComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelAssembly
import dk.pelvezo.androidbooking.gui.viewmodel.ViewModelComponentBase
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater5ApproveRideSharingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue1QuestionButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderQueue2EnqueuedWaitingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderStartButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainTrackButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue1QuestionViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderQueue2EnqueuedWaitingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.paymentSelector.PaymentSelectedButton
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.CurrentQueueState
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.helper.TaxifixBusinessForBookingFlow
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.ProductPriceNoteType
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.SelectedPayment
import dk.pelvezo.androidbooking.managers.finishedTrip.FinishedTripReceipt
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCode
import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.FinishedTrip
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService
import dk.pelvezo.androidbooking.util.coroutines.resultCallback.CoroutineOnResultCallback
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the factory methods that create main-screen view models and coordinators by
 * forwarding each call to the view model or coordinator assembly.
 */
class ActComponentImpl(
    private val viewModelAssembly: ViewModelAssembly,
    private val coordinatorAssembly: CoordinatorAssembly,
) : ActLegacyComponent, AppLegacyComponent,
    ActRootComponentBase,
    ActivityServiceComponentBase,
    ViewModelComponentBase,
    CoordinatorComponentBase,
    ActViewComponentBase

{
    // Methods that build view models forward to viewModelAssembly, and methods that build
    // coordinators forward to coordinatorAssembly. This class holds no state besides those two
    // assemblies and adds no logic, so changes in behaviour belong in the assemblies.
    override fun newMainOrderLater4ChooseFlightViewModel(
        app: ViewModelComponent,
        travelCategory: TravelCategory,
        pickupTime: DateApp,
        onSelectedFlight: (FlightPlan) -> Unit
    ) = viewModelAssembly.newMainOrderLater4ChooseFlightViewModel(
        app,
        travelCategory,
        pickupTime,
        onSelectedFlight,
    )

    override fun newMainOrderLater5ApproveRideSharingCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        deliveryAddress: TripBookingAddress,
        product: Product,
        flightPlan: FlightPlan
    ) = coordinatorAssembly.newMainOrderLater5ApproveRideSharingCoordinator(
        app,
        bookingBuilderCoordinator,
        deliveryAddress,
        product,
        flightPlan,
    )

    // Arguments are passed positionally in declared order. pickupAddress and deliveryAddress share
    // the type TripBookingAddress, so swapping them here or in the assembly still compiles and
    // silently exchanges the two addresses.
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
    ) = viewModelAssembly.newMainOrderLater5ApproveRideSharingViewModel(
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
        onCommentChanged,
    )

    override fun newMainOrderNow1Coordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator
    ) = this.coordinatorAssembly.newMainOrderNow1Coordinator(
        app,
        bookingBuildingCoordinator,
    )

    override fun newMainOrderNow1DestinationViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        campaignCode: CampaignCode?,
        commonAction: ((MainOrderCommonAction) -> Unit),
        analyticsBookingFlowService: AnalyticsBookingFlowService,
    ) = this.viewModelAssembly.newMainOrderNow1DestinationViewModel(
        app,
        taxifixBusinessAccount,
        pickupAddress,
        campaignCode,
        commonAction,
        analyticsBookingFlowService,
    )

    override fun newMainOrderNow2ChooseDeliveryAddressCoordinator(
        app: MapComponent,
        pickupAddress: TripBookingAddress,
        favouriteAddresses: List<TripBookingAddress>
    ) = this.coordinatorAssembly.newMainOrderNow2ChooseDeliveryAddressCoordinator(
        app,
        pickupAddress,
        favouriteAddresses,
    )

    // Positional forwarding with two same-typed pairs: pickupAddress and deliveryAddress are both
    // TripBookingAddress, and comment and reference are both String?. A reorder that puts either
    // pair out of step with the assembly still compiles.
    override fun newMainOrderNow3ChooseProductAndPaymentViewModel(
        app: ViewModelComponent,
        taxifixBusinessAccount: TaxifixBusinessForBookingFlow?,
        pickupAddress: TripBookingAddress,
        deliveryAddress: TripBookingAddress,
        comment: String?,
        reference: String?,
        campaignCode: CampaignCode?,
        commonAction: (MainOrderCommonAction) -> Unit,
        analyticsBookingFlowService: AnalyticsBookingFlowService,
    ) = this.viewModelAssembly.newMainOrderNow3ChooseProductAndPaymentViewModel(
        app,
        taxifixBusinessAccount,
        pickupAddress,
        deliveryAddress,
        comment,
        reference,
        campaignCode,
        commonAction,
        analyticsBookingFlowService,
    )

    override fun newMainOrderNow3ChooseProductCoordinator(
        app: MapComponent,
        bookingBuilderCoordinator: BookingBuildingCoordinator,
        deliveryAddress: TripBookingAddress
    ) = this.coordinatorAssembly.newMainOrderNow3ChooseProductCoordinator(
        app,
        bookingBuilderCoordinator,
        deliveryAddress,
    )

    override fun newMainOrderProgressBarViewModel(app: ViewModelComponent) = this.viewModelAssembly.newMainOrderProgressBarViewModel(app)

    // queueData is typed as the Queue case of CurrentQueueState, so callers must have narrowed the
    // queue state before requesting this coordinator.
    override fun newMainOrderQueue1QuestionCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        queueData: CurrentQueueState.Queue
    ) = coordinatorAssembly.newMainOrderQueue1QuestionCoordinator(app, bookingBuildingCoordinator, queueData)

    // The declared return type fixes this override at MainOrderQueue1QuestionViewModel. An
    // expression body without it would take whatever type the assembly returns.
    override fun newMainOrderQueue1QuestionViewModel(app: ViewModelComponent, onClickAction: (MainOrderQueue1QuestionButton) -> Unit): MainOrderQueue1QuestionViewModel {
        return viewModelAssembly.newMainOrderQueue1QuestionViewModel(app, onClickAction)
    }

    // enqueuedData is typed as the Enqueued case of QueueNumberState, so callers must have
    // narrowed the state before requesting this coordinator.
    override fun newMainOrderQueue2EnqueuedWaitingCoordinator(
        app: MapComponent,
        bookingBuildingCoordinator: BookingBuildingCoordinator,
        enqueuedData: QueueNumberState.Enqueued
    ) = coordinatorAssembly.newMainOrderQueue2EnqueuedWaitingCoordinator(app, bookingBuildingCoordinator, enqueuedData)

    // The declared return type fixes this override at MainOrderQueue2EnqueuedWaitingViewModel
    // rather than inferring it from the assembly.
    override fun newMainOrderQueue2EnqueuedWaitingViewModel(app: ViewModelComponent, onClickAction: (MainOrderQueue2EnqueuedWaitingButton) -> Unit): MainOrderQueue2EnqueuedWaitingViewModel {
        return viewModelAssembly.newMainOrderQueue2EnqueuedWaitingViewModel(app, onClickAction)
    }

    // deepLink may be null and is handed to the coordinator assembly unchanged, with no check or
    // default applied here.
    override fun newMainOrderStartCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        deepLink: DynamicLinkBookingData?
    ) = this.coordinatorAssembly.newMainOrderStartCoordinator(
        app,
        mainCoordinator,
        deepLink,
    )

    // Unlike newMainOrderStartCoordinator, deepLink is non-null here, so a caller must already
    // hold a link before asking for a handler.
    override fun newMainOrderStartDeepLinkHandler(
        app: MapComponent,
        deepLink: DynamicLinkBookingData,
        mainCoordinator: MainCoordinator,
        busyViewModel: BusyMarkerViewModel
    ): MainOrderStartDeepLinkHandler {
        return coordinatorAssembly.newMainOrderStartDeepLinkHandler(
            app,
            deepLink,
            mainCoordinator,
            busyViewModel
        )
    }

    override fun newMainOrderStartViewModel(
        app: ViewModelComponent,
        gpsEnabled: Boolean,
        initialState: BookingManagingState,
        onClickAction: (MainOrderStartButton) -> Unit
    ) = this.viewModelAssembly.newMainOrderStartViewModel(
        app,
        gpsEnabled,
        initialState,
        onClickAction,
    )

    // The caller supplies viewModelScope and it is passed straight through; this class creates no
    // coroutine scope of its own.
    override fun newMainOrderSwipeComponentViewModel(
        app: ViewModelComponent,
        viewModelScope: CoroutineScope,
        function: () -> Unit
    ) = this.viewModelAssembly.newMainOrderSwipeComponentViewModel(
        app,
        viewModelScope,
        function,
    )

    // currentSelectedPayment may be null and is forwarded unchanged along with the list of payment
    // options.
    override fun newMainPaymentSelectorViewModel(
        app: ViewModelComponent,
        paymentOptions: List<PaymentType>,
        currentSelectedPayment: SelectedPayment?,
        onClickAction: (PaymentSelectedButton) -> Unit
    ) = this.viewModelAssembly.newMainPaymentSelectorViewModel(
        app,
        paymentOptions,
        currentSelectedPayment,
        onClickAction,
    )

    // The declared return type fixes the override at MainAddressSelectorCoordinator. The type of
    // onResult allows a null address, so receivers of the result must handle null; initialAddress
    // may also be null. Both pass through unchanged.
    override fun newMainPickupAddressSelectorCoordinator(
        app: MapComponent,
        initialAddress: TripBookingAddress?,
        favouriteAddresses: List<TripBookingAddress>,
        onResult: CoroutineOnResultCallback<TripBookingAddress?>
    ): MainAddressSelectorCoordinator = coordinatorAssembly.newMainPickupAddressSelectorCoordinator(
        app,
        initialAddress,
        favouriteAddresses,
        onResult,
    )

    // finishedTrip may be null and is forwarded unchanged. The rating callback receives the rating
    // as a Float together with its FinishedTripReceipt.
    override fun newMainTrackBookingViewModel(
        app: ViewModelComponent,
        booking: ActiveBooking,
        finishedTrip: FinishedTrip?,
        onRatingChanged: (Float, FinishedTripReceipt) -> Unit,
        onClick: (MainTrackButton) -> Unit
    ) = this.viewModelAssembly.newMainTrackBookingViewModel(
        app,
        booking,
        finishedTrip,
        onRatingChanged,
        onClick,
    )

    override fun newMainTrackCarAnimationViewModel(
        app: ViewModelComponent,
        trip: CommonTripStateInfo
    ) = this.viewModelAssembly.newMainTrackCarAnimationViewModel(
        app,
        trip,
    )

    // finishedTrip may be null and is forwarded unchanged. The declared return type fixes the
    // override at MainTrackCoordinator.
    override fun newMainTrackCoordinator(
        app: MapComponent,
        mainCoordinator: MainCoordinator,
        booking: ActiveBooking,
        finishedTrip: FinishedTrip?
    ): MainTrackCoordinator = this.coordinatorAssembly.newMainTrackCoordinator(
        app,
        mainCoordinator,
        booking,
        finishedTrip,
    )
}
