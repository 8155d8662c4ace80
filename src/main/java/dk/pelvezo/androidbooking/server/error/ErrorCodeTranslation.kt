package dk.pelvezo.androidbooking.server.error

import androidx.annotation.StringRes
import dk.pelvezo.androidbooking.extensions.resToString
import dk.pelvezo.androidbooking.server.ErrorConfiguration

/**
 * Holds user presentation of an error code from the server.
 *
 * Converts a [ErrorConfiguration] to a user presentation string.
 */
data class ErrorCodeTranslation(
    val errorConfiguration: ErrorConfiguration,
    val title: String,
    val message: String
) {
    /**
     * Strings are resolved once, here, so the stored title and message do not change if resources
     * or locale change later.
     */
    constructor(
        errorConfiguration: ErrorConfiguration,
        @StringRes title: Int,
        @StringRes message: Int
    ) : this(
        errorConfiguration,
        resToString(title),
        resToString(message)
    )

}
