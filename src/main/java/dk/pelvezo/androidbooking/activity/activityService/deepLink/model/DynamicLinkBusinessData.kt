/*
 * Business fields from a link; every one may be absent.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

data class DynamicLinkBusinessData(
    val associationCode: String?,
    val name: String?,
    val invitationEmail: String?,
)
