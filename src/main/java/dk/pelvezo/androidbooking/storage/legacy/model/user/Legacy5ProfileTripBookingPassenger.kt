/*
 * Serializable holder for one trip booking passenger; every property has a default, so keys
 * missing from the input decode as 0L or null.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.Serializable

@Serializable
class Legacy5ProfileTripBookingPassenger(
    val id: Long = 0L,
    val userUuid: String? = null,
    val specialCustomerIdentifier: String? = null,
    val name: String? = null,
    val phone: String? = null
)
