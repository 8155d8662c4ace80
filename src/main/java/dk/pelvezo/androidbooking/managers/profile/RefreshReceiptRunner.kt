/*
 * Suspend function object that runs the manager's receipt refresh with the given scope as the
 * implicit receiver.
 */
package dk.pelvezo.androidbooking.managers.profile

import kotlinx.coroutines.CoroutineScope

class RefreshReceiptRunner(val manager: DefaultProfileManager) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        with(scope) {
            manager.refreshReceiptAction()
        }
    }
}
