/*
 * Serializable holder for an optional central address used in ride sharing.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import kotlinx.serialization.Serializable

@Serializable
class LegacyCentralRideSharing(
    val address: LegacyCentralAddress? = null,
)
