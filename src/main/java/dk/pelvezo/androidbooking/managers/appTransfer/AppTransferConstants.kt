/*
 * Holds a file-private compile-time flag, fixed at false, for app-transfer error logging.
 */
package dk.pelvezo.androidbooking.managers.appTransfer

private const val appTransferErrorLoggingEnabled = false
