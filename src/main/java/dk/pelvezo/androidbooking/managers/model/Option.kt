/*
 * Wraps a possibly absent value as None or Some, with helpers that run code only when present, map
 * it to a nullable result, or demand the value.
 */
package dk.pelvezo.androidbooking.managers.model

/** Prefer using kotlin nullable types */
@Deprecated("Use kotlin nullable type instead")
sealed class Option<T> {
    inline fun whenSome(action: (value: T) -> Unit): Unit = when (this) {
        is None -> {
        }
        is Some -> action(value)
    }

    inline fun <R> letSome(action: (value: T) -> R): R? = when (this) {
        is None -> null
        is Some -> action(value)
    }

    /**
     * Fails on None with an exception instead of returning null.
     */
    fun get(): T = when (this) {
        is None -> throw NullPointerException()
        is Some -> value
    }

    fun exists() = this is Some

    class None<T> : Option<T>()
    data class Some<T>(val value: T) : Option<T>()
}
