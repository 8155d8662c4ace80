/*
 * Calls the profile server's public attestation endpoints with POST requests and returns each
 * decoded reply inside an AppResult. deviceAttestInit sends the optional token and attestation
 * type and gets back a challenge with a challenge token. deviceAttestVerify then sends that
 * challenge token along with the Play Integrity result. Both methods build the invocation and
 * decode the reply the same way.
 */
package dk.pelvezo.androidbooking.server.deviceAttest

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.managers.model.AppResult
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.AbstractServer
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestInitRequest
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestInitResponse
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestType
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestVerifyRequestPlayIntegrity
import dk.pelvezo.androidbooking.server.deviceAttest.dto.DeviceAttestVerifyResponse
import dk.pelvezo.net.HttpRequestType

/**
 * Uses the app's profile server unless another TripServerInfo is given, and passes AbstractServer
 * a timeout of 40000.
 */
class DefaultDeviceAttestServer(
    app: AppLogComponent,
    serverInfo: TripServerInfo = app.profileServer
) : AbstractServer(
    app = app,
    serverInfo = serverInfo,
    timeout = 40000
), DeviceAttestServer {

    override fun deviceAttestInit(deviceAttestToken: String?, type: DeviceAttestType): AppResult<DeviceAttestInitResponse> {
        // A null token goes into the request body unchanged.
        return createWebOttInvocation(publicProfileApiUrl("/deviceAttest/init"), HttpRequestType.POST)
            .body(DeviceAttestInitRequest(deviceAttestToken, type), DeviceAttestInitRequest.serializer())
            .executeForAppResult(DeviceAttestInitResponse.serializer())
    }

    override fun deviceAttestVerify(challengeToken: String, attest: String): AppResult<DeviceAttestVerifyResponse> {
        // challengeToken comes from an earlier init reply.
        return createWebOttInvocation(publicProfileApiUrl("/deviceAttest/verifyPlayIntegrity"), HttpRequestType.POST)
            .body(DeviceAttestVerifyRequestPlayIntegrity(challengeToken, attest), DeviceAttestVerifyRequestPlayIntegrity.serializer())
            .executeForAppResult(DeviceAttestVerifyResponse.serializer())
    }
}
