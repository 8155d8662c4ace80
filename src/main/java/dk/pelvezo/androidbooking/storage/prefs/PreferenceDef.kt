/*
 * Typed single-value preference that reads and writes one key, falling back to a default. Storing
 * a value equal to the default removes the key instead. Entries made by create are not settable
 * and must be narrowed with sub, which appends "#postfix" to the key and marks the result
 * settable.
 */
package dk.pelvezo.androidbooking.storage.prefs

import kotlin.reflect.KClass
import kotlin.reflect.cast

class PreferenceDef<T : Any>(
    prefHolder: PreferenceHolder,
    name: String,
    private val valueClass: KClass<T>,
    defaultValue: T,
    isSettable: Boolean,
) : NamedPreferenceDef(prefHolder, name, isSettable) {

    private var _defaultValue: T = defaultValue

    fun setDefault(defaultValue: T): PreferenceDef<*> {
        this._defaultValue = defaultValue
        return this
    }

    fun defaultValue() = _defaultValue

    /**
     * For example name "price" with sub(7) gives key "price#7", keeping the current default.
     */
    fun sub(postfix: String) = PreferenceDef(prefHolder, "$name#$postfix", valueClass, defaultValue(), isSettable = true)
    fun sub(postfix: Long) = sub("" + postfix)

    /**
     * cast throws ClassCastException if the stored value is not of valueClass.
     */
    fun get() = valueClass.cast(prefHolder.default.get(name(), defaultValue()))
    fun set(value: T) {
        // Storing 0 on an integer entry clears the key, so get returns the default and isDefined
        // turns false.
        if (value == defaultValue()) {
            clear()
        } else {
            this.prefHolder.default.set(name(), value)
        }
    }

    /**
     * Appending "b" with "," to "a" stores "a,b"; to an empty value it stores "b". It writes
     * directly, so no default check.
     */
    fun append(postfix: String, separator: String) {
        if (valueClass != String::class) { throw IllegalStateException("Only usable on Strings") }
        val existingStringValue = this.get() as String
        val newValue = if (existingStringValue.isNotEmpty()) { existingStringValue + separator + postfix  } else { postfix}
        this.prefHolder.default.set(name(), newValue)
    }

    companion object {
        fun <T : Any> create(prefHolder: PreferenceHolder, name: String, valueClass: KClass<T>, defaultValue: T): PreferenceDef<T> {
            return PreferenceDef(prefHolder, name, valueClass, defaultValue, isSettable = false)
        }

        /**
         * These shortcuts take isSettable from the caller, unlike create, which always makes a
         * non-settable entry.
         */
        fun createInteger(prefHolder: PreferenceHolder, name: String, isSettable: Boolean) = PreferenceDef(prefHolder, name, Int::class, 0, isSettable)
        fun createLong(prefHolder: PreferenceHolder, name: String, isSettable: Boolean) = PreferenceDef(prefHolder, name, Long::class, 0L, isSettable)
        fun createString(prefHolder: PreferenceHolder, name: String, isSettable: Boolean) = PreferenceDef(prefHolder, name, String::class, "", isSettable)
    }
}
