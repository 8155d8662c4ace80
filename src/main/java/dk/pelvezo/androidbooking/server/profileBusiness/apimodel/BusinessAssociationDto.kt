/*
 * Serializable wrapper carrying a single association code string and nothing else.
 */
package dk.pelvezo.androidbooking.server.profileBusiness.apimodel

import kotlinx.serialization.Serializable

@Serializable
data class BusinessAssociationDto(
    val associationCode: String,
)
