/*
 * Holds a product request's input as a serializable value: a required book-later flag plus an
 * optional central, time, from and to addresses, business details and profile token.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import dk.pelvezo.androidbooking.server.common.apimodel.AddressAppDto
import dk.pelvezo.androidbooking.server.common.apimodel.DateAppDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default every one is a required JSON key; nullable properties
 * must still be present, though their value may be null.
 */
@Serializable
data class ProductRequest(
    val bookLater: Boolean,
    val central: Int?,
    val time: DateAppDto?,
    val fromAddress: AddressAppDto?,
    val toAddress: AddressAppDto?,
    val taxifixBusiness: TaxifixBusinessForBooking?,
    val profileDataToken: String?,
)
