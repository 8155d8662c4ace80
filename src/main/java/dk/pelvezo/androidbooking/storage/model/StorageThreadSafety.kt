/*
 * Enum with two values, ThreadSafe and NonThreadSafe, for labelling storage thread safety.
 */
package dk.pelvezo.androidbooking.storage.model

enum class StorageThreadSafety {
    ThreadSafe,
    NonThreadSafe
}
