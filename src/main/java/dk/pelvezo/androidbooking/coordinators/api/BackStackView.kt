/*
 * Lifecycle callbacks that a back stack calls on a screen view, tied to its screen key.
 */
package dk.pelvezo.androidbooking.coordinators.api

import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

interface BackStackView<K : ScreenKey> {
    fun onCreate()
    fun onPresentOnScreen()
    fun onPresentOnScreenAnimationComplete()
    fun onLeaveScreen()
    fun onDestroy()

    val screenKey: K
}
