/*
 * Provides a property delegate whose value is computed lazily on first read but can also be
 * assigned. Reads after initialization skip the lock by checking a volatile flag.
 */
package dk.pelvezo.androidbooking.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyMutable<T : Any>(val initializer: () -> T) : ReadWriteProperty<Any, T> {
    private lateinit var prop: T
    @Volatile
    private var isInitialized = false
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Double-checked locking: the second check under the lock keeps the initializer to one run
        // even when threads race. Because prop is written before the volatile flag, a thread that
        // sees the flag set also sees prop.
        return if (isInitialized) { prop } else synchronized(this) { if (!isInitialized) { prop = initializer(); isInitialized = true; prop } else { prop } }
    }

    /**
     * An assignment before any read marks the delegate initialized, so the initializer then never
     * runs.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T): Unit = synchronized(this) { prop = value; isInitialized = true }
}
