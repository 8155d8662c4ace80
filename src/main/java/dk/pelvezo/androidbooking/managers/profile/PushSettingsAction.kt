/*
 * Suspend function object that pushes the manager's settings to the server; the given scope goes
 * unused.
 */
package dk.pelvezo.androidbooking.managers.profile

import kotlinx.coroutines.CoroutineScope

class PushSettingsAction(val manager: DefaultProfileManager) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Any Exception is swallowed, so a failed push never reaches the caller.
        try {
            manager.pushSettingsToServer()
        } catch (e: Exception) {
            // A failed settings push is ignored
        }
    }

}
