/*
 * Checks a campaign code against the profile server. One builder chain sends a POST with the
 * profile access token, an HMAC input and a JSON body, then decodes the reply into an AppResult.
 */
package dk.pelvezo.androidbooking.server.profileCampaign

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileCampaign.apimodel.CampaignCodeResponseDto
import dk.pelvezo.androidbooking.server.profileCampaign.apimodel.CheckCampaignCodeDto
import dk.pelvezo.net.HttpRequestType

/**
 * serverInfo falls back to the app's profile server, and every call made through this class uses
 * the timeout of 40000 passed to AbstractServer.
 */
class DefaultProfileCampaignServer(app: AppLogComponent, private val tokenHandler: ProfileServerTokenHandler, serverInfo: TripServerInfo = app.profileServer): AbstractServer(app, serverInfo, timeout = 40000), ProfileCampaignServer
{
    override fun checkCampaignCodeState(code: String, serverId: Int, centralId: Int): AppResult<CampaignCodeResponseDto>
    {
        // Only "code:<code>" is given as HMAC input, so serverId and centralId travel in the body
        // without being part of the signed input.
        return createWebOttInvocation(publicProfileApiUrl("/campaign/checkcampaigncode"), HttpRequestType.POST)
            .accessToken(tokenHandler)
            .hmacInputToSign("code:$code")
            .body(CheckCampaignCodeDto(code, serverId, centralId), CheckCampaignCodeDto.serializer())
            .executeForAppResult(CampaignCodeResponseDto.serializer())
    }
}
