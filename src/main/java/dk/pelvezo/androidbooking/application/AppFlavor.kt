/*
 * Lists the five build flavors that AppVersionInfo compares against to switch features.
 */
package dk.pelvezo.androidbooking.application

enum class AppFlavor {
    BNR, CENCOM, TAXIFIX, AARHUS, HORSENS
}
