package dk.pelvezo.androidbooking.managers.finishedTrip

import dk.pelvezo.androidbooking.model.legacy.trip.FinishedTripV1

interface FinishedTripStorage {
    /**
     * Keys for all finished trips
     */
    val keys: Set<Long>

    /**
     * List of all finished trips
     */
    val finishedTrips: List<FinishedTripV1>


    /**
     * The implementation shown asserts this runs off the UI thread.
     */
    suspend fun waitForCompletion()


    /**
     * @param trip Cannot be null
     */
    fun put(trip: FinishedTripV1)

    /**
     * Updates only a trip already stored under the same key; it never inserts.
     */
    fun replace(trip: FinishedTripV1)


    suspend fun delete(trip: FinishedTripV1)
    suspend fun delete(finishedTripKey: Long)


    fun get(finishedTripKey: Long): FinishedTripV1?
}
