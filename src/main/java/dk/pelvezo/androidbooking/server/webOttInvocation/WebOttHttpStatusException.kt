/*
 * Wraps a failed HTTP exchange with its request, its response and an optional parsed error body.
 * The message is the status code and the response body joined by a colon. Error-code checks
 * compare against that error body.
 */
package dk.pelvezo.androidbooking.server.webOttInvocation

import dk.pelvezo.androidbooking.server.ErrorConfiguration
import dk.pelvezo.androidbooking.server.profile.apimodel.ErrorResponseDto
import dk.pelvezo.net.HttpRequestData
import dk.pelvezo.net.HttpResponse
import dk.pelvezo.util.MoreObjects2

class WebOttHttpStatusException @JvmOverloads constructor(val request: HttpRequestData, val response: HttpResponse, val errorResponseDto: ErrorResponseDto? = null)
  : Exception("${response.statusCode}:${response.body}") {

  val statusCode: Int = response.statusCode

  override fun toString(): String {
    return MoreObjects2.toStringHelper(this).add("response", response).add("url", request.httpUrl).toString()
  }

  fun isErrorCode(errorCode: ErrorConfiguration) = isErrorCode(errorCode.errorCode)

  /**
   * Gives false when no error body was given, unless the argument is also null; null equals null,
   * so the result is then true.
   */
  fun isErrorCode(errorCode: String?) = errorResponseDto?.errorCode == errorCode
}
