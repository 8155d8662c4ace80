/*
 * Adds a checkCampaignCode overload that takes a RoutingCentralInfo and unpacks its server and
 * central ids into the Int-based interface call.
 */
@file:JvmName("ProfileManagerKt")

package dk.pelvezo.androidbooking.managers.profile

import dk.pelvezo.androidbooking.managers.booking.model.RoutingCentralInfo
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.CampaignCodeWithDiscount

suspend fun ProfileManager.checkCampaignCode(
        code: String,
        central: RoutingCentralInfo
) : AppResult<CampaignCodeWithDiscount> {
    // The server id comes from the nested serverInfo.serverIdentifier, and the central id from the
    // central itself.
    return checkCampaignCode(code, central.serverInfo.serverIdentifier, central.id)
}
