package dk.pelvezo.androidbooking.server.profile

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.apimodel.MessageOfTheDayResponseDto
import dk.pelvezo.net.HttpRequestType

/**
 * Implementation of the microservice responsible for personal Profile information needed before a user account exists.
 * <p>
 * Requests are sent with the tokens of the given ProfileServerTokenHandler and the common access token.
 */
class DefaultProfilePreAccountServer(
        app: AppLogComponent,
        private val tokenHandler: ProfileServerTokenHandler,
        private val commonAccessToken: String,
        serverInfo: TripServerInfo = app.profileServer)
    : AbstractServer(app, serverInfo), ProfilePreAccountServer {

    @Deprecated("Superseded by public-profile, but still useful, as we probably will keep using the original in " +
            "internet-booking")
    /**
     * Sends both the access token of tokenHandler and the common access token. It uses a 10 s
     * timeout and sets no retries, unlike the calls in the authentication server.
     */
    override fun messageOfTheDay(): AppResult<MessageOfTheDayResponseDto> =
            createWebOttInvocation(publicProfileApiUrl("/messageoftheday"), HttpRequestType.GET)
                    .accessToken(tokenHandler)
                    .commonAccessToken(commonAccessToken)
                    .timeoutMilliSec(10000)
                    .executeForAppResult(MessageOfTheDayResponseDto.serializer())

}
