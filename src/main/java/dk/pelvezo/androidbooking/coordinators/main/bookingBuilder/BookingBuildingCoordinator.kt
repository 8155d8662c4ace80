/*
 * Declares what a booking coordinator offers: the shared booking builder, flow type, state flags,
 * analytics, and one open method per booking screen. In the Later flow the step methods take the
 * values gathered so far. Step 3 takes the pickup time, step 4 a delivery address, and step 5 that
 * address with a product and flight plan. Callers must keep earlier results to move forward.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.main.main.MainCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.BusyMarkerViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.busy.MainBusyViewModel
import dk.pelvezo.androidbooking.gui.viewmodel.main.order.actions.MainOrderCommonAction
import dk.pelvezo.androidbooking.gui.viewmodel.main.orderCommon.ProgressBarLevel
import dk.pelvezo.androidbooking.managers.bookingQueue.model.QueueNumberState
import dk.pelvezo.androidbooking.managers.bookingbuilder.BookingBuilder
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.FlightPlan
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.Product
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.DateApp
import dk.pelvezo.androidbooking.model.trip.TripBookingAddress
import dk.pelvezo.androidbooking.service.analytics.AnalyticsBookingFlowService

interface BookingBuildingCoordinator {
    val mainCoordinator: MainCoordinator
    val id: Int
    val bookingBuilder: BookingBuilder
    val isProcessingBooking: Boolean
    val isWaitingInBookingQueue: Boolean
    val bookingBuildFlowType: BookingBuildFlowType
    val analyticsBookingFlowService: AnalyticsBookingFlowService

    fun showWaitingForBookingToast()

    fun closeBookingFlow()

    /**
     * The busy view model and progress bar level are passed along with the action, so the
     * implementer can mark the screen busy while it handles the click.
     */
    fun onClick(action: MainOrderCommonAction, swipeBusyViewModel: MainBusyViewModel, progressBarLevel: ProgressBarLevel)

    fun openOrderNow2ChooseDeliveryAddress()

    fun openOrderLater3SelectProductView(pickupTime: DateApp)
    /**
     * Step 5 needs the delivery address passed here again, together with the chosen product and
     * flight plan.
     */
    fun openOrderLater4FlightPlans(deliveryAddress: TripBookingAddress)
    fun openOrderLater5ApproveRideSharing(deliveryAddress: TripBookingAddress, product: Product, flightPlan: FlightPlan)

    fun openModalSelectDeliveryAddress()

    fun createRideSharing(busyViewModel: MainBusyViewModel)

    fun createBooking(busyViewModel: MainBusyViewModel)

    /**
     * Both queue methods are suspend functions, so they must be called from a coroutine. The
     * second reports its outcome as an AppResult rather than returning nothing.
     */
    suspend fun startResumeNowBookingQueueAwait(busyViewModel: BusyMarkerViewModel, queueData: QueueNumberState)
    suspend fun startAndAwaitQueueNumberAndBusinessChoice(busyViewModel: BusyMarkerViewModel): AppResult<Unit>
    fun updateMapGoogleLogoViewPadding(coordinator: MainScreenCoordinator)

    fun handleOnBackPressedLeaveBookingFlow()
    /**
     * Ends the coordinator's lifetime. Callers should not use it afterwards.
     */
    fun destroy()
}
