/*
 * Runs the screen where the user picks a flight for a ride-sharing booking made for later. On
 * construction it binds the view model to the card layout and starts a guarded job. While the
 * screen is active, that job queries flight plans from the booking builder under the view model's
 * busy marker and passes them to the view model. It also sends a ride-share analytics event. The
 * view model calls back into onSelectedFlight, which hands the chosen plan, with the address and
 * product given at construction, to the booking building coordinator.
 */
package dk.pelvezo.androidbooking.coordinators.main.orderFlow

import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.main.DefaultMainCardScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.bookingBuilder.BookingBuildingCoordinator
import dk.pelvezo.androidbooking.databinding.MainOrderLater4ChooseFlightBinding
import dk.pelvezo.androidbooking.extensions.bindWithLifeCycle
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainCard
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.MainOrderLater4ChooseFlightViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.gui.viewmodel.withBusyMarker
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.server.booking.apimodel.product.TravelCategory
import dk.pelvezo.androidbooking.service.analytics.model.AnalyticsConst
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuardIf
import dk.pelvezo.androidbooking.util.coroutines.guard.jobGuardWhenResumed
import java.util.concurrent.CancellationException

/**
 * Default arguments are evaluated in order, so travelCategory comes from the product's
 * ride-sharing data and then sets progressBarLevel. A product without ride-sharing data, or a
 * builder with no pickup time, throws NullPointerException here.
 */
class MainOrderLater4ChooseFlightCoordinator(app: MapComponent, private val bookingBuildingCoordinator: BookingBuildingCoordinator,
                                             private val deliveryAddress: TripBookingAddress,
                                             private val product: Product,
                                             private val travelCategory: TravelCategory = product.rideSharing!!.travelCategory,
                                             pickupTime: DateApp = bookingBuildingCoordinator.bookingBuilder.pickupTime!!,
                                             override val progressBarLevel: ProgressBarLevel = ProgressBarLevel.flightByType(travelCategory.toFlightCategory()),
) : DefaultMainCardScreenCoordinator(
    app, MainCard.OrderLater4ChooseFlight, R.layout.main_order_later_4_choose_flight, true
) {

    private val bookingBuilder: BookingBuilder = bookingBuildingCoordinator.bookingBuilder


    // main screen
    private val viewModel: MainOrderLater4ChooseFlightViewModel = app.newMainOrderLater4ChooseFlightViewModel(app, travelCategory, pickupTime, ::onSelectedFlight)
    /**
     * Wrapped in autoCleanupOnDestroy so the loading job is tied to this coordinator's lifetime.
     */
    private val guard: JobGuardIf = autoCleanupOnDestroy(app.jobGuardWhenResumed()) // used to load flight plans

    //
    // **********************************************************************************************
    // life cycle
    // **********************************************************************************************
    //

    init {
        // bind GUI
        app.bindWithLifeCycle<MainOrderLater4ChooseFlightBinding>(cardLayoutView).viewModel = viewModel

        // load flight plans when this screen is active
        guard.launchOnResumeGuarded {
            // Failures are caught inside the launched block so an error ends in a report and a
            // back step rather than escaping the coroutine.
            try {
                viewModel.busyViewModel.withBusyMarker {
                    val flights = bookingBuilder.queryFlightPlans()
                    viewModel.onFlightPlansUpdated(flights)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled load is not reported as an error and
                // does not navigate back.
                throw e
            } catch (e: Exception) {
                errorService.handleError(e)
                // With no flight plans loaded there is nothing to choose, so the screen is left.
                onBackPressed()
            }
        }

        //
        // analytics
        //
        bookingBuildingCoordinator.analyticsBookingFlowService.send(AnalyticsConst.BookingFlowEventType.RideShareSelect)
    }


    /**
     * Passed to the view model as a function reference when it is created, so the view model
     * triggers this call.
     */
    internal fun onSelectedFlight(flightPlan: FlightPlan) {
        //
        // Continue to ride sharing approval screen
        //
        bookingBuildingCoordinator.openOrderLater5ApproveRideSharing(deliveryAddress = deliveryAddress, product = product, flightPlan = flightPlan)
    }


}
