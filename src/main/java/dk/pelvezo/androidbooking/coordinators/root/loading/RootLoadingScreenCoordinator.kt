/*
 * Declares the loading-screen contract and a shared helper that leads to the main booking screen,
 * showing the terms dialog first when needed.
 */
package dk.pelvezo.androidbooking.coordinators.root.loading

import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator
import dk.pelvezo.androidbooking.gui.dialogs.TermsAndConditionsDialog

interface RootLoadingScreenCoordinator : RootScreenCoordinator {
    fun onActivityReady()

    companion object {
        fun showTermsOrGotoMain(app: ActComponent) {
            // The callback replaces the whole back stack with the main booking screen, so the
            // loading screen cannot be returned to.
            TermsAndConditionsDialog(app).showAcceptTermsAndConditionsDialogIfNotShown {
                app.newRootAndroidBookingScreenCoordinator(app).navigateToWithReplaceAll()
            }
        }
    }
}
