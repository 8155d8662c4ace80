/*
 * Base for server clients: builds URLs under the configured server address and creates
 * WebOttInvocation objects preset with this server's retry count and timeout. Subclasses pass a
 * URL from one of the helpers into createWebOttInvocation, which runs AssertThread.nonUi before
 * building anything.
 */
package dk.pelvezo.androidbooking.server

import dk.pelvezo.androidbooking.application.injection.AppLogComponent
import dk.pelvezo.androidbooking.model.trip.TripServerInfo
import dk.pelvezo.androidbooking.server.webOttInvocation.WebOttInvocation
import dk.pelvezo.androidbooking.util.AssertThread
import dk.pelvezo.net.HttpRequestType
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.concurrent.TimeUnit

@Suppress("CanBePrimaryConstructorProperty", "LongParameterList")
abstract class AbstractServer constructor(private val app:     AppLogComponent,
                                          protected val serverInfo: TripServerInfo,
                                          private val retries: Int = 3,
                                          private val timeout: Int = 10000) {

  /**
   * The endpoint is appended verbatim, so "/trips" gives <server url>/app/api/trips.
   */
  protected fun appApiUrl(endpoint: String): HttpUrl = "${serverInfo.url}/app/api$endpoint".toHttpUrl()

  /**
   * Routes through publicProfileRootUrl, giving <server url>/public-profile/api followed by the
   * endpoint.
   */
  protected fun publicProfileApiUrl(endpoint: String): HttpUrl = publicProfileRootUrl("/api$endpoint")

  private fun publicProfileRootUrl(endpoint: String): HttpUrl = "${serverInfo.url}/public-profile$endpoint".toHttpUrl()

  protected fun createWebOttInvocation(urlBuilder: HttpUrl, httpRequestType: HttpRequestType): WebOttInvocation {
    AssertThread.nonUi()
    // The timeout is taken as milliseconds, so the default 10000 means ten seconds; the default
    // retry count is 3.
    return WebOttInvocation(app, urlBuilder, httpRequestType).retries(retries).timeout(timeout, TimeUnit.MILLISECONDS)
  }

  /** Same as createWebOttInvocation(this, httpRequestType). */
  @JvmName("createWebOttInvocationOf")
  protected fun HttpUrl.createWebOttInvocation(httpRequestType: HttpRequestType): WebOttInvocation =
    createWebOttInvocation(this, httpRequestType)

}
