package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.managers.profile.ProfileManager
import kotlinx.coroutines.flow.FlowCollector

internal class SignOutCollector(
    private val coordinator: DefaultMainCoordinator
) : FlowCollector<ProfileManager> {

    /**
     * The emitted ProfileManager is never read; any emission alone triggers the reset.
     */
    override suspend fun emit(value: ProfileManager) {
        // if we are signed out, go to the beginning of the app
        coordinator.goToDefaultStart()
    }
}
