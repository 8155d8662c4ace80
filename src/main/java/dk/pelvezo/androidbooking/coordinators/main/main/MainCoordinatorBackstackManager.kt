/*
 * Keeps the card, menu and modal back stacks consistent while the activity is resumed. Two
 * collectors run inside one resumed-scoped job: one fails fast when the card stack empties, and
 * the other re-presents the underlying screen once the last modal has gone. The job is registered
 * for auto-cleanup, which onDestroy releases through doDestroyAutoDestroyables.
 */
package dk.pelvezo.androidbooking.coordinators.main.main

import dk.pelvezo.androidbooking.application.injection.MapComponent
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.AutoDestroyable
import dk.pelvezo.androidbooking.coordinators.api.DefaultAutoDestroyManager
import dk.pelvezo.androidbooking.coordinators.api.ScreenCoordinatorBackStackView
import dk.pelvezo.androidbooking.coordinators.backstack.ScreenBackStack
import dk.pelvezo.androidbooking.coordinators.main.MainScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.menu.MenuScreenCoordinator
import dk.pelvezo.androidbooking.coordinators.modal.ModalScreenCoordinator
import dk.pelvezo.androidbooking.gui.viewmodel.main.MainScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.MenuScreenKey
import dk.pelvezo.androidbooking.gui.viewmodel.main.ModalScreenKey
import dk.pelvezo.androidbooking.util.coroutines.LifecycleCoroutineScope2
import kotlinx.coroutines.launch

class MainCoordinatorBackstackManager(
    app: MapComponent,
    cardBackstack: ScreenBackStack<MainScreenKey, MainScreenCoordinator>,
    menuBackstack: ScreenBackStack<MenuScreenKey, MenuScreenCoordinator>,
    modalDialogCardBackstack: ScreenBackStack<ModalScreenKey, ModalScreenCoordinator>,
    activityLifecycleScope: LifecycleCoroutineScope2 = app.activityLifecycleScope
) : AutoDestroyManager by DefaultAutoDestroyManager(), AutoDestroyable {

    init {
        // The returned job is handed to autoCleanupOnDestroy, so both collectors belong to this
        // manager's lifetime and end with onDestroy.
        autoCleanupOnDestroy(activityLifecycleScope.launchWhenResumed {
            // Collect suspends until its flow ends, so each collector needs its own child
            // coroutine, or the second would never start.
            launch {
                cardBackstack.stateChangeUpdates.onLeave.collect {
                    // Every time a card screen leaves, the card stack must still hold a screen; an
                    // empty stack makes error throw IllegalStateException.
                    if (cardBackstack.top() == null) {
                        error("No screen in backstack")
                    }
                }
            }
            launch {
                // Once the last modal has animated out, re-present the menu screen, or the card screen if no menu is open
                modalDialogCardBackstack.stateChangeUpdates.onFinishedAnimatingOut.collect {
                    if (modalDialogCardBackstack.isEmpty()) {
                        // The menu top wins over the card top. With no menu open, the card top is
                        // used; if both stacks are empty, the result is null and nothing is
                        // presented.
                        val screenToShow = menuBackstack.top() ?: cardBackstack.top()
                        (screenToShow as ScreenCoordinatorBackStackView?)?.run {
                            // Both callbacks run back to back, with no animation between them.
                            onPresentOnScreen()
                            onPresentOnScreenAnimationComplete()
                        }
                    }
                }
            }
        })
    }


    override fun onDestroy() {
        doDestroyAutoDestroyables()
    }
}
