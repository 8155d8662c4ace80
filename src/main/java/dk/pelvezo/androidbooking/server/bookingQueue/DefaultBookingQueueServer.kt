/*
 * Implements the queue calls as POST requests to endpoints under the app API URL. Each one chains
 * options on an invocation from AbstractServer and executes it into an AppResult. Every call
 * attaches the access token from tokenHandler and serializes its body with a kotlinx serializer.
 * The three user-facing calls retry network errors with the user-interactive evaluator, while
 * leaveQueue uses the background one. Only currentQueueState also sends the common access token
 * and an HMAC signing input.
 */
package dk.pelvezo.androidbooking.server.bookingQueue

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.checkQueueNumberState.CheckQueueNumberStateRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.checkQueueNumberState.CheckQueueNumberStateResponse
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue.EnqueueRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.enqueue.EnqueueResponse
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.leaveQueue.LeaveQueueRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate.CurrentQueueStateRequest
import dk.pelvezo.androidbooking.server.bookingQueue.apimodel.queuestate.CurrentQueueStateResponse
import dk.pelvezo.androidbooking.server.error.retryEvaluatorOnNetworkErrorBackground
import dk.pelvezo.androidbooking.server.error.retryEvaluatorOnNetworkErrorUserInteractive
import dk.pelvezo.androidbooking.server.profile.ProfileServerTokenHandler
import dk.pelvezo.net.HttpRequestType.POST

/**
 * commonAccessToken defaults to app.defaultAccessToken and is read only by currentQueueState.
 */
class DefaultBookingQueueServer(app: AppLogComponent,
                                private val tokenHandler: ProfileServerTokenHandler,
                                serverInfo: TripServerInfo,
                                private val commonAccessToken: String = app.defaultAccessToken)
    : AbstractServer(app, serverInfo), BookingQueueServer {

    /**
     * Prefixes every endpoint with /queue, so queueUrl("/enqueue") resolves through
     * appApiUrl("/queue/enqueue").
     */
    private fun queueUrl(endpoint: String) = appApiUrl("/queue$endpoint")

    override fun currentQueueState(request: CurrentQueueStateRequest): AppResult<CurrentQueueStateResponse> {
        return createWebOttInvocation(queueUrl("/queuestate/booknow"), POST)
            .retryEvaluator(retryEvaluatorOnNetworkErrorUserInteractive)
            .commonAccessToken(commonAccessToken)
            .accessToken(tokenHandler)
            .hmacInputToSign("c:${request.centralIdentifier};lat:${request.pickupLocation.latitude};long:${request.pickupLocation.longitude}")
            .body(request, CurrentQueueStateRequest.serializer())
            .executeForAppResult(CurrentQueueStateResponse.serializer())
    }

    override fun enqueue(request: EnqueueRequest): AppResult<EnqueueResponse> {
        return createWebOttInvocation(queueUrl("/enqueue"), POST)
            .retryEvaluator(retryEvaluatorOnNetworkErrorUserInteractive)
            .accessToken(tokenHandler)
            .body(request, EnqueueRequest.serializer())
            .executeForAppResult(EnqueueResponse.serializer())
    }

    override fun checkQueueNumberState(bookingQueueToken: String, deviceToken: String?): AppResult<CheckQueueNumberStateResponse> {
        return createWebOttInvocation(queueUrl("/checkstate"), POST)
            .retryEvaluator(retryEvaluatorOnNetworkErrorUserInteractive)
            .accessToken(tokenHandler)
            .body(CheckQueueNumberStateRequest(bookingQueueToken, deviceToken), CheckQueueNumberStateRequest.serializer())
            .executeForAppResult(CheckQueueNumberStateResponse.serializer())
    }

    override fun leaveQueue(bookingQueueToken: String, userInitiated: Boolean): AppResult<Unit> {
        return createWebOttInvocation(queueUrl("/leavequeue"), POST)
            .retryEvaluator(retryEvaluatorOnNetworkErrorBackground)
            .accessToken(tokenHandler)
            .body(LeaveQueueRequest(bookingQueueToken, userInitiated), LeaveQueueRequest.serializer())
            .executeForAppResultVoid()
    }
}
