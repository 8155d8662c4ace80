/*
 * Renders a possibly null booking DTO as text, giving "null" when absent.
 */
package dk.pelvezo.androidbooking.server.profileReceipt.apimodel

fun ProfileTripBookingDto?.toStringCode() = this?.toStringCode() ?: "null"
