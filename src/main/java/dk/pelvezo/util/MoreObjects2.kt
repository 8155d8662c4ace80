/*
 * Builds readable toString text of the form ClassName{name=value, ...} through a fluent helper.
 * Each toStringHelper overload only chooses the class name and a separator, which defaults to
 * empty. The class name comes from an instance's runtime class, from a Class, or from a plain
 * string. ToStringHelper keeps entries in a singly linked list in call order and formats nothing
 * until toString runs. So add calls and omitNullValues can come in any order before toString, and
 * toString can be called more than once.
 */
package dk.pelvezo.util

import java.util.Arrays

object MoreObjects2 {
	/**
	 * Returns the argument unchanged, or throws a NullPointerException with no message when it is
	 * null.
	 */
	fun <T: Any> checkNotNull(reference: T?): T {
		if (reference == null) {
			throw NullPointerException()
		}
		return reference
	}

	fun toStringHelper(self: Any, separator: String): ToStringHelper = ToStringHelper(self::class.java.simpleName, separator)
	fun toStringHelper(self: Any): ToStringHelper = ToStringHelper(self::class.java.simpleName, "")
	fun toStringHelper(clazz: Class<*>, separator: String): ToStringHelper = ToStringHelper(clazz.simpleName, separator)
	fun toStringHelper(clazz: Class<*>): ToStringHelper = ToStringHelper(clazz.simpleName, "")
	fun toStringHelper(className: String, separator: String): ToStringHelper = ToStringHelper(className, separator)
	fun toStringHelper(className: String): ToStringHelper = ToStringHelper(className, "")

	class ToStringHelper(className: String, separator: String) {
		private class ValueHolder {
			var value: Any? = null
			var name: String? = null
			var next: ValueHolder? = null
			/**
			 * Set only by the String overloads, so those values print inside single quotes; values
			 * passed as Any, including converted primitives, print bare.
			 */
			var quoteValue: Boolean = false
		}
		private val className = checkNotNull(className)
		
		private val separator = separator
		private var omitNullValues = false
		// Sentinel node that holds no entry: toString starts at its next, and holderTail points at
		// the last node so each append takes constant time.
		private val holderHead = ValueHolder()
		private var holderTail = holderHead

		fun omitNullValues(): ToStringHelper {
			omitNullValues = true
			return this
		}

		fun add(name: String, value: Any?) = addHolder(name, value)
		fun add(name: String, value: String?) = addHolder(name, value)
		// The cast to Any? sends the call to the unquoted Any overload; without it the String
		// result would pick the String overload and print as 'true' instead of true.
		fun add(name: String, value: Boolean?) = addHolder(name, value.toString() as Any?)
		fun add(name: String, value: Char?) = addHolder(name, value.toString() as Any?)
		fun add(name: String, value: Double?) = addHolder(name, value.toString() as Any?)
		fun add(name: String, value: Float?) = addHolder(name, value.toString() as Any?)
		fun add(name: String, value: Int?) = addHolder(name, value.toString() as Any?)
		fun add(name: String, value: Long?) = addHolder(name, value.toString() as Any?)
		// Records only whether a value is present: non-null becomes the text (isSet), and null
		// stays null so omitNullValues can drop it.
		fun addIsSet(name: String, value: Any?) = addHolder(name, if(value != null) "(isSet)" else null)
		fun addValue(value: Any?) = addHolder(value)
		fun addValue(value: String?) = addHolder(value)
		fun addValue(value: Boolean?) = addHolder(value.toString() as Any?)
		fun addValue(value: Char?) = addHolder(value.toString() as Any?)
		fun addValue(value: Double?) = addHolder(value.toString() as Any?)
		fun addValue(value: Float?) = addHolder(value.toString() as Any?)
		fun addValue(value: Int?) = addHolder(value.toString() as Any?)
		fun addValue(value: Long?) = addHolder(value.toString() as Any?)

		override fun toString(): String {
			val omitNullValuesSnapshot = omitNullValues
			var nextSeparator = ""
			// The separator goes before every name, while entries are always joined by a comma and
			// space; e.g. Point with add("x", 1).add("y", "a") and an empty separator gives
			// Point{x=1, y='a'}.
			val builder = StringBuilder(32).append(className).append('{')
			var temp = holderHead.next
			while (temp != null) {
				val value = temp.value
				if (!omitNullValuesSnapshot || value != null) {
					builder.append(nextSeparator)
					nextSeparator = ", "
					if (temp.name != null) {
						builder.append(separator).append(temp.name).append('=')
					}
					// Array contents are printed, primitive arrays included: an IntArray holding 1
					// and 2 becomes [1, 2].
					if (value != null && value::class.java.isArray) {
						// Wrap in an outer array so deepToString handles primitive arrays, then strip the outer brackets
						val s = Arrays.deepToString(arrayOf(value))
						val str = s.substring(1, s.length-1)
						builder.append(str)
					} else if (temp.quoteValue && value != null) {
						builder.append('\'').append(value).append('\'')
					} else {
						builder.append(value)
					}
				}
				temp = temp.next
			}
			return builder.append('}').toString()
		}

		private fun addHolder(): ValueHolder {
			val valueHolder = ValueHolder()
			holderTail.next = valueHolder
			holderTail = holderTail.next!!
			return valueHolder
		}

		private fun addHolder(value: Any?): ToStringHelper {
			val valueHolder = addHolder()
			valueHolder.value = value
			return this
		}

		private fun addHolder(value: String?): ToStringHelper {
			val valueHolder = addHolder()
			valueHolder.name = null
			valueHolder.value = value
			valueHolder.quoteValue = true
			return this
		}

		private fun addHolder(name: String, value: Any?): ToStringHelper {
			val valueHolder = addHolder()
			valueHolder.value = value
			valueHolder.name = checkNotNull(name)
			return this
		}

		private fun addHolder(name: String, value: String?): ToStringHelper {
			val valueHolder = addHolder()
			valueHolder.value = value
			valueHolder.name = checkNotNull(name)
			valueHolder.quoteValue = true
			return this
		}
	}
}
