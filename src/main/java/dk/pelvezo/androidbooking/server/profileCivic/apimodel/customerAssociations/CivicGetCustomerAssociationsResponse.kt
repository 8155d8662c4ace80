/*
 * Response wrapper for associations; an absent associations field decodes to an empty list, not an
 * error.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations

import kotlinx.serialization.Serializable

@Serializable
data class CivicGetCustomerAssociationsResponse(
    val associations: List<CivicCustomerAssociationDto> = emptyList()
)
