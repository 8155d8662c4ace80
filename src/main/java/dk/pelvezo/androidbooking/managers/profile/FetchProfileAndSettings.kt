/*
 * Extension on DefaultProfileManager returning profileServer.getProfileAndSettings() unchanged.
 */
package dk.pelvezo.androidbooking.managers.profile

internal fun DefaultProfileManager.fetchProfileAndSettings() =
    profileServer.getProfileAndSettings()
