package dk.pelvezo.androidbooking.properties

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A lazy property whose value can be erased: the first read after creation or after clearField
 * runs the initializer again. Not synchronized.
 */
class ErasableLazyField<T>(private val initializer: () -> T) : ReadOnlyProperty<Any?, T> {
    private var field: Any? = Unset

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (field === Unset) {
            field = initializer()
        }
        return field as T
    }

    fun clearField() {
        field = Unset
    }

    fun isFieldInitialized(): Boolean = field !== Unset

    private object Unset
}
