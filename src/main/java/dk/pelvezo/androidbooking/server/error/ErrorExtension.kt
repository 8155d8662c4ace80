package dk.pelvezo.androidbooking.server.error

import dk.pelvezo.androidbooking.managers.model.AppErrorInvocationException
import dk.pelvezo.androidbooking.managers.model.ErrorType
import dk.pelvezo.androidbooking.server.ErrorConfiguration

/**
 * Convert this to a server configuration or null if it doesn't map to a server error.
 */
val Throwable.errorConfiguration: ErrorConfiguration?
    get() {
        // Only an AppErrorInvocationException with a Message error type carries a server error
        // code. Every other throwable gives null.
        return if (this is AppErrorInvocationException) {
            val err = errorType
            if (err is ErrorType.Message) {
                ErrorConfiguration.getByErrorCode(err.errorCode)
            } else {
                null
            }
        } else {
            null
        }
    }
