/*
 * Adds InetBooking URL building and HMAC-signed invocations to the base server class, which
 * supplies the server address, retry count and timeout.
 */
package dk.pelvezo.androidbooking.server

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.webOttInvocation.WebOttInvocation
import dk.pelvezo.net.HttpRequestType
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Suppress("CanBePrimaryConstructorProperty", "LongParameterList")
abstract class AbstractInternetBookingServer(app: AppLogComponent,
                                             serverInfo: TripServerInfo,
                                             retries: Int = 3,
                                             timeout: Int = 10000)
  : AbstractServer(app, serverInfo, retries, timeout)
{

  /**
   * Joins the server URL, the InetBooking path and the endpoint as given, so the endpoint must
   * begin with a slash; toHttpUrl throws if the result cannot be parsed.
   */
  protected fun internetBookingUrl(endpoint: String): HttpUrl = "${serverInfo.url}/InetBooking$endpoint".toHttpUrl()

  /**
   * For endpoint "/x" this yields <server url>/InetBooking/v2/mobilebooking/x.
   */
  protected fun mobileBooking(endpoint: String): HttpUrl = internetBookingUrl("/v2/mobilebooking$endpoint")

  protected fun createWebOttInvocationPostWithHmac(url: HttpUrl): WebOttInvocation = createWebOttInvocation(url, HttpRequestType.POST).hmac()

  protected fun createWebOttInvocationWithHmac(url: HttpUrl, method: HttpRequestType): WebOttInvocation = createWebOttInvocation(url, method).hmac()

}
