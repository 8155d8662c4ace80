/*
 * Reports how a one-time code was sent; phoneMask is null when absent.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel

import kotlinx.serialization.Serializable

@Serializable
class OneTimeCodeResponse(val status: OneTimeCodeLoginType, val phoneMask: String? = null)
