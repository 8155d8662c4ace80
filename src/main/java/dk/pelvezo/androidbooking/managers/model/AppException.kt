/*
 * Common base for app errors, passing an optional message and cause to Exception.
 */
package dk.pelvezo.androidbooking.managers.model

abstract class AppException(internalMessage: String? = null, cause: Throwable? = null) : Exception(internalMessage, cause)
