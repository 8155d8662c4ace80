/*
 * Groups the action a one-time code is for with its login type and an optional phone mask.
 */
package dk.pelvezo.androidbooking.managers.profile.model

import dk.pelvezo.androidbooking.server.profile.apimodel.OneTimeCodeLoginType

class OtcResponseInfo(
    val otcAction: OtcAction,
    val otcType: OneTimeCodeLoginType,
    val phoneMask: String?
)
