/*
 * Declares how a back-stack change is applied, going from an old to a new stack content in a given
 * direction, with progress reported through the supplied StateChangeUpdates, plus a teardown hook.
 */
package dk.pelvezo.androidbooking.coordinators.backstack.stateChanger

import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStackContent
import dk.pelvezo.androidbooking.coordinators.backstack.StateChangeUpdates
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

interface ScreenStateChanger<K : ScreenKey, T: BackStackView<K>> {
    fun handleStateChange(
        oldBackStack: ScreenBackStackContent<K, T>,
        newBackStack: ScreenBackStackContent<K, T>,
        direction: StateChangeDirection,
        stateChangeUpdates: StateChangeUpdates<T>
    )

    fun onDestroy()
}
