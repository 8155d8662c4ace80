/*
 * Keeps the user's app settings in two storage layers. One holds the data exchanged with the
 * profile server, whose sync state each local change advances, and the other holds values kept
 * only on the device. Getters read the stored instance on every call, and setters write a modified
 * copy through update. Server data arrives through updateFromProfileServer, which merges it
 * without advancing the version, and exportServerDtoRaw builds the outgoing DTO from the same
 * getters. Sign-out and a debug start-up option reset parts of the stored data.
 */
package dk.pelvezo.androidbooking.managers.appSettings

import dk.pelvezo.androidbooking.application.injection.ServiceComponent
import dk.pelvezo.androidbooking.managers.appSettings.model.AppSettingsData
import dk.pelvezo.androidbooking.managers.appSettings.model.LocalAppSettingsData
import dk.pelvezo.androidbooking.managers.appSettings.model.SeenFeature
import dk.pelvezo.androidbooking.managers.bookingbuilder.model.PaymentType
import dk.pelvezo.androidbooking.managers.publisher.DefaultFlowPublisher
import dk.pelvezo.androidbooking.managers.publisher.PublisherType
import dk.pelvezo.androidbooking.managers.syncState.AbstractSyncStateManagerParent
import dk.pelvezo.androidbooking.managers.syncState.model.SyncState
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.AppSettingsDto
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import kotlinx.datetime.LocalDate
import kotlin.math.max

/**
 * app supplies the debug configuration read in init. storage holds the synced values and
 * localStorage holds the values kept only on the device.
 */
