/*
 * Serializable body holding one flag: whether to alert safe-home contacts.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel.homesafe

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateSafeHomeContactAlertForBookingDto(val alertSafeHomeContacts: Boolean)
