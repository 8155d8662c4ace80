package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.CloudTokenService
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManagerForProfile
import dk.pelvezo.androidbooking.managers.model.AppInternalErrorException
import dk.pelvezo.androidbooking.managers.profile.mapper.ProfileBookingDtoToModelMapper
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManagerForProfile
import dk.pelvezo.androidbooking.model.legacy.trip.TripStateInfoV1
import dk.pelvezo.androidbooking.model.trip.TripStateInfo
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.DeviceDataDto
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForGet
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.ProfileSettingsDtoForUpdate
import dk.pelvezo.androidbooking.server.profileBooking.apimodel.ProfileActiveBookingListResponse
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.androidbooking.util.coroutines.BnrDispatchers
import dk.pelvezo.androidbooking.util.coroutines.synchronization.CoroutineSuspendSynchronizer
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

// This file is part of DefaultProfileManager. It shows the profile refresh and push logic,
// the booking refresh logic, and the profile name update, with the members it relies on
// that other parts declare:
//   val importInProgressPublisher: MutableStateFlow<Boolean>
//   val onBookingsRefreshedActiveBookingManagerAction: suspend (List<TripStateInfo>, List<Long>, Long) -> Unit
//   val onGetBookingRefreshSinceTimestamp: () -> Long
//   val hasReceiptsToImport: () -> Boolean
//   val importErrorPublisher: Channel<Throwable>
//   val profile: Profile?
//   private val profileBookingsServer: ProfileActiveBookingServer
//   private fun saveProfileWithBroadcastUpdate(newProfile: Profile): Profile
//   private fun ProfileDto.toModel(): Profile
//   suspend fun onSignInImportAndRefreshActionsAndNetaxeptMigration(profile: Profile, isAccountCreateOrSignIn: Boolean): Job
//   private fun hasCreditCardsToImport(): Boolean
//   companion object Companion
class DefaultProfileManager(

    ///////
    /// <<< injected dependencies

    // Managers
    private val profileStorage: ProfileStorage,
    private val appSettingsManager: AppSettingsManagerForProfile,
    private val savedAddressManager: SavedAddressManagerForProfile,
    private val profileLegacyBookingManager: DefaultProfileLegacyBookingManager,

    internal val appLog: AppLog,


    // Others
    internal val cloudTokenService: CloudTokenService,
    private val profileBookingDtoToModelMapper: ProfileBookingDtoToModelMapper,
    internal var isCloudTokenDirty: Boolean,
    val parseBookingErrorPublisher: Channel<Throwable>,

    ////
    //// internal

    private val pushProfileSettingsSynchronizedGuard: CoroutineSuspendSynchronizer,
    private val bookingRefreshTimer: Timer,

    ) : ProfileManagerExtended {

    // region State/publishers
    override val isImportInProgress: Boolean get() = importInProgressPublisher.value
    // endregion

    // region Import
    /**
     * Checks if there's any imported data still importable.
     */
    override val isImportFinished: Boolean
        get() = when {
            // Each predicate is evaluated again for the log message.
            profileLegacyBookingManager.hasBookingsToImport() || hasReceiptsToImport() || hasCreditCardsToImport() -> {
                appLog.info(
                    LogTag.ProfileImport, """
                    |Import in progress...
                    |  hasBookingsToImport=${profileLegacyBookingManager.hasBookingsToImport()}
                    |  hasReceiptsToImport=${hasReceiptsToImport()}
                    |  hasCreditCardsToImport=${hasCreditCardsToImport()}
                """.trimMargin()
                )

                false
            }

            else -> true
        }
    // endregion

    // region Refresh

    override suspend fun refreshProfileOnly() {
        innerRefreshProfileAndSettings()
    }

    override suspend fun refreshProfileDataAndTrips() {
        // Refreshing is skipped while an import runs, so the sign-in import actions are not
        // started twice.
        if (isImportInProgress) {
            return
        }
        val profile = innerRefreshProfileAndSettings()
        onSignInImportAndRefreshActionsAndNetaxeptMigration(profile, isAccountCreateOrSignIn = false)
    }

    override suspend fun pushSettingsToServer() {
        pushProfileAndSettingsToServerAndFetchProfile(
            false
        )
    }

    /**
     * If [refreshIfNoChanges] is true, then Profile and Settings are always fetched from server even if they
     * have not been update/pushed.
     * This should be used when Profile Settings are intentionally refreshed.
     * When not refreshing or updating, server should not be bothered
     */
    private suspend fun pushProfileAndSettingsToServerAndFetchProfile(
        refreshIfNoChanges: Boolean
    ): Profile {
        // The guard runs one push or fetch at a time, so exports, uploads and version
        // acknowledgements from concurrent calls never interleave.
        return pushProfileSettingsSynchronizedGuard.executeWhenOtherJobsHasFinished {
            // Each export returns its version. Only these captured versions are acknowledged after
            // the push, so edits made while the push is running keep a later version and still
            // count as unpushed.
            val (store, profileVersion) = profileStorage.exportProfileDto().tuple
            val (ase, appSettingsVersion) = appSettingsManager.exportProfileDto().tuple
            val (savedAddressDto, savedAddressesVersion) = savedAddressManager.exportProfileDto().tuple
            val forUpdate = ProfileSettingsDtoForUpdate(
                profile = store,
                appSettings = ase,
                savedAddresses = savedAddressDto,
                deviceData = if (isCloudTokenDirty) DeviceDataDto(cloudToken = cloudTokenService.cloudToken) else null
            )

            val hasChanges = forUpdate.isNotEmpty()
            val prof = profile
            when {
                // The network is skipped only when a cached profile exists. With a null profile
                // this falls through to a fetch, so a Profile is always returned.
                !hasChanges && !refreshIfNoChanges && prof != null -> {
                    prof // Do not push due to no changes
                }
                // A dirty cloud token forces a push even when forUpdate reports no changes.
                hasChanges || isCloudTokenDirty -> {
                    if (DEBUG.LOG) appLog.trace(LogSubTagProfileUpdate.Refresh, "Pushing due to $forUpdate")

                    // Pushes run on the single-thread IO dispatcher, so they are serialized with
                    // other work on it, such as hideBooking.
                    val get = withContext(BnrDispatchers.IO_SINGLE_THREAD) {
                        pushUpdatedDto(forUpdate)
                    }
                    // Acknowledgements run only after pushUpdatedDto returns. If it throws,
                    // nothing is marked uploaded, and the next push sends the same changes again.
                    profileStorage.onUploadToProfileServerSuccess(version = profileVersion)
                    appSettingsManager.onUploadToProfileServerSuccess(version = appSettingsVersion)
                    savedAddressManager.onUploadToProfileServerSuccess(version = savedAddressesVersion)
                    // The server response replaces local settings and addresses only after the
                    // exported versions are acknowledged.
                    saveSettings(get)
                    saveProfileWithBroadcastUpdate(get.profile.toModel())
                }

                else -> {
                    val get = withContext(Dispatchers.IO) {
                        fetchUpdatedDto()
                    }
                    saveSettings(get)
                    saveProfileWithBroadcastUpdate(get.profile.toModel())
                }
            }
        }
    }

    private suspend fun innerRefreshProfileAndSettings(): Profile = pushProfileAndSettingsToServerAndFetchProfile(
        true
    )

    private fun saveSettings(serverResponse: ProfileSettingsDtoForGet) {
        appSettingsManager.updateFromProfileServer(serverResponse.appSettings)
        savedAddressManager.updateFromProfile(serverResponse.savedAddresses)
    }
    // endregion

    // region Bookings

    override suspend fun fetchBookings() {
        // The refresh is throttled by the timer. A timer that was never started lets the first
        // call through.
        if (bookingRefreshTimer.isTimePassedOrNeverStarted) {
            innerRefreshBookings()
        }
    }

    private suspend fun innerRefreshBookings() {
        // Callers must be on the UI thread; only the network call moves to IO.
        AssertThread.ui()
        val response = withContext(Dispatchers.IO) {
            profileBookingsServer.getBookings(onGetBookingRefreshSinceTimestamp())
        }

        val bookingModels = response.toModel()

        // A count mismatch means some bookings failed to map. The error is reported, but the
        // bookings that did map are still delivered.
        if (bookingModels.size != response.bookings.size) {
            val parseError = AppInternalErrorException("Failed to decode bookings from server")
            appLog.error(LogTag.BookingBuilder, parseError.userMessage)

            // send suspends while the channel has no room, which delays the booking update.
            parseBookingErrorPublisher.send(parseError)
        }

        // The timer restarts only after a successful fetch, so a failed getBookings lets the next
        // call retry immediately.
        bookingRefreshTimer.startTimer()
        onBookingsRefreshedActiveBookingManagerAction(
            bookingModels,
            response.deletedIds,
            response.timestamp
        )
    }

    private fun ProfileActiveBookingListResponse.toModel(): List<TripStateInfo> =
        profileBookingDtoToModelMapper.toModel(this)

    /**
     * Only for development
     */
    override fun addLegacyBookingForDebug(trip: TripStateInfoV1) {
        profileLegacyBookingManager.addLegacyBookingForDebug(trip)
    }

    private fun publishImportError(e: Exception) {
        // trySend never suspends. The error is dropped if the channel cannot take it.
        importErrorPublisher.trySend(e)
    }
    // endregion

    override suspend fun hideBooking(profileBookingId: Long) {
        withContext(BnrDispatchers.IO_SINGLE_THREAD) {
            profileBookingsServer.hideBooking(profileBookingId)
        }
    }

    private fun saveProfileToken(profileToken: ProfileTokenWithAccessToken) {
        profileStorage.saveProfileToken(profileToken)
    }

    // region updates

    override suspend fun updateProfileName(fullName: String): Profile {
        val currentProfile = profile
        // Throws IllegalStateException when no profile is loaded.
        check(currentProfile != null)

        val (firstName, lastName) = splitName(fullName = fullName)
        // Middle names are ignored here. An unchanged first and last name returns early even if a
        // middle name is stored.
        if (firstName == currentProfile.firstName && lastName == currentProfile.lastName) return currentProfile
        val newProfile = currentProfile.copy(
            firstName = firstName,
            middleName = null,
            lastName = lastName
        )
        return updateProfile(newProfile)
    }

    private suspend fun updateProfile(profile: Profile): Profile {
        profileStorage.updateProfile(profile)
        // The local update made above gives the export pending changes, so this call pushes them
        // rather than only fetching.
        return pushProfileAndSettingsToServerAndFetchProfile(false)
    }

    // endregion
}
