/*
 * Holds the app's persisted settings as one immutable serializable value.
 */
package dk.pelvezo.androidbooking.managers.appSettings.model

import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import kotlinx.serialization.Serializable

@Suppress("MagicNumber")
@Serializable
data class AppSettingsData(
    val centralPriorities: Map<String, Set<String>> = emptyMap(),
    val lastUsedCentralKey: String? = null,
    val lastUsedPaymentType: String? = null,
    val lastUsedCardId: Long? = null,
    val messageOfTheDayShownId: Int = 0,
    val isTermsAccepted: Boolean? = null,
    val hasBookedRidesharing: Boolean = false,
    val hasSeenEuroBonus: Boolean = false,
    val seenFeatures: Set<@Serializable(with = NewFeaturesSerializer::class) SeenFeature> = emptySet(),
    val syncState: SyncState = SyncState()
) {
    /**
     * Returns a new set and leaves this instance unchanged; adding a feature already present gives
     * an equal set.
     */
    public fun addedFeature(feature: SeenFeature): Set<SeenFeature> =
        seenFeatures + feature

    /**
     * Removing a feature that is not present yields an equal set.
     */
    public fun removedFeature(feature: SeenFeature): Set<SeenFeature> =
        seenFeatures - feature
}
