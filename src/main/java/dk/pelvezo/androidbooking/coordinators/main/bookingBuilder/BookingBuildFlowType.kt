/*
 * Two-valued flag that tells the Now booking flow from the Later one.
 */
package dk.pelvezo.androidbooking.coordinators.main.bookingBuilder

enum class BookingBuildFlowType {
    Now,
    Later,
}
