/*
 * Adds what profile syncing needs on top of AppSettingsManager: local edits to the priorities,
 * merging settings from the server, and a reset on sign-out.
 */
package dk.pelvezo.androidbooking.managers.appSettings

import dk.pelvezo.androidbooking.managers.syncState.SyncStateManagerParent
import dk.pelvezo.androidbooking.server.profile.apimodel.settings.AppSettingsDto

interface AppSettingsManagerForProfile : AppSettingsManager, SyncStateManagerParent<AppSettingsDto> {
    fun updateCentralPriorities(priorities: Map<String, Set<String>>, lastUsedCentralKey: String)

    fun updateFromProfileServer(dto: AppSettingsDto)

    /** On log out */
    fun onSignOut()
}
