/*
 * Declares the navigation operations that one named back stack offers over entries of type T keyed
 * by K. Several operations pair a pop with a push of a new entry. Observers follow the resulting
 * changes through stateChangeUpdates.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.coordinators.backstack.stateChanger.StateChangeDirection
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

interface ScreenBackStack<K : ScreenKey, T : BackStackView<K>> {
    val name: BackStackName
    val stateChangeUpdates: StateChangeUpdates<T>

    fun push(coordinator: T)
    fun goBack()
    fun goBackAndPush(coordinator: T)
    fun goBackTo(key: K)
    fun goBackToAndPush(key: K, coordinator: T)
    fun popToIncluding(key: K)
    fun popToIncludingAndPush(key: K, coordinator: T)
    /**
     * Clearing and then pushing defaults to a forward change, while clearing alone defaults to a
     * backward one.
     */
    fun popAllAndPush(coordinator: T, direction: StateChangeDirection = StateChangeDirection.Forward)
    fun popAll(direction: StateChangeDirection = StateChangeDirection.Backward)
    fun popToExcluding(key: K)
    fun top(): T?
    fun remove(coordinator: T)
    fun isEmpty(): Boolean
    fun containsKey(key: K): Boolean

    fun addPendingGoBack()
    fun onDestroy()
}
