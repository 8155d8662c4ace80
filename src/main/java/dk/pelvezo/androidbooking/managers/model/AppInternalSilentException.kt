/*
 * Exception whose message property returns the optional text given at construction.
 */
package dk.pelvezo.androidbooking.managers.model

class AppInternalSilentException(override val message: String? = null) : AppException(message)
