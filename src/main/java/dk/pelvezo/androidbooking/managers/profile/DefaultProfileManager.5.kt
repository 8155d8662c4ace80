package dk.pelvezo.androidbooking.managers.profile

import com.google.firebase.analytics.FirebaseAnalytics
import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.managers.appSettings.AppSettingsManagerForProfile
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileTokenWithAccessToken
import dk.pelvezo.androidbooking.managers.savedAddress.SavedAddressManagerForProfile
import dk.pelvezo.androidbooking.server.profile.apimodel.AuthTokensWithProfileDto
import dk.pelvezo.androidbooking.service.analytics.AnalyticsApiService
import dk.pelvezo.androidbooking.util.coroutines.guard.CoroutineGuardWithoutLifecycle
import dk.pelvezo.time.timer.Timer
import dk.pelvezo.util.ExceptionUtil
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class DefaultProfileManager(
    private val savedAddressManager: SavedAddressManagerForProfile,
    private val profileStorage: ProfileStorage,
    private val profileLegacyBookingManager: DefaultProfileLegacyBookingManager,
    private val analyticsApiService: AnalyticsApiService,
    private val appSettingsManager: AppSettingsManagerForProfile,
    private val appLog: AppLog,
) : ProfileManagerExtended {

    override val importInProgressPublisher: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var lastRefreshBookingsFailed: Boolean = false

    /**
     * Conflated, so send never suspends and only the newest error is kept.
     */
    override val parseBookingErrorPublisher = Channel<Throwable>(Channel.CONFLATED)

    private val refreshAndImportGuard = CoroutineGuardWithoutLifecycle(
        listOf(object : Exception("Prevent concurrent profile update") {})
    )

    private val refreshAsyncGuard = CoroutineGuardWithoutLifecycle(
        listOf(object : Exception("Prevent concurrent async refresh") {})
    )

    //region IMPORT + REFRESH
    private fun onLoginActions(
        authAndProfile: AuthTokensWithProfileDto,
        isCreateAccount: Boolean,
    ): Profile {
        if (isCreateAccount) {
            analyticsApiService.sendEvent("AccountCreated")
            analyticsApiService.sendEvent(FirebaseAnalytics.Event.SIGN_UP)
        } else {
            analyticsApiService.sendEvent(FirebaseAnalytics.Event.LOGIN)
        }
        val profile = saveProfileTokenFromLogin(authAndProfile)
        // Runs on a new Main scope not tied to any lifecycle; the profile is returned without
        // waiting for import or refresh.
        CoroutineScope(Dispatchers.Main).launch {
            onSignInImportAndRefreshActionsAndNetaxeptMigration(profile, true)
        }
        return profile
    }

    private fun saveProfileTokenFromLogin(response: AuthTokensWithProfileDto): Profile {
        // Tokens and settings are stored before the profile is saved and broadcast.
        saveProfileToken(
            ProfileTokenWithAccessToken(
                accessToken = response.bnrAccessToken,
                refreshToken = response.bnrRefreshToken,
            )
        )
        saveSettings(response.profileSettings)
        return saveProfileWithBroadcastUpdate(response.profileSettings.profile.toModel())
    }

    private suspend fun onSignInImportAndRefreshActionsAndNetaxeptMigration(
        profile: Profile,
        isAccountCreateOrSignIn: Boolean,
    ): Job {
        return refreshAndImportGuard.launch {
            // A second sign-in or start while import runs is skipped, not queued.
            if (importInProgressPublisher.value) {
                appLog.info(
                    LogSubTagProfileUpdate.Import, """onSignInImportAndRefresh already running - skipped - this is normal with onStart and import not finished.
                    | ${ExceptionUtil.getStacktraceLines(AppLogReportException())}""".trimMargin()
                )
                return@launch
            }
            val timer = Timer()
            // The flag is raised only when import has not finished before, so later refreshes do
            // not block sign-out.
            if (!isImportFinished()) {
                timer.startTimer()
                importInProgressPublisher.value = true
                appLog.debug(LogSubTagProfileUpdate.Import, "ProfileImportInProgress: true (logout currently not allowed )")
            }
            // Each step catches its own failure, so a failed import still lets bookings refresh
            // and cards migrate.
            try {
                profileLegacyBookingManager.importLegacyBookings()
            } catch (e: CancellationException) {
                appLog.info(LogSubTagProfileUpdate.Import, "importLegacyBookings cancelled")
            } catch (e: Exception) {
                appLog.info(LogSubTagProfileUpdate.Import, AppLogReportException("Failed to importLegacyBookings: ${e.message}", e)) { toast() }
            }

            // Cancellation also counts as a failed refresh, but only other exceptions reach
            // parseBookingErrorPublisher.
            val refreshFailed: Boolean = try {
                innerRefreshBookings()
                false //success
            } catch (e: CancellationException) {
                appLog.info(LogSubTagProfileUpdate.Refresh, "innerRefreshBookings cancelled")
                true
            } catch (e: Exception) {
                parseBookingErrorPublisher.send(e)
                appLog.info(LogSubTagProfileUpdate.Refresh, AppLogReportException("Failed to refresh bookings: ${e.message}", e)) { toast() }
                true
            }
            lastRefreshBookingsFailed = refreshFailed

            // A migration failure is published, but the async refresh below still starts.
            try {
                migrateUserPhoneAndCreditCardsToProfile(profile)
            } catch (e: Exception) {
                appLog.warn(
                    LogSubTagProfileUpdate.Import,
                    AppLogReportException("Failed to import creditCards or settings", e)
                ) { withSubTag("PhoneCreditCardImport") }
                publishImportError(e)
            }
            refreshAsyncGuard.launchGuardedWithoutLifecycleInScope(
                onSignInRefreshAsyncAction(isAccountCreateOrSignIn, timer, profile)
            )
        }
    }

    override fun signOutLegacyWithoutSettingsForDebug() {
        check(!isImportInProgress()) { "SignOut not allowed during import" }
        if (!isImportFinished()) {
            appLog.warn(LogSubTagProfileUpdate.Import, "User signed out before all bookings + receipts where imported")
        }
        onSignOutInnerRemoveProfileData()
        analyticsApiService.sendEvent("logout")
    }

    override suspend fun signOut() {
        // Throws IllegalStateException while the import flag is set, before either guard is
        // cancelled; signOutWhenReady waits for the flag to clear first.
        check(!isImportInProgress()) { "SignOut not allowed during import" }
        refreshAndImportGuard.cancel()
        refreshAsyncGuard.cancel()

        if (!isImportFinished()) {
            appLog.warn(LogSubTagProfileUpdate.Import, "User signed out before all bookings + receipts where imported")
            //signOut() is only allowed when importInProgressPublisher.value = false
        }

        // coroutineScope returns only after the launched child completes, so logoutJobAction has
        // finished before settings are pushed and the join below returns at once.
        val job = coroutineScope {
            launch {
                logoutJobAction()
            }
        }

        // A failed push is only logged, so sign-out continues.
        try {
            pushSettingsToServer()
        } catch (e: Exception) {
            appLog.warn(LogSubTagProfileUpdate.Refresh, AppLogReportException("Push settings on logout failed.", e))
            //do not prevent logout when data push failed
        }
        job.join()
        // Local profile data is removed only after logoutJobAction and the settings push, since
        // both run while still signed in.
        onSignOutInnerRemoveProfileData()
        analyticsApiService.sendEvent("logout")
    }

    override suspend fun signOutWhenReady() {
        // Suspends until the import flag is false and returns at once if it already is.
        importInProgressPublisher.first { value -> !value }
        signOut()
    }

    internal fun onSignOutInnerRemoveProfileData() {
        // Reset so a new sign-in starts without a stale failure.
        lastRefreshBookingsFailed = false
        profileStorage.onSignOut()
        appSettingsManager.onSignOut()
        savedAddressManager.onSignOut()
        onSignOutClearActiveBookingManagerAction.invoke()
        // Broadcast last, after every store has been cleared.
        signOutUpdates.broadcast(this)
    }

    //endregion
}
