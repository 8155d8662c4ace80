/*
 * Serializable data holder for a server identifier, a customer id and a nullable custom trip id,
 * encoded with kotlinx.serialization.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedCustomTripCancel

import kotlinx.serialization.Serializable

@Serializable
data class CivicCustomTripCancelRequest(

    val serverIdentifier: Int,
    val customerId: Long,
    val customTripId: Long?,

)
