/*
 * A root screen coordinator type for app transfer that adds no members.
 */
package dk.pelvezo.androidbooking.coordinators.root.appTransfer.taxifixApp

import dk.pelvezo.androidbooking.coordinators.root.RootScreenCoordinator

interface AppTransferTaxifixAppCoordinator : RootScreenCoordinator {
}
