/*
 * Seen-feature enum whose encoding and decoding go through NewFeaturesSerializer.
 */
package dk.pelvezo.androidbooking.managers.appSettings.model

import kotlinx.serialization.Serializable

@Serializable(with = NewFeaturesSerializer::class)
enum class SeenFeature {
    homeSafe, obos, NEW_UNSUPPORTED_TYPE
}
