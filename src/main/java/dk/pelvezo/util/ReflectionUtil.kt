/*
 * Finds the name of an int field declared on a class by its value, reading each field with a null
 * receiver as if it were static. The nullable overloads return the first match in declaredFields
 * order, or null. The defaulting overloads fall back to defaultName when nothing matches. On any
 * exception they return defaultName followed by the exception text in parentheses.
 */
package dk.pelvezo.util

object ReflectionUtil {
	@Throws(IllegalArgumentException::class, IllegalAccessException::class)
	fun getStaticIntFieldNameWithPrefix(clazz: Class<*>, prefix: String, fieldValue: Int): String? {
		clazz.declaredFields.forEach { field ->
			if(field.type == Int::class.javaPrimitiveType) {
				val staticValue = field.getInt(null)
				val name = field.name
				if (staticValue == fieldValue) {
					// The value is tested first, so a field with the right value but the wrong
					// prefix is skipped and the search goes on.
					if (name.startsWith(prefix)) {
						return name
					}
				}
			}
		}
		return null
	}
	fun getStaticIntFieldNameWithPrefix(
		clazz: Class<*>,
		prefix: String,
		fieldValue: Int,
		defaultName: String
	): String {
		return try {
			val name = getStaticIntFieldNameWithPrefix(clazz, prefix, fieldValue)
			if(!name.isNullOrEmpty()) name else defaultName
		} catch (e: Exception) {
			"$defaultName($e)"
		}
	}
	@Throws(IllegalArgumentException::class, IllegalAccessException::class)
	fun getStaticIntFieldNameByValue(clazz: Class<*>, fieldValue: Int): String? {
		val declaredFields = clazz.declaredFields
		println(declaredFields)
		declaredFields.forEach { field ->
			if(field.type == Int::class.javaPrimitiveType) {
				val staticValue = field.getInt(null)
				val name = field.name
				if (staticValue == fieldValue) {
					return name
				}
			}
		}
		return null
	}
	fun getStaticIntFieldNameByValue(
		clazz: Class<*>,
		fieldValue: Int,
		defaultName: String
	): String {
		return try {
			val name = getStaticIntFieldNameByValue(clazz, fieldValue)
			if(!name.isNullOrEmpty()) name else defaultName
		} catch (e: Exception) {
			"$defaultName($e)"
		}
	}
}
