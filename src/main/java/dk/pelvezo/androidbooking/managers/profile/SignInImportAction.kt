/*
 * Suspend function object that runs the manager's sign-in import, refresh and migration step for
 * the held profile, with the given scope as the implicit receiver.
 */
package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.profile.model.Profile
import kotlinx.coroutines.CoroutineScope

class SignInImportAction(
    val manager: DefaultProfileManager,
    val profile: Profile
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            manager.onSignInImportAndRefreshActionsAndNetaxeptMigration(profile, false)
        }
    }
}
