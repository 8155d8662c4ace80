/*
 * Checked exception that wraps content provider failures, optionally with the underlying cause.
 */
package dk.pelvezo.androidbooking.androidContentProvider

class ContentProviderResourceException(message: String,cause: Throwable? = null) : Exception(message,cause)
