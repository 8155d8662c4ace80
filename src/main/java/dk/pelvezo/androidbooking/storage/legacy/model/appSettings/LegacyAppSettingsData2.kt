package dk.pelvezo.androidbooking.storage.legacy.model.appSettings

import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyAppSettingsData2(
    /** Priorities per central key */
    val centralPriorities: Map<String, Set<String>> = emptyMap(),

    @SerialName("lastCentral")
    /** Key of the last used central */
    val lastUsedCentralKey: String? = null,

    val lastUsedPaymentType: String? = null,

    /** Id of the last used card */
    val lastUsedCardId: Long? = null,

    val lastUsedCard: Long? = null,

    /** Id of the last shown message of the day */
    @SerialName("messageOfTheDayShown")
    val messageOfTheDayShownId: Int = 0,
    @SerialName("acceptedTerms")
    val isTermsAccepted: Boolean? = null,

    val hasBookedRidesharing: Boolean = false,

    val hasSeenEuroBonus: Boolean = false,

    val syncState: SyncState = SyncState(),

    /** Id of the accepted terms */
    val termsAcceptedId: Int = 0,

    @Deprecated(message = "old, only used for parsing without warnings from old app")
    private val locationMessageFinished: Boolean? = null,
    @Deprecated(message = "old, only used in migration in AppUpdater now")
    private val lastUsedPspName: String? = null,
    @Deprecated(message = "old, only used in migration in AppUpdater now")
    private var mapData: MapData? = null,
)
