/*
 * Runs a suspend action only when no earlier call is still running. An overlapping call gets null
 * at once, and finally clears the flag even when the action throws.
 */
package dk.pelvezo.androidbooking.util.coroutines.guard

class SingleActionCoroutineGuard {
    var isRunning: Boolean = false
        private set

    suspend fun <T>executeGuarded(action: suspend () -> T): T? {
        if (isRunning) {
            return null
        }

        isRunning = true

        try {
            return action()
        } finally {
            isRunning = false
        }
    }
}
