/*
 * Root booking-screen coordinator contract, adding an explicit screen teardown hook.
 */
package dk.pelvezo.androidbooking.coordinators.root.androidBooking

import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator

interface RootAndroidBookingScreenCoordinator: RootScreenCoordinator {
    fun onDestroyScreen()
}
