package dk.pelvezo.androidbooking.managers.security

import bookingserver.BookingServer
import dk.pelvezo.androidbooking.start.AndroidHostRunner
import dk.pelvezo.androidbooking.start.AppRun
import dk.pelvezo.androidbooking.start.app
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidHostRunner::class)
class DefaultSecurityManagerTest {

    /** J10: on start the app attests the device with Play Integrity and keeps the token the server issued. */
    @Test
    fun theStartAttestsTheDeviceAndKeepsTheServersToken() {
        val run = AppRun.start(framesPacedByClock = true)
        val security = run.app.securityManager
        run.waitUntil("the device attest token") { security.getDeviceAttestToken() != null }
        val server = BookingServer.start()
        assertTrue(synchronized(server.lock) { security.getDeviceAttestToken() in server.state.attestTokens.values })
    }
}
