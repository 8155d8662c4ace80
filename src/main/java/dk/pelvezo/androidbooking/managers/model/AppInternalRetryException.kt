/*
 * Carries no message or cause, so only its type sets it apart.
 */
package dk.pelvezo.androidbooking.managers.model

class AppInternalRetryException : AppException()
