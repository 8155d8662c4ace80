/*
 * Four status values, declared in the order that sets each constant's ordinal.
 */
package dk.pelvezo.androidbooking.server.ridesharing.apimodel

enum class RsrStatus {
    NOT_FOUND,
    PENDING,
    BOOKED,
    COMPLETED,
}
