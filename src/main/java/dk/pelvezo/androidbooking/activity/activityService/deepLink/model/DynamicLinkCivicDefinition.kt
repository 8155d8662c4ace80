/*
 * Reads civic fields from a link's query parameters. parse returns null unless both required
 * values are present and usable.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

import android.net.Uri

object DynamicLinkCivicDefinition {
    private const val associationCodeField = "associationCode"
    private const val serverIdentifierField = "serverIdentifier"
    private const val nameField = "name"
    private const val emailField = "email"

    /**
     * Returns the first value of a repeated key, or null when the key is absent.
     */
    private fun get(uri: Uri, key: String): String? {
        val array = uri.getQueryParameters(key)
        return array.firstOrNull()
    }

    fun parse(uri: Uri): DynamicLinkCivicData? {
        val associationCode = get(uri, associationCodeField)
        // A non-numeric or out-of-range identifier, such as "12a", becomes null here and rejects
        // the whole link.
        val serverIdentifier = get(uri, serverIdentifierField)?.toIntOrNull()
        return if (associationCode == null || serverIdentifier == null) {
            null
        } else {
            DynamicLinkCivicData(
                associationCode,
                serverIdentifier,
                get(uri, nameField),
                get(uri, emailField),
            )
        }
    }
}