internal class DefaultAppSettingsManager(
        val app: ServiceComponent,
        private val storage: StorageLayerForImmutable<AppSettingsData>,
        private val localStorage: StorageLayerForImmutable<LocalAppSettingsData>
) : AbstractSyncStateManagerParent<AppSettingsDto>(), AppSettingsManagerForProfile {
    /**
     * Fetched from storage on each access rather than cached in this class.
     */
    private val data: AppSettingsData
        get() = storage.getInstance()

    private val localData: LocalAppSettingsData
        get() = localStorage.getInstance()

    /**
     * Callers that change user data also advance the sync state's local version in the same copy;
     * the server merge does not.
     */
    private fun update(action: (AppSettingsData) -> AppSettingsData) {
        storage.update(action)
    }

    override val centralPriorities: Map<String, Set<String>>
        get() = data.centralPriorities

    /**
     * Stores a copy of the priorities, so later changes to the caller's inner sets do not reach
     * the stored data. It also sets the last used central in the same update, so both change under
     * one version step.
     */
    override fun updateCentralPriorities(priorities: Map<String, Set<String>>, lastUsedCentralKey: String) {
        update {
            it.copy(
                    centralPriorities = priorities.copy(),
                    lastUsedCentralKey = lastUsedCentralKey,
                    syncState = it.syncState.incrementLocalVersion()
            )
        }
    }

    /**
     * Receives the merged central priorities after a profile-server update that carried non-empty
     * priorities. Local edits through updateCentralPriorities do not broadcast.
     */
    override val centralPrioritiesProfileUpdates = DefaultFlowPublisher<Map<String, Set<String>>>(
            PublisherType.NoMemory
    )

    override var lastUsedCentralKey: String?
        get() = data.lastUsedCentralKey
        set(value){
            update {
                it.copy(
                        lastUsedCentralKey = value,
                        syncState = it.syncState.incrementLocalVersion()
                )
            }
        }

    override val lastUsedPaymentType: String?
        get() = data.lastUsedPaymentType

    override val lastUsedCardId: Long?
        get() = data.lastUsedCardId

    /**
     * Unlike updatePaymentType, this does not check the card against the payment type. The type is
     * stored by its name.
     */
    override fun updatePaymentCard(lastUsedCardId: Long, lastUsedPaymentType: PaymentType) {
        update {
            it.copy(
                    lastUsedPaymentType = lastUsedPaymentType.name,
                    lastUsedCardId = lastUsedCardId,
                    syncState = it.syncState.incrementLocalVersion()
            )
        }
    }

    override fun updatePaymentType(lastUsedPaymentType: PaymentType, lastUsedCardId: Long?) {
        // The card id must be given exactly when the payment type uses a credit card. For example,
        // a credit-card type with a null id, or a non-card type with an id, makes check throw
        // IllegalStateException before anything is stored.
        check(lastUsedPaymentType.useCreditCard && lastUsedCardId != null || !lastUsedPaymentType.useCreditCard && lastUsedCardId == null)

        update {
            it.copy(
                    lastUsedPaymentType = lastUsedPaymentType.name,
                    lastUsedCardId = lastUsedCardId,
                    syncState = it.syncState.incrementLocalVersion()
            )
        }
    }

    /**
     * Read from local storage but written to both layers, so the synced copy and its version
     * follow each local change.
     */
    override var messageOfTheDayShownId: Int
        get() = localData.messageOfTheDayShownId
        set(value) {
            localStorage.update { it.copy(messageOfTheDayShownId = value) }
            storage.update { it.copy(messageOfTheDayShownId = value, syncState = it.syncState.incrementLocalVersion()) }
        }

    /**
     * Kept on the device only: it is written to local storage alone, with no sync state to
     * advance.
     */
    override var termsAcceptedId: Int
        get() = localStorage.getInstance().termsAcceptedId
        set(value) {
            localStorage.update { it.copy(termsAcceptedId = value) }
        }

    override var lastObosInvalidDialogTimestamp: LocalDate?
        get() = localStorage.getInstance().lastObosInvalidDialogTimestamp
        set(value) {
            localStorage.update { it.copy(lastObosInvalidDialogTimestamp = value) }
        }

    override var hasBookedRidesharing: Boolean
        get() = data.hasBookedRidesharing
        set(value) {
            update { it.copy(hasBookedRidesharing = value, syncState = it.syncState.incrementLocalVersion()) }
        }

    override var hasSeenEuroBonus: Boolean
        get() = data.hasSeenEuroBonus
        set(value) {
            update { it.copy(hasSeenEuroBonus = value, syncState = it.syncState.incrementLocalVersion()) }
        }

    /**
     * Backed by the seenFeatures collection rather than a separate field.
     */
    override var hasSeenHomeSafe: Boolean
        get() = getSeenFeature(SeenFeature.homeSafe)
        set(value) {
            setSeenFeature(SeenFeature.homeSafe, value)
        }

    override var hasSeenObos: Boolean
        get() = getSeenFeature(SeenFeature.obos)
        set(value) {
            setSeenFeature(SeenFeature.obos, value)
        }

    private fun getSeenFeature(feature: SeenFeature) = data.seenFeatures.contains(feature)

    /**
     * Builds the new collection from data, a fresh read from storage, rather than from the
     * update's own argument.
     */
    private fun setSeenFeature(feature: SeenFeature, value: Boolean) {
        update {
            it.copy(
                    seenFeatures = if (value) data.addedFeature(feature) else data.removedFeature(feature),
                    syncState = it.syncState.incrementLocalVersion()
            )
        }
    }

    /**
     * Merges server settings into the stored ones without advancing the local version. Non-empty
     * server priorities replace the local ones, non-null server values win, the message-of-the-day
     * id takes the larger value, flags are ORed, and seen features are combined.
     */
    override fun updateFromProfileServer(dto: AppSettingsDto) {
        // Set when the profile server sent central priorities, so they are broadcast after the update
        var centralPrioritiesHaveChanged = false

        update { data ->
            val centralPriorities = if (dto.centralPriorities.isNotEmpty()) {
                centralPrioritiesHaveChanged = true
                dto.centralPriorities.copy()
            } else {
                data.centralPriorities
            }

            // A null from the server keeps the local value. For example, a null lastUsedCentral
            // with a local key "a" keeps "a".
            val lastUsedCentralKey = dto.lastUsedCentral ?: data.lastUsedCentralKey
            val lastUsedPaymentType = dto.lastUsedPaymentType ?: data.lastUsedPaymentType
            val lastUsedCardId = dto.lastUsedCardId ?: data.lastUsedCardId
            // The larger id wins: server 5 with local 7 gives 7, so an older server copy cannot
            // bring back a message already shown.
            val messageOfTheDayShown = max(dto.messageOfTheDayShown, data.messageOfTheDayShownId)

            // A flag that is set either locally or on the server stays set
            val hasBookedRidesharing = dto.bookedRidesharing || data.hasBookedRidesharing
            val hasSeenEuroBonus = dto.hasSeenEuroBonus || data.hasSeenEuroBonus

            val seenFeatures = dto
                    // Unknown feature types are dropped
                    .seenFeatures.filter { it != SeenFeature.NEW_UNSUPPORTED_TYPE }

            // syncState is kept as it is, so merging server data does not count as a local change.
            data.copy(
                    centralPriorities = centralPriorities,
                    lastUsedCentralKey = lastUsedCentralKey,
                    lastUsedPaymentType = lastUsedPaymentType,
                    lastUsedCardId = lastUsedCardId,
                    messageOfTheDayShownId = messageOfTheDayShown,
                    hasBookedRidesharing = hasBookedRidesharing,
                    hasSeenEuroBonus = hasSeenEuroBonus,
                    seenFeatures = data.seenFeatures + seenFeatures,
                    syncState = data.syncState
            )
        }

        // Broadcasts whenever the server sent non-empty priorities, even if they equal the stored
        // ones. data is read again here, so the merged map as stored is what gets sent.
        if (centralPrioritiesHaveChanged) {
            centralPrioritiesProfileUpdates.broadcast(data.centralPriorities)
        }
    }

    /**
     * Built from the public getters, so messageOfTheDayShown comes from local storage.
     */
    override fun exportServerDtoRaw() = AppSettingsDto(
            centralPriorities,
            lastUsedCentral = lastUsedCentralKey,
            lastUsedPaymentType = lastUsedPaymentType,
            lastUsedCardId = lastUsedCardId,
            messageOfTheDayShown = messageOfTheDayShownId,
            bookedRidesharing = hasBookedRidesharing,
            hasSeenEuroBonus = hasSeenEuroBonus,
            seenFeatures = data.seenFeatures.toList()
    )

    // Implements SyncStateManagerParent
    override var syncState: SyncState
        get() = storage.getInstance().syncState
        set(value) {
            // Sets the sync state directly, without the increment the user-facing setters apply.
            storage.update { it.copy(syncState = value) }
        }

    /**
     * Synced settings go back to their defaults, while locally only the OBOS dialog date is
     * cleared. termsAcceptedId and the local message-of-the-day id survive sign-out.
     */
    private fun clear() {
        storage.update { AppSettingsData() }
        localStorage.update { it.copy(lastObosInvalidDialogTimestamp = null) }
    }

    /** On log out */
    override fun onSignOut() {
        clear()
    }

    init {
        // ************* #DELETE-ON-STARTUP *************
        if (app.debugConfig.delete.deleteAppSettingsOnStartup) {
            // Debug option: empties the central priorities and clears the ridesharing flag at
            // construction, without advancing the sync state.
            update {
                it.copy(
                        centralPriorities = emptyMap(),
                        hasBookedRidesharing = false,
                )
            }
        }
    }
}
