/*
 * Pairs an optional payload with its version; tuple exposes both as a Pair.
 */
package dk.pelvezo.androidbooking.managers.syncState

class SyncData<T>(val value: T?, val version: Long) {

    val tuple get() = value to version
}
