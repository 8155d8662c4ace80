/*
 * Serializable request body pairing an association code with a numeric server identifier.
 */
package dk.pelvezo.androidbooking.server.profileCivic.apimodel.associate

import kotlinx.serialization.Serializable

@Serializable
data class CivicAssociateRequest(
    val associationCode: String,
    val serverIdentifier: Int
)
