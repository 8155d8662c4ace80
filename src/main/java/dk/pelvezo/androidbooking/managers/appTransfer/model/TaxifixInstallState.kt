/*
 * Three install states for the Taxifix app: ready, present but needing an update, or absent.
 */
package dk.pelvezo.androidbooking.managers.appTransfer.model

enum class TaxifixInstallState {
    INSTALL_AND_READY, INSTALL_BUT_NEEDS_UPDATE, NOT_INSTALLED
}
