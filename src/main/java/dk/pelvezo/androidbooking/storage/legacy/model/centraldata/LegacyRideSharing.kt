/*
 * Serializable ride-sharing record whose address may be absent, defaulting to null.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import kotlinx.serialization.Serializable

@Serializable
data class LegacyRideSharing(val address: LegacyCentralAddress? = null)
