package dk.pelvezo.androidbooking.managers.model

/**
 * The result of a call that returns nothing: reaching it means success, a failure is thrown.
 */
object AppInvoke
