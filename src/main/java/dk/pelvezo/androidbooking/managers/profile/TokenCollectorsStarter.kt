/*
 * Launches two collectors in the given scope that link token events to manager state. Invocation
 * returns once both are launched, and the collectors keep running in that scope afterwards.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.server.profile.ProfileTokenArbitrator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TokenCollectorsStarter(
    private val arbitrator: ProfileTokenArbitrator,
    private val manager: DefaultProfileManager
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            // Each invalid-refresh-token emission clears the signed-in profile data on the
            // manager.
            launch {
                arbitrator.onRefreshTokenInvalidUpdates.collect {
                    manager.onSignOutInnerRemoveProfileData()
                }
            }

            // Watches for cloud token updates and reacts by having manager set isCloudTokenDirty flag to true.
            launch {
                manager.cloudTokenService.cloudTokenUpdates.collect {
                    // Collection only raises the flag, and nothing here resets it.
                    manager.isCloudTokenDirty = true
                }
            }
        }
    }
}
