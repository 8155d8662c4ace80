/*
 * Wraps a finished trip's numeric id, with ProfileTripKey as its subtype.
 */
package dk.pelvezo.androidbooking.managers.finishedTrip

sealed class FinishedTripKey constructor(
    val id: Long
) {
    class ProfileTripKey constructor(id: Long) : FinishedTripKey(id)
}
