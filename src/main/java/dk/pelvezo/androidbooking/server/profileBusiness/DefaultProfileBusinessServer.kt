/*
 * Calls the business endpoints of the profile API and wraps each response in an AppResult. Every
 * public method builds a web invocation for a path under "/business", attaches the token handler,
 * and picks the HTTP method. It may also add a serialized request body and set a timeout and retry
 * count before executing. Taxi-card add and remove share one builder, so both send the same body
 * shape to the same path and differ only in HTTP method. Apart from the injected token handler and
 * server info, no state is kept between calls.
 */
package dk.pelvezo.androidbooking.server.profileBusiness

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.managers.profile.model.TaxiCard
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessAccountsResponseDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessAddEmailDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessAssociationDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessOrganisationDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessTaxiCardDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.BusinessTaxiCardWithEmployeeRequestDto
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.ProfileAssociateAccountByOtcBusinessDtoRequest
import dk.pelvezo.androidbooking.server.profileBusiness.apimodel.TaxiCardCentralResponseDto
import dk.pelvezo.androidbooking.server.webOttInvocation.WebOttInvocation
import dk.pelvezo.net.HttpRequestType
import dk.pelvezo.net.HttpRequestType.DELETE
import dk.pelvezo.net.HttpRequestType.GET
import dk.pelvezo.net.HttpRequestType.POST
import okhttp3.HttpUrl
import java.util.concurrent.TimeUnit

/**
 * Implementation of Profile Business API.
 */
internal class DefaultProfileBusinessServer(
    app: AppLogComponent,
    private val tokenHandler: ProfileServerTokenHandler,
    serverInfo: TripServerInfo = app.profileServer,

    ) : AbstractServer(app, serverInfo), ProfileBusinessServer {

    // region Basics
    private fun businessUrl(endpoint: String) = publicProfileApiUrl("/business$endpoint")
    /**
     * Every request in this class starts here, so each one gets the token handler through
     * accessToken. The path comes from businessUrl, which prefixes the endpoint with "/business",
     * so "/taxicard" becomes "/business/taxicard" under publicProfileApiUrl.
     */
    private fun createBusinessWebOttInvocation(url: HttpUrl, method: HttpRequestType) =
        createWebOttInvocation(url, method).accessToken(tokenHandler)
    // endregion Basics

    // region Get data for logged in user -------------------------------------

    override fun addEmail(email: String): AppResult<Unit> {
        // Sends the email in the POST body and allows 40 seconds with 3 retries.
        // executeForAppResultVoid yields AppResult<Unit>, so no response body is deserialized.
        return createBusinessWebOttInvocation(businessUrl("/addemail"), POST)
            .body(BusinessAddEmailDto(email), BusinessAddEmailDto.serializer())
            .timeout(40_000, TimeUnit.MILLISECONDS)
            .retries(3)
            .executeForAppResultVoid()
    }

    override fun associate(associationCode: String): AppResult<BusinessOrganisationDto> {
        // Uses the same 40 second timeout and 3 retries as addEmail, but deserializes the reply
        // into the organisation the code joined.
        return createBusinessWebOttInvocation(businessUrl("/associate"), POST)
            .body(BusinessAssociationDto(associationCode), BusinessAssociationDto.serializer())
            .timeout(40_000, TimeUnit.MILLISECONDS)
            .retries(3)
            .executeForAppResult(BusinessOrganisationDto.serializer())
    }

    override fun associateByOtc(otc: String): AppResult<BusinessOrganisationDto> {
        // Unlike associate, this sets no timeout or retries, so whatever defaults the invocation
        // has apply to this one-time code request.
        return createBusinessWebOttInvocation(businessUrl("/associate/otc"), POST)
            .body(ProfileAssociateAccountByOtcBusinessDtoRequest(otc), ProfileAssociateAccountByOtcBusinessDtoRequest.serializer())
            .executeForAppResult(BusinessOrganisationDto.serializer())
    }

    override fun groups(): AppResult<BusinessAccountsResponseDto> {
        // Uses a GET with no body and a 40 second timeout with 3 retries.
        return createBusinessWebOttInvocation(businessUrl("/groups"), GET)
            .timeout(40_000, TimeUnit.MILLISECONDS)
            .retries(3)
            .executeForAppResult(BusinessAccountsResponseDto.serializer())
    }

    override fun groups(server: Int, central: Int): AppResult<BusinessAccountsResponseDto> {
        // The ids are placed straight into the path, so server 2 and central 7 give
        // "/business/groups/server/2/central/7". The 3 second timeout with no retries makes this
        // call fail fast.
        return createBusinessWebOttInvocation(businessUrl("/groups/server/$server/central/$central"), GET)
            .timeout(3_000, TimeUnit.MILLISECONDS)
            .retries(0)
            .executeForAppResult(BusinessAccountsResponseDto.serializer())
    }

    override fun addTaxiCard(employeeId: Long, accountNumber: String, userNumber: String): AppResult<BusinessTaxiCardDto> {
        // Only the result type differs from removeTaxiCard; the path, body and retry settings come
        // from the shared builder.
        return createInvocationTaxiCard(POST, employeeId, accountNumber, userNumber)
            .executeForAppResult(BusinessTaxiCardDto.serializer())
    }

    override fun removeTaxiCard(employeeId: Long, taxiCard: TaxiCard): AppResult<Unit> {
        // Takes accountNumber and userNumber from the TaxiCard, so the DELETE carries the same
        // body fields that addTaxiCard sends.
        return createInvocationTaxiCard(DELETE, employeeId, taxiCard.accountNumber, taxiCard.userNumber)
            .executeForAppResultVoid()
    }

    /**
     * Returns the invocation unexecuted, so each caller chooses how the result is deserialized.
     */
    private fun createInvocationTaxiCard(method: HttpRequestType, employeeId: Long, accountNumber: String, userNumber: String): WebOttInvocation {
        return createBusinessWebOttInvocation(businessUrl("/taxicard"), method)
            .body(BusinessTaxiCardWithEmployeeRequestDto(employeeId, accountNumber, userNumber), BusinessTaxiCardWithEmployeeRequestDto.serializer())
            .timeout(40_000, TimeUnit.MILLISECONDS)
            .retries(3)
    }

    override fun fetchTaxiCardCentrals(): AppResult<TaxiCardCentralResponseDto> {
        // Lists taxi-card centrals with a plain GET, using the same 40 second timeout and 3
        // retries as the other slow calls.
        return createBusinessWebOttInvocation(businessUrl("/taxicard-centrals"), GET)
            .timeout(40_000, TimeUnit.MILLISECONDS)
            .retries(3)
            .executeForAppResult(TaxiCardCentralResponseDto.serializer())
    }

    // endregion Get data for logged in user

}
