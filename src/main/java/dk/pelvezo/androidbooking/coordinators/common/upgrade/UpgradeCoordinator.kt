/*
 * Declares two suspending hooks that take the app component and the user's profile; the second
 * also receives the current booking managing state.
 */
package dk.pelvezo.androidbooking.coordinators.common.upgrade

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.managers.booking.BookingManagingState
import dk.pelvezo.androidbooking.managers.profile.model.Profile

interface UpgradeCoordinator {

    suspend fun onLoginOrProfileRefresh(app: MapComponent, profile: Profile)

    suspend fun checkNewFeatureSplashBasedOnCurrentCentral(app: MapComponent, profile: Profile, state: BookingManagingState)
}
