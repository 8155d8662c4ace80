/*
 * Serializable class with no properties, so it carries no data of its own.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.centraldata

import kotlinx.serialization.Serializable

@Serializable
class CentralLegacyCacheData {
}
