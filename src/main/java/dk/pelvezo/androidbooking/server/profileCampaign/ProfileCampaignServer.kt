/*
 * Declares the campaign-code check, so callers can reach the profile server without depending on
 * DefaultProfileCampaignServer.
 */
package dk.pelvezo.androidbooking.server.profileCampaign

import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.profileCampaign.apimodel.CampaignCodeResponseDto

interface ProfileCampaignServer
{
    fun checkCampaignCodeState(code: String, serverId: Int, centralId: Int): AppResult<CampaignCodeResponseDto>
}
