/*
 * Holds the button values AppTransferTaxifixAppViewModel passes to its onClick callback.
 */
package dk.pelvezo.androidbooking.gui.viewmodel.appTransfer.taxifix.model

enum class AppTransferTaxifixAppButtons { Finish }
