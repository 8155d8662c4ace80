/*
 * Moves a profile left by a legacy install into the current app's server account. The companion
 * entry point reads a refresh token from legacy temporary migration storage, builds a helper
 * around that token, runs the transfer, then clears the token and deletes that storage so later
 * starts find nothing to migrate. The helper's transferProfile stops if a profile token already
 * exists, then reads stored profile and user data and hands them to the profile manager. Server
 * failures go through a retry evaluator whose retry or cancel is driven by dialogs.
 */
package dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp

import dk.pelvezo.androidbooking.appLogService.appLog.AppLog
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppStart
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagNavigation
import dk.pelvezo.androidbooking.appLogService.appLog.LogTag
import dk.pelvezo.androidbooking.application.AppFlavor
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.ActLegacyComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.model.isErrorConfiguration
import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.androidbooking.managers.profile.model.ProfileData
import dk.pelvezo.androidbooking.managers.profile.model.ProfileToken
import dk.pelvezo.androidbooking.managers.user.model.UserData
import dk.pelvezo.androidbooking.messagedialog.DialogCreator
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.error.ErrorService
import dk.pelvezo.androidbooking.server.error.retryEvaluatorWithRetryCallback
import dk.pelvezo.androidbooking.storage.storageLayer.StorageLayerForImmutable
import dk.pelvezo.androidbooking.storage.legacy.model.tempMigration.TempMigrationData

/**
 * This is run on the new app (current installed app), the receiving app.
 * It transfers profile data saved in the old app to the new app/Oslo server.
 */
class AppProfileTransferWithinAppHelper(
    private val app : ActComponent,
    private val profileToken: ProfileToken,
    private val profileManager: ProfileManager = app.profileManager,
    private val profileDataStorageLayer: StorageLayerForImmutable<ProfileData> = app.storageForMigration.profileDataStorageLayer,
    private val userDataStorageLayer: StorageLayerForImmutable<UserData> = app.storageForMigration.userDataStorageLayer,
    private val appVersionInfo: AppVersionInfo = app.appVersionInfo,
    private val errorService: ErrorService = app.errorService,
    private val appLog: AppLog = app.appLog,
    private val dialogCreator: DialogCreator = app.dialogCreator,
)
{
    companion object {

        // Do app transfers
        suspend fun transferProfileToOsloServer(app : ActLegacyComponent) {

            if (app.appVersionInfo.flavor == AppFlavor.TAXIFIX)
            {
                return
            }

            //
            // Ensure after migration profile data for tokens resets, so we don't call migration again
            //

            // Legacy profile data storage
            app.appLog.info(LogSubTagNavigation.Root,"LoadingScreen goToMain - transferProfileToOsloServer - flavor ${app.appVersionInfo.flavor}")
            app.appLog.trace(LogSubTagAppStart.Loading, "transferProfileToOsloServer")

            val storage = app.storageLegacy.tempMigrationStorage
            val migrationData: TempMigrationData = storage.getInstance()
            val refreshToken = migrationData.profileRefreshToken
            // A null token means no legacy data is waiting, including after an earlier run has
            // already cleaned up.
            if (refreshToken == null) {
                app.appLog.debug(LogTag.AppTransfer, "AppProfileTransfer: No legacy data")
                return
            } else {
                app.appLog.info(LogTag.AppTransfer, "AppProfileTransfer: Legacy data found")
                // Only the legacy refresh token is carried over; the other token part is null.
                AppProfileTransferWithinAppHelper(app, ProfileToken(null, refreshToken)).let{transferHelper->
                    transferHelper.transferProfile()
                }

                // Cleanup
                storage.update {
                    // Nulling the token before the delete means later starts take the early return
                    // above even if the stored record is not removed.
                    it.copy(profileRefreshToken = null)
                }
                storage.delete()
                app.appLog.info(LogTag.AppTransfer, "AppProfileTransfer: Complete")
            }
            
        }

    }

    // --------------------------------------------------------------------------------------------
    // AppProfileTransferServerHandler : Do app transfers on server
    // --------------------------------------------------------------------------------------------

    suspend fun transferProfile() {

        // A toast that is shown only in the BNR flavor.
        if (appVersionInfo.isFlavorBnr) {
            app.toastManager.toast("This is receiving BNR app (simulating Taxifix)")
        }

        // CHECK 0 - Local-device - don't do anything if profile exists in new app
        val existingProfileToken = profileManager.profileToken
        // Any existing token in the profile manager ends the transfer, so a profile that is
        // already present is never replaced by legacy data.
        if (existingProfileToken != null) {
            appLog.error(LogTag.AppTransfer,"ProfileToken already exists in new profile manager. Did legacy-data survive previous import?")
            return
        }

        // CHECK 1 - Local device
        val profileData = profileDataStorageLayer.getInstance()
        // Both values are read once, before any retries, so every retry sends the same data.
        val userData = userDataStorageLayer.getInstance()

        // Kept as a local function so the retry evaluator can call it repeatedly; it logs only on
        // Success and returns every other result for onError to inspect.
        suspend fun doAppTransfer() : AppResult<Profile> {
            val appResult = profileManager.appTransferProfile(
                profileToken = profileToken,
                profileData  = profileData,
                userData     = userData
            )
            if (appResult is AppResult.Success) {
                appLog.info(LogTag.AppTransfer, "Finished migrate of profile account on server from ${appVersionInfo.flavor}") { withExtra1(appVersionInfo.flavor.name) }
            }
            return appResult
        }

        // The email-already-exists configuration error is shown through the error service, and
        // closing it cancels the retry; every other failure asks the user whether to try again,
        // and the callback passed along lets that answer drive the evaluator.
        retryEvaluatorWithRetryCallback(
            action = { doAppTransfer() },
            onError = { serverTransferRetryDialogCallBack, appResult ->

                if (appResult.isErrorConfiguration(ErrorConfiguration.APP_TRANSFER_FAILED_PROFILE_EMAIL_EXISTS)) {
                    // SHOW_DIALOG.PROCESS_ERROR
                    errorService.handleErrorWithOnClose(appResult.cause) {
                        serverTransferRetryDialogCallBack.onCancel()
                    }
                }
                else {
                    // SHOW_DIALOG.RETRY_QUESTION
                    dialogCreator.showAppTransferServerAccountFailedTryAgainQuestion(serverTransferRetryDialogCallBack)
                }

            }
        )
    }
}
