/*
 * Checks two mappings of server errors: from an ErrorType.Message code to an ErrorConfiguration
 * through AppErrorInvocationException.errorConfiguration, and from a message to the text that
 * toDisplayMessage builds.
 */
package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.managers.model.toDisplayMessage
import dk.pelvezo.androidbooking.server.ErrorConfiguration
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Server error codes become the app's error configurations and the texts the error dialog shows. */
class ErrorTranslationTest {

    private val endpoint = "https://booking.example/InetBooking/x".toHttpUrl()

    /**
     * Builds a 400 message error for the fixed endpoint, where only the code, message and info
     * change between tests.
     */
    private fun message(code: String, message: String? = null, info: String? = null) =
        ErrorType.Message(400, code, info, null, message, endpoint)

    @Test
    fun aServerErrorCodeMapsToItsConfiguration() {
        val type = message(ErrorConfiguration.PRODUCT_TOKEN_TOO_OLD.errorCode)
        val e = AppErrorInvocationException(type, RuntimeException())
        assertEquals(ErrorConfiguration.PRODUCT_TOKEN_TOO_OLD, e.errorConfiguration)
    }

    @Test
    fun networkErrorsAndUnknownCodesMapToNothing() {
        assertNull(AppErrorInvocationException(ErrorType.Network, RuntimeException()).errorConfiguration)
        assertNull(AppErrorInvocationException(message("ERROR_CODE_NOT_KNOWN"), RuntimeException()).errorConfiguration)
        // errorConfiguration can also be read on a plain RuntimeException, and there it gives
        // null.
        assertNull(RuntimeException().errorConfiguration)
    }

    @Test
    fun theDialogShowsTheServerMessageOrTheCode() {
        assertEquals("Try again", message("X", message = "Try again").toDisplayMessage())
        // With no server message, the text is "Server returned", then the code, a blank line and
        // the info, all joined by newlines.
        assertEquals("Server returned\nERROR_X\n\ndetails", message("ERROR_X", info = "details").toDisplayMessage())
    }
}
