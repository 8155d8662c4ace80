/*
 * Calls the server logout and passes its result to handleErrorSilently, tagged
 * LogSubTagProfile.LogOut; nothing is returned.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagProfile
import dk.pelvezo.androidbooking.managers.model.handleErrorSilently

internal fun DefaultProfileManager.logOutOnServer() {
    profileServer.logout().handleErrorSilently(
        appLog,
        LogSubTagProfile.LogOut,
        null
    )
}
