/*
 * Wraps the manager's onProfileBookingsUpdatedWithCheckStateAllTrips as a suspend function value
 * taking trips, deleted profile ids and a timestamp.
 */
package dk.pelvezo.androidbooking.managers.trip

import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity is 4 because the continuation counts along with the three declared parameters, as the
 * signature string shows.
 */
internal class ProfileBookingsUpdatedReference(manager: DefaultActiveBookingManager) :
    FunctionReferenceImpl(4, manager, DefaultActiveBookingManager::class.java,
        "onProfileBookingsUpdatedWithCheckStateAllTrips",
        "onProfileBookingsUpdatedWithCheckStateAllTrips(Ljava/util/List;Ljava/util/List;JLkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), suspend (List<TripStateInfo>, List<Long>, Long) -> Unit {

    /**
     * Casts the bound receiver back to the manager and forwards the arguments unchanged.
     */
    override suspend operator fun invoke(
        trips: List<TripStateInfo>,
        deletedProfileIds: List<Long>,
        timestamp: Long,
    ) =
        (receiver as DefaultActiveBookingManager).onProfileBookingsUpdatedWithCheckStateAllTrips(trips, deletedProfileIds, timestamp)
}
