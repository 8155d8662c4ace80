/*
 * Shows one dialog that lists trips ending either as BOM or as deleted by the central. Civic trips
 * are added to a shared list, and a guarded coroutine shows that list after a short delay. App
 * trips come from the booking manager, and their bookings are hidden once the dialog is dismissed.
 * Both paths go through showDialogForTrips, which builds one message section per state and shows
 * nothing if any trip is in another state. onDestroy cancels a pending civic job.
 */
package dk.pelvezo.androidbooking.coordinators.common.track

import androidx.annotation.StringRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagTripUpdate
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ResourceService
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.gui.viewmodel.extensions.toDisplayLine
import dk.pelvezo.androidbooking.managers.trip.ActiveBookingManager
import dk.pelvezo.androidbooking.managers.trip.model.ActiveBooking
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.model.trip.CommonTripStateInfo
import dk.pelvezo.androidbooking.model.trip.TripState
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import dk.pelvezo.androidbooking.util.coroutines.guard.GuardType
import dk.pelvezo.androidbooking.util.coroutines.guard.JobGuard
import dk.pelvezo.androidbooking.util.rxjava.SingleActionGuard
import dk.pelvezo.util.StringUtil
import kotlinx.coroutines.delay


/**
 * The dependencies default to those of the activity component, and callers may pass others.
 */
class DefaultTripBomCoordinatorHelper(
    private val app: ActComponent,
    private val activeBookingManager: ActiveBookingManager = app.activeBookingManager,
    private val dialogCreator: DialogCreator = app.dialogCreator,
    private val resourceService: ResourceService = app.resourceService,
    private val appLog: AppLog = app.appLog,
    activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope,
) : TripBomCoordinatorHelper, AutoDestroyable {

    // We need to wait a little to avoid duplicate and triple Dialogs in single cycle
    private val pendingCivicTrips: MutableList<CommonTripStateInfo> = mutableListOf()
    /**
     * This guard holds the delayed civic job, which runs in the activity lifecycle scope and is
     * cancelled in onDestroy.
     */
    private var pendingCivicBomTripGuard = JobGuard(GuardType.CancelLast, activityLifecycleScope)

    override fun showCivicBomTrip(trip: CommonTripStateInfo) {
        // A non-civic trip throws IllegalArgumentException.
        require(trip.isCivic()) { "Only use for civic" }

        pendingCivicTrips.add(trip)

        pendingCivicBomTripGuard.launch {
            delay(500)
            // The job reads the shared list only when it runs, so trips added during the 500 ms
            // wait go into the same dialog before the list is cleared.
            showDialogForTrips(pendingCivicTrips)
            pendingCivicTrips.clear()
        }
    }

    // -----------------------------------------------------------------------------------------
    // App Cancelled Bookings
    // -----------------------------------------------------------------------------------------

    private var appTripGuard = SingleActionGuard()

    override fun processAllCancelledAppTrips() {
        val cancelledTrips = activeBookingManager.abortedAppTripsWithAutoHideExpired
        // Nothing is shown when no aborted app trip has an expired auto-hide.
        if (cancelledTrips.isEmpty()) return

        handleCancelledTrips(cancelledTrips)
    }

    private fun handleCancelledTrips(trips: List<ActiveBooking.AppBooking>) {
        // The guard is released only in the dismiss callback below, after the shown bookings are
        // hidden, so it stays held while the dialog is open.
        appTripGuard.executeGuardedRunWithoutAutoRelease {
            val cancelledTrips = trips.map { it.trip }
            showDialogForTrips(cancelledTrips) {
                activeBookingManager.hideBookings(trips.map { it.booking })
                appTripGuard.release()
            }
        }

    }

    // -----------------------------------------------------------------------------------------
    //  Helper
    // -----------------------------------------------------------------------------------------

    private fun showDialogForTrips(trips: List<CommonTripStateInfo>, onDismissedAction: () -> Unit = {}) {
        val bomTrips = trips.filter { it.tripState == TripState.BOOKING_BOM_TUR }
        val deletedTrips = trips.filter { it.tripState == TripState.BOOKING_DELETED_CENTRAL }
        val message = StringUtil.concatWithSeparator(
            bomTrips.messageWithBookingNumbers(R.string.dialog_text_booking_customer_not_found),
            "\n\n\n",
            deletedTrips.messageWithBookingNumbers(R.string.dialog_text_booking_cancelled_by_central))

        // For example, three trips with two BOM and one in another state give 2 + 0 < 3, so the
        // counts are logged and no dialog is shown.
        if (message.isEmpty() || (bomTrips.size + deletedTrips.size < trips.size)) {
            appLog.error(LogSubTagTripUpdate.ShowTripEnded,
                """
                |Aborted trips should be only BOM + DELETED_CENTRAL
                |Total Trips: ${trips.size}
                |bomTrips: ${bomTrips.size}
                |deletedTrips: ${deletedTrips.size}
                |Trip states: ${trips.map { it.tripState }}""".trimMargin())
            return
        }

        appLog.info(LogSubTagTripUpdate.ShowTripEnded, "MainCoordinator.onTripUpdates: show BOM + CentralDeleted\n" +
            message)
        // onDismissedAction goes to the dialog, and for civic trips it is the empty default.
        dialogCreator.showBomAndDeletedTrips(message, onDismissedAction)
    }

    override fun onDestroy() {
        pendingCivicBomTripGuard.cancel()
    }

    private fun List<CommonTripStateInfo>.messageWithBookingNumbers(@StringRes baseMessageId: Int): String {
        return if (isNotEmpty()) {
            resourceService.getFormattedString(baseMessageId).let { baseMessage ->
                val message = if (baseMessage.lastOrNull() ==  '.') {
                    // A base text ending in a period, such as "Booking cancelled.", becomes
                    // "Booking cancelled:" so the list below follows on from it.
                    baseMessage.substring(0, baseMessage.length - 1) + ":"
                }
                else baseMessage
                // Each trip gets one line: "#" plus the booking number when it is present, then ",
                // " and the pickup address display line.
                val bookingNumbers = joinToString("\n") { trip ->
                    StringUtil.concatWithSeparator(
                        trip.bookingNumber?.let { number -> "#$number" },
                        ", ",
                        trip.booking.pickupAddressA.toDisplayLine())
                }
                "$message\n\n$bookingNumbers"
            }
        }
        else ""
    }

}
