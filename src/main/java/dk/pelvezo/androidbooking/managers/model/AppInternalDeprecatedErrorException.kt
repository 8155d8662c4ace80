/*
 * Carries no message or cause, so only its type sets it apart from other AppExceptions.
 */
package dk.pelvezo.androidbooking.managers.model

class AppInternalDeprecatedErrorException : AppException()
