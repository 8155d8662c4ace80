package dk.pelvezo.androidbooking.service.analytics

/**
 * The part of the booking analytics that only the app update migration uses.
 */
interface AnalyticsBookingServiceMigration : AnalyticsBookingService {

    /** Marks the first completed and paid trip as done, for users who booked before the update. */
    fun initiateOnAppUpdateWithPreviousCompletedTrips()
}
