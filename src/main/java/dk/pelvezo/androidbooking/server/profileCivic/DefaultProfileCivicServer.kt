/*
 * Calls the civic endpoints of the public profile API. Each method builds a /civic URL and wraps
 * it in a web invocation that is given the token handler. It adds a serialized request body where
 * needed and returns the decoded reply as an AppResult. List calls decode a wrapper response and
 * then unwrap its list, rebuilding errors so the result type matches. Cancel calls decode no body
 * and return Unit.
 */
package dk.pelvezo.androidbooking.server.profileCivic

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicActiveTripDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.activeBooking.CivicActiveTripsGetAllResponse
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.associate.CivicAssociateRequest
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations.CivicCustomerAssociationDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations.CivicGetCustomerAssociationsResponse
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.customerAssociations.ProfileAssociateAccountByOtcDtoCivicRequest
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking.CivicPlannedBookingDto
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBooking.CivicPlannedBookingsGetAllResponse
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedBookingCancel.CivicBookingCancelRequest
import dk.pelvezo.androidbooking.server.profileCivic.apimodel.plannedCustomTripCancel.CivicCustomTripCancelRequest
import dk.pelvezo.androidbooking.server.webOttInvocation.WebOttInvocation
import dk.pelvezo.net.HttpRequestType
import kotlin.Unit
import okhttp3.HttpUrl

/**
 * Client for the civic endpoints on the profile server. serverInfo defaults to
 * app.profileServer, so callers normally pass only app and tokenHandler.
 */
class DefaultProfileCivicServer(
    app: AppLogComponent,
    private val tokenHandler: ProfileServerTokenHandler,
    serverInfo: TripServerInfo = app.profileServer
) : AbstractServer(app, serverInfo), ProfileCivicServer {

    /**
     * Adds the /civic prefix before calling publicProfileApiUrl, so "/plan" becomes
     * publicProfileApiUrl("/civic/plan").
     */
    private fun civicUrl(endpoint: String): HttpUrl {
        return publicProfileApiUrl("/civic$endpoint")
    }

    /**
     * Every method here goes through this helper, so each civic request gets the token handler
     * through accessToken before any body or execute step.
     */
    private fun createCivicWebOttInvocation(url: HttpUrl, method: HttpRequestType): WebOttInvocation {
        return createWebOttInvocation(url, method).accessToken(tokenHandler)
    }

    /**
     * Posts the association code and server identifier as a CivicAssociateRequest and decodes the
     * returned association.
     */
    override fun associate(associationCode: String, serverIdentifier: Int): AppResult<CivicCustomerAssociationDto> {
        return createCivicWebOttInvocation(civicUrl("/associate"), HttpRequestType.POST)
            .body(CivicAssociateRequest(associationCode, serverIdentifier), CivicAssociateRequest.serializer())
            .executeForAppResult(CivicCustomerAssociationDto.serializer())
    }

    /**
     * Returns the same reply type as associate, but the body carries only the otc string, wrapped
     * in its own request DTO.
     */
    override fun associateByOtc(otc: String): AppResult<CivicCustomerAssociationDto> {
        return createCivicWebOttInvocation(civicUrl("/associate/otc"), HttpRequestType.POST)
            .body(ProfileAssociateAccountByOtcDtoCivicRequest(otc), ProfileAssociateAccountByOtcDtoCivicRequest.serializer())
            .executeForAppResult(CivicCustomerAssociationDto.serializer())
    }

    /**
     * GET /civic/associations returns a wrapper object, and only its associations list is passed
     * on.
     */
    override fun getCustomerAssociations(): AppResult<List<CivicCustomerAssociationDto>> {
        val result = createCivicWebOttInvocation(civicUrl("/associations"), HttpRequestType.GET)
            .executeForAppResult(CivicGetCustomerAssociationsResponse.serializer())
        // The Error is rebuilt rather than returned as it is because its type parameter is the
        // wrapper response, not the list. errorType and cause are carried over unchanged.
        return when (result) {
            is AppResult.Success -> AppResult.Success(result.value.associations)
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    /**
     * Follows the same wrap-then-unwrap pattern as getCustomerAssociations, taking the bookings
     * field of the /civic/plan reply.
     */
    override fun getPlannedBookings(): AppResult<List<CivicPlannedBookingDto>> {
        val result = createCivicWebOttInvocation(civicUrl("/plan"), HttpRequestType.GET)
            .executeForAppResult(CivicPlannedBookingsGetAllResponse.serializer())
        return when (result) {
            is AppResult.Success -> AppResult.Success(result.value.bookings)
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }

    /**
     * Posts the caller's cancel request to /civic/cancel and decodes no reply body, so a success
     * carries only Unit.
     */
    override fun cancelScheduledTrip(request: CivicBookingCancelRequest): AppResult<Unit> {
        return createCivicWebOttInvocation(civicUrl("/cancel"), HttpRequestType.POST)
            .body(request, CivicBookingCancelRequest.serializer())
            .executeForAppResultVoid()
    }

    /**
     * Works like cancelScheduledTrip, but posts to /civic/cancelcustom with the custom-trip
     * request type.
     */
    override fun cancelCustomTrip(request: CivicCustomTripCancelRequest): AppResult<Unit> {
        return createCivicWebOttInvocation(civicUrl("/cancelcustom"), HttpRequestType.POST)
            .body(request, CivicCustomTripCancelRequest.serializer())
            .executeForAppResultVoid()
    }

    /**
     * The URL goes through a builder so that an optional query parameter can be added, and the
     * trips list is unwrapped from the /civic/activetrips reply.
     */
    override fun getActiveBookings(cloudToken: String?): AppResult<List<CivicActiveTripDto>> {
        val builder: HttpUrl.Builder = civicUrl("/activetrips").newBuilder()

        // When cloudToken is null the URL has no query string. When it is "abc" the URL ends in
        // ?deviceToken=abc, and OkHttp's builder encodes the value.
        if (cloudToken != null)
            builder.addQueryParameter("deviceToken", cloudToken)

        val result = createCivicWebOttInvocation(builder.build(), HttpRequestType.GET)
            .executeForAppResult(CivicActiveTripsGetAllResponse.serializer())
        // Errors are rebuilt for the same type-parameter reason as in getCustomerAssociations.
        return when (result) {
            is AppResult.Success -> AppResult.Success(result.value.trips)
            is AppResult.Error -> AppResult.Error(result.errorType, result.cause)
        }
    }
}
