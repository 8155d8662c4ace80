/*
 * Serializable holder for a single nullable device push token.
 */
package dk.pelvezo.androidbooking.server.profile.apimodel.settings

import kotlinx.serialization.Serializable

@Serializable
class DeviceDataDto(
  val pushToken: String?
)
