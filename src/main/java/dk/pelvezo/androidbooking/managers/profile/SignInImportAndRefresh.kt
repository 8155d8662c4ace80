/*
 * Runs the receipt import after sign-in and then launches refresh jobs in the caller's scope. When
 * a settings push is requested, it is launched before the import and is not awaited. Import
 * exceptions are published rather than thrown. The finally block clears the import-in-progress
 * flag even when the import fails, and the refresh jobs start only after that.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfileUpdate
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently
import dk.pelvezo.androidbooking.managers.profile.model.Profile
import dk.pelvezo.time.timer.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

//-import-receipt-----------------------------------------------------------------------------------

internal suspend fun DefaultProfileManager.runSignInImportAndRefresh(
    scope: CoroutineScope,
    isAccountCreateOrSignIn: Boolean,
    timer: Timer,
    profile: Profile
) {
    try {
        if (isAccountCreateOrSignIn) {
            scope.launch { PushSettingsAction(this@runSignInImportAndRefresh)(this) }
        }
        try {
            importReceiptAction()
        } catch (e: Exception) {
            // Publishing instead of rethrowing lets the refresh launches below still run after a
            // failed import.
            publishImportError(e)
        }
    } finally {
        // cleanup
        if (importInProgressPublisher.value) {
            // Clearing the flag ends the logout block, and the log reports how long it lasted,
            // measured by the caller's timer.
            importInProgressPublisher.value = false
            appLog.debug(
                LogSubTagProfileUpdate.Import,
                "ProfileImportInProgress: false - logout was blocked for ${timer.elapsedTimeAsString})"
            ) { withExecutionTime(timer.elapsedTime) }
        }
    }

    // Post-signin actions run in parallel:
    scope.launch { RefreshReceiptRunner(this@runSignInImportAndRefresh)(this) }

    // TaxiFix business accounts
    if (profile.hasBusinessAssociation || taxifixBusinessOrganizations.isNotEmpty()) {
        scope.launch {
            innerRefreshTaxifixBusinessAccounts().handleErrorSilently(
                appLog,
                LogSubTagProfileUpdate.Refresh
            )
        }
    }

    // Civic user status
    scope.launch { refreshCivicAction() }
}
