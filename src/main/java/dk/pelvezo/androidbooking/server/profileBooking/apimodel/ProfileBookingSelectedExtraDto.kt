/*
 * Serializable record of a booking extra: category, display caption, count, price and currency.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import kotlinx.serialization.Serializable

@Serializable
class ProfileBookingSelectedExtraDto(
	val currency : String,
	val category : String, // 'hand luggage',
	val caption : String, //'Hand Luggage',
	val count : Int, // 2,
	val price : Int // 40
)
