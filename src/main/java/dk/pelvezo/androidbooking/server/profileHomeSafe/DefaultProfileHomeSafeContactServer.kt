/*
 * Sends home-safe contact changes to the profile server over HTTP. Each call builds a URL under
 * /profile/safehomecontact, creates a web invocation, passes the shared token handler to
 * accessToken, and turns the response into an AppResult. Adding posts the whole list wrapped in
 * one list DTO, while removing issues a DELETE addressed by the contact's id.
 */
package dk.pelvezo.androidbooking.server.profileHomeSafe

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel.HomeSafeContactDto
import dk.pelvezo.androidbooking.server.profileHomeSafe.apimodel.HomeSafeContactListDto
import dk.pelvezo.net.HttpRequestType
import okhttp3.HttpUrl

class DefaultProfileHomeSafeContactServer(
    app: AppLogComponent,
    private val tokenHandler: ProfileServerTokenHandler,
    serverInfo: TripServerInfo = app.profileServer
) : AbstractServer(app,serverInfo), ProfileHomeSafeContactServer {

    /**
     * With the default empty endpoint the URL is the collection path itself; removal appends "/"
     * plus the id, so id 7 gives /profile/safehomecontact/7.
     */
    private fun profileHomeSafeContactApiUrl(endpoint: String = ""): HttpUrl = publicProfileApiUrl("/profile/safehomecontact${endpoint}")


    /**
     * The same list serializer encodes the request body and decodes the server's reply.
     */
    override fun addHomeSafeContacts(addContacts: List<HomeSafeContactDto>): AppResult<HomeSafeContactListDto> = profileHomeSafeContactApiUrl()
        .createWebOttInvocation(HttpRequestType.POST)
        .accessToken(tokenHandler)
        .body(HomeSafeContactListDto(addContacts), HomeSafeContactListDto.serializer())
        .executeForAppResult(HomeSafeContactListDto.serializer())

    /**
     * Success carries only Unit, since no response body is decoded.
     */
    override fun removeHomeSafeContact(contact: HomeSafeContactDto): AppResult<Unit> = profileHomeSafeContactApiUrl( "/${contact.id}" )
        .createWebOttInvocation( HttpRequestType.DELETE )
        .accessToken( tokenHandler )
        .executeForAppResultVoid()
}
