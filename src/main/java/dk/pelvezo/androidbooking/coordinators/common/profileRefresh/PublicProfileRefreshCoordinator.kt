/*
 * Contract for refreshing profile and trips, with or without a timer check, and pushing settings.
 */
package dk.pelvezo.androidbooking.coordinators.common.profileRefresh

import kotlinx.coroutines.Job

interface PublicProfileRefreshCoordinator {
    fun refreshProfileAndCheckstateTripsWithTimer(): Job?

    fun refreshProfileAndCheckstateTripsNoTimer()

    fun saveSettingsToServer()
}
