package dk.pelvezo.androidbooking.coordinators.api

import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

/**
 * Coordinator for one screen, keyed by its ScreenKey through BackStackView. It exposes lifecycle
 * state and back handling.
 */
interface ScreenCoordinator<K : ScreenKey> : BackStackView<K> {

    /**
     * Whether back navigation is allowed from this coordinator.
     */
    fun isBackAllowed(): Boolean

    /**
     * Handles back pressed. Returns true if the event was consumed.
     */
    fun onBackPressed(): Boolean

    /**
     * The coordinator is alive.
     */
    fun isAlive() : Boolean

    /**
     * Whether the coordinator is on screen.
     */
    fun isOnScreen() : Boolean

    /**
     * Whether the enter animation on screen has completed.
     */
    fun isOnScreenAnimationComplete() : Boolean

}
