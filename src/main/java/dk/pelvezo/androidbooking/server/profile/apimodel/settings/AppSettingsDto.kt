/*
 * Holds the user's app settings as a kotlinx-serializable value and renders them as Kotlin
 * constructor source text, so a dump can be pasted back as code.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.settings

import dk.pelvezo.androidbooking.extensions.joinToStringCodeWithComma
import dk.pelvezo.androidbooking.extensions.toStringCodeCentralPriorities
import dk.pelvezo.androidbooking.managers.appSettings.model.NewFeaturesSerializer
import dk.pelvezo.androidbooking.managers.appSettings.model.SeenFeature
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class AppSettingsDto(
    @EncodeDefault
    val centralPriorities: Map<String, Set<String>> = emptyMap(),
    val lastUsedCentral: String? = null,
    val lastUsedPaymentType: String? = null,
    val lastUsedCardId: Long? = null,

    val messageOfTheDayShown: Int = 0,
    val bookedRidesharing: Boolean = false,
    val hasSeenEuroBonus: Boolean = false,

    @EncodeDefault
    val seenFeatures: List<@Serializable(with = NewFeaturesSerializer::class) SeenFeature> = emptyList(),
) {
    /**
     * Strings are quoted and the card id gets an L suffix; for example, 42 prints as
     * lastUsedCardId=42L. Nulls print as bare null, and trimMargin removes everything up to each
     * leading bar.
     */
    override fun toString(): String =
        """AppSettingsDto(
            |  centralPriorities=${centralPriorities.toStringCodeCentralPriorities()},
            |  lastUsedCentral=${lastUsedCentral?.let { "\"$it\"" } ?: "null"},
            |  lastUsedPaymentType=${lastUsedPaymentType?.let { "\"$it\"" } ?: "null"},
            |  lastUsedCardId=${lastUsedCardId?.let { "${it}L" } ?: "null"},
            |  messageOfTheDayShown=${messageOfTheDayShown},
            |  bookedRidesharing=${bookedRidesharing},
            |  hasSeenEuroBonus=${hasSeenEuroBonus},
            |  seenFeatures=listOf(${seenFeatures.joinToStringCodeWithComma()}),
            |)
        """.trimMargin()
}
