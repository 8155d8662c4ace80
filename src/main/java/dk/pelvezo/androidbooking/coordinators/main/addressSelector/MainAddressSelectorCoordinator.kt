package dk.pelvezo.androidbooking.coordinators.main.addressSelector

import dk.pelvezo.androidbooking.coordinators.main.MainHeaderScreenCoordinator

/**
 * Header screen where the user picks an address; the choice is returned through the callback the
 * coordinator was created with.
 */
interface MainAddressSelectorCoordinator : MainHeaderScreenCoordinator
