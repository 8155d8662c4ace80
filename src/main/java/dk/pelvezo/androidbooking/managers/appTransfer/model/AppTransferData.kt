/*
 * Serializable set of three app-transfer flags, each defaulting to false when absent from the
 * encoded data.
 */
package dk.pelvezo.androidbooking.managers.appTransfer.model

import kotlinx.serialization.Serializable

@Serializable
data class AppTransferData(
    val isAppTransferFromThisAppRequested: Boolean = false,
    val isAppLocked: Boolean = false,
    val isAppTransferRequiredCacheResponse: Boolean = false
)
