/*
 * Holds one route's ride-sharing place codes; VOID is a shared value with no codes.
 */
package dk.pelvezo.androidbooking.managers.booking.model

data class RouteDetails(
    val rideSharingPlaceCodes: Set<String>
) {
    companion object {
        val VOID = RouteDetails(rideSharingPlaceCodes = emptySet())
    } // end of companion object
}
