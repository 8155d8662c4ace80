/*
 * Civic link fields: association code and numeric server identifier required, name and email
 * optional.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

data class DynamicLinkCivicData(
    val associationCode: String,
    val serverIdentifier: Int,
    val name: String?,
    val email: String?,
)
