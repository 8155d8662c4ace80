package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.server.ErrorConfiguration

/**
 * Whether this throwable carries the error code of [errorConfiguration].
 */
fun Throwable.isErrorCode(errorConfiguration: ErrorConfiguration): Boolean =
    ErrorService.isErrorCode(this, errorConfiguration)
