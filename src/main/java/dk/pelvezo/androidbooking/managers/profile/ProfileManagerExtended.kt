/*
 * Extends ProfileManager with hooks that other components assign: suspend lambdas for receipt,
 * civic and booking refreshes, plus synchronous callbacks for sign-out clearing and
 * business-account additions. Through these the manager calls out without a direct dependency on
 * those components. Also adds booking fetch, credit-card import and a legacy-booking debug entry
 * point.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.profile.model.CreditCard
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.TaxifixBusinessOrganization
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.model.trip.TripStateInfo

interface ProfileManagerExtended : ProfileManager {

    /**
     * Being var, these actions can be replaced after construction. Callers invoke whatever lambda
     * is assigned at the time.
     */
    var refreshReceiptAction : suspend () -> Unit
    var refreshCivicAction : suspend () -> Unit
    var importReceiptAction : suspend () -> Unit
    /**
     * Synchronous check, unlike the suspend actions above, so it can be asked without a coroutine.
     */
    var hasReceiptsToImport : () -> Boolean

    // region ProfileBookings / Active Bookings
    // ---------------------------------------------------------------------------------------------
    var onGetBookingRefreshSinceTimestamp: () -> Long?
    var onBookingsRefreshedActiveBookingManagerAction: suspend ( activeTripsRefreshed: List<TripStateInfo>, bookingsToDelete: List<Long>, lastRefreshTimestamp: Long ) -> Unit
    /**
     * Plain function type, so it runs synchronously and cannot suspend.
     */
    var onSignOutClearActiveBookingManagerAction: () -> Unit
    suspend fun fetchBookings()
    // endregion

    // ==============================================================================================
    // region Business organization
    // ----------------------------------------------------------------------------------------------

    var onBusinessAccountAdded : (TaxifixBusinessOrganization) -> Unit

    /**
     * Returns a nullable Profile rather than an AppResult.
     */
    suspend fun importCreditCards( cards : List<CreditCard>) : Profile?

    // ---------------------------------------------------------------------------------------------

    fun addLegacyBookingForDebug(trip: TripStateInfoV1?)

    // endregion
}
