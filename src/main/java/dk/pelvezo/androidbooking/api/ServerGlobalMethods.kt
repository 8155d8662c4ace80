package dk.pelvezo.androidbooking.api

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.model.trip.TripServerInfo

/** Utility function to try all servers when appropriate
 * Errors of type ErrorType.Message are returned directly without trying the other servers.
 */
fun <T> executeWithTryAllServers(
        servers: List<TripServerInfo>, // Minimum a list with one server
        action: (TripServerInfo) -> AppResult<T>): AppResult<T> {

    // Serial Try all servers, return from the first success, if all results fail, return the last error result

    check(servers.isNotEmpty())
    // The first server is always tried. An empty list fails the check above with
    // IllegalStateException.
    var result: AppResult<T> = action(servers.first())

    for (server in servers.drop(1)) {
        if (result is AppResult.Error
                && result.errorType !is ErrorType.Message
                && servers.isNotEmpty()) {
            // For example, with [A, B, C]: A fails and B succeeds, so C is skipped and B's result
            // is returned.
            result = action(server)
        }
    }

    return result
}
