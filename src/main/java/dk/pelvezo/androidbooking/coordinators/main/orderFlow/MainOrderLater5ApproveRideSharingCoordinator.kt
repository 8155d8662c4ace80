/*
 * Drives the ride-sharing approval card of the order-later flow: it builds a view model from the
 * shared booking builder and the chosen product, binds it to the card layout, and keeps it fed
 * with ride-sharing offers. Once the screen is resumed, a one-off offer query and a subscription
 * to later builder updates both end in viewModel.onUpdate, so the card shows whichever offer
 * arrived last. Taps and comment edits come back through the two callbacks handed to the view
 * model. Comment edits are written into the builder, and the book button asks the booking
 * coordinator to create the ride-sharing booking.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.application.injection.ViewModelComponent
import dk.pelvezo.androidbooking.application.injection.TAG
import dk.pelvezo.androidbooking.coordinators.api.logClick
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderLater5ApproveRideSharingBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainOrderLater5ApproveRideSharingButton
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater5ApproveRideSharingViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.RideSharingOffering
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The defaults need product.rideSharing to be non-null, or construction throws before the card
 * exists. progressBarLevel is then derived from that travel category's flight category.
 */
class MainOrderLater5ApproveRideSharingCoordinator constructor(
    app: MapComponent,
    private val bookingBuildingCoordinator: BookingBuildingCoordinator,
    deliveryAddress: TripBookingAddress,
    product: Product,
    flightPlan: FlightPlan,
    private val travelCategory: TravelCategory = product.rideSharing!!.travelCategory,
    override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.ridesharingApproveByType(travelCategory.toFlightCategory())
) : DefaultMainCardScreenCoordinator(app, MainCard.OrderLater5ApproveRideSharing, R.layout.main_order_later_5_approve_ride_sharing, true) {

    internal val bookingBuilder = bookingBuildingCoordinator.bookingBuilder

    /**
     * The builder's current pickup comment is passed in as the starting text, and later edits
     * return through onCommentChanged.
     */
    internal val viewModel: MainOrderLater5ApproveRideSharingViewModel = app.newMainOrderLater5ApproveRideSharingViewModel(
        app as ViewModelComponent,
        bookingBuilder.taxifixBusinessAccount,
        product.rideSharing!!.travelCategory,
        bookingBuilder.pickupAddress,
        deliveryAddress,
        profileManager.paymentCards,
        product.priceNoteType,
        bookingBuilder.pickupComment,
        flightPlan,
        ::onClick,
        ::onCommentChanged
    )
    /**
     * The swipe control's own busy state, kept so BookNow can hand it to createRideSharing.
     */
    private val swipeBusyViewModel: MainBusyViewModel = viewModel.oSwipeViewModel.busyViewModel

    init {
        // Binds the card layout to this coordinator's view model; the explicit label is needed
        // because the binding has its own viewModel property.
        bindWithLifeCycle<MainOrderLater5ApproveRideSharingBinding>(app as ActComponent, cardLayoutView).run {
            viewModel = this@MainOrderLater5ApproveRideSharingCoordinator.viewModel
        }

        // Analytics
        bookingBuildingCoordinator.analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.RideShareFlightPlanSelect)

        // Init
        autoCleanupOnDestroy(
            activityLifecycleScope.launchWhenResumed {
                // Runs for as long as the launched job lives, so every later offer change in the
                // builder replaces what the card shows.
                launch { bookingBuilder.builderRideSharingInfoUpdates.collect { rideShareOffering -> onBuilderRideSharingUpdated(rideShareOffering) } }
                launch {
                    try {
                        // Only this first query runs inside the card's busy marker. If it fails,
                        // the error is reported and the screen is left through onBackPressed.
                        viewModel.busyViewModel.withBusyMarker {
                            viewModel.onUpdate(bookingBuilder.queryRidesharingInfoOffer())
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown so that leaving the screen does not count as a
                        // failed query, which would report an error and call onBackPressed.
                        if (e is CancellationException) throw e
                        errorService.handleError(e)
                        onBackPressed()
                    }
                }
            }
        )
    }

    // region Click handling

    internal fun onClick(button: MainOrderLater5ApproveRideSharingButton) {
        appLog.debug(LogTag.Navigation, "${TAG}: Click button: $button", logClick(backStack.name, button))
        when (button) {
            MainOrderLater5ApproveRideSharingButton.BookNow -> {
                // BookNow is the only button handled, so every tap is a request to create the
                // ride-sharing booking.
                bookingBuildingCoordinator.createRideSharing(swipeBusyViewModel)
            }
        }
    }

    internal fun onCommentChanged(comment: String) {
        // Each edit goes straight into the shared builder, the same place the view model read its
        // initial comment from.
        bookingBuilder.updatePickupComment(comment)
    }

    private fun onBuilderRideSharingUpdated(rideShareOffering: RideSharingOffering) {
        viewModel.onUpdate(rideShareOffering)
    }

    // endregion
}
