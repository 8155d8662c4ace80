/*
 * Serializable response carrying a single Boolean, requireTransfer, with no default value.
 */
package dk.pelvezo.androidbooking.server.app.apimodel.appTransfer

import kotlinx.serialization.Serializable

@Serializable
class RequireAppTransferResponse (
    val requireTransfer: Boolean
)
