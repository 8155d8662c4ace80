/*
 * Declares the ridesharing calls the app makes against a booking server; DefaultRidesharingServer
 * implements them with one POST per method.
 */
package dk.pelvezo.androidbooking.server.ridesharing

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CancelRsrRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CreateRideSharingResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.CreateRideSharingTokenRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.FlightPlanRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.FlightPlanResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatusRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrStatusResponse
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrTokenInfoRequest
import dk.pelvezo.androidbooking.server.ridesharing.apimodel.RsrTokenInfoResponse

interface RidesharingServer {
    /**
     * Callers must handle AppErrorInvocationException for this call and the next two, which return
     * their response type directly.
     */
    @Throws(AppErrorInvocationException::class)
    fun getFlightPlans(request: FlightPlanRequest): FlightPlanResponse
    @Throws(AppErrorInvocationException::class)
    fun getRideSharingTimeInfo(request: RsrTokenInfoRequest): RsrTokenInfoResponse
    @Throws(AppErrorInvocationException::class)
    fun createRideSharingBooking(request: CreateRideSharingTokenRequest): CreateRideSharingResponse
    fun statusRideSharingBooking(request: RsrStatusRequest): AppResult<RsrStatusResponse>
    fun cancelRideSharingBooking(request: CancelRsrRequest): AppResult<Unit>

}
