/*
 * Exposes a read-only view of a back stack's entries together with key lookups.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

interface ScreenBackStackContent<K : ScreenKey, T : BackStackView<K>> {
    val list: List<T>
    fun top(): T?
    fun containsKey(key: K): Boolean
    fun isEmpty(): Boolean
    /**
     * Unlike containsKey, fails instead of returning false when the key is absent.
     */
    fun checkHasKey(key: K)
}
