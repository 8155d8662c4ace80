package dk.pelvezo.androidbooking.server.webOttInvocation

import dk.pelvezo.net.HttpRequestData
import dk.pelvezo.util.MoreObjects2
import java.io.IOException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * Request and exception may both be null; a null exception leaves both flags false and no cause.
 */
class WebOttIOException(val request: HttpRequestData?, exception: IOException?) : Exception(exception) {

  /** In case of a SSL certificate mismatch, a [javax.net.ssl.SSLHandshakeException] is thrown which is a IOException descendant  */
  val isSslCertificateError = exception is SSLHandshakeException

  /** Returns `true` if the communication attempts resulted in either a SocketTimeoutException or a NoRouteToHostException.  */
  val isServiceUnavailable = (exception is SocketTimeoutException) || (exception is NoRouteToHostException)

  override fun toString(): String {
    // A null request shows as a null url entry.
    return MoreObjects2.toStringHelper(this).add("url", request?.httpUrl).add("cause", cause).toString()
  }
}
