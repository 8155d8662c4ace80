/*
 * Defers an action while locked. After takeLock, applyGuarded keeps only the latest value and
 * action, and releaseAndApplyPending unblocks and runs that stored pair once. While unlocked,
 * applyGuarded runs at once and discards anything pending.
 */
package dk.pelvezo.androidbooking.util

class PendingActionGuard<T> {
    private var isBlocked = false
    private var pendingValueAndAction: Pair<T, (T) -> Unit>? = null

    fun applyGuarded(update: T, action: (T) -> Unit) {
        if (!isBlocked) {
            pendingValueAndAction = null
            action(update)
        } else {
            pendingValueAndAction = update to action
        }
    }

    fun takeLock() {
        isBlocked = true
    }

    fun releaseAndApplyPending() {
        isBlocked = false
        val pending = pendingValueAndAction
        pendingValueAndAction = null
        pending?.let { (value, action) ->
            action(value)
        }
    }
}
