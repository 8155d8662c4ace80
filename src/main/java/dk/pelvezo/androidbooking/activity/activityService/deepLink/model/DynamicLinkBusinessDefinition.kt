/*
 * Reads business fields from a link's query parameters. It takes the first value of each key;
 * missing keys become null, and no field is required, so parse never rejects a link.
 */
package dk.pelvezo.androidbooking.activity.activityService.deepLink.model

import android.net.Uri

object DynamicLinkBusinessDefinition {
    private const val associationCode    = "associationCode"
    private const val name               = "name"
    private const val email              = "email"

    private fun get(uri: Uri, key: String): String? {
        val array = uri.getQueryParameters(key)
        return array.firstOrNull()
    }

    fun parse(uri: Uri): DynamicLinkBusinessData {
        return DynamicLinkBusinessData(
            get(uri, associationCode),
            get(uri, name),
            get(uri, email),
        )
    }
}
