/*
 * Marker interface that adds nothing to the main-screen contract and serves only to tag header
 * screens.
 */
package dk.pelvezo.androidbooking.coordinators.main

interface MainHeaderScreenCoordinator : MainScreenCoordinator {
}
