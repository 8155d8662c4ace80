package dk.pelvezo.androidbooking.managers.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller until logOutOnServer completes on the IO dispatcher, off the calling thread.
 */
internal suspend fun DefaultProfileManager.signOutLogoutJob() {
    withContext(Dispatchers.IO) {
        logOutOnServer()
    }
}
