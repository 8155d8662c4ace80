/*
 * Null-tolerant list accessors that return null or empty instead of throwing on missing lists or
 * indices.
 */
package dk.pelvezo.util

object ListUtil {
    /**
     * An index equal to the size, such as 2 on a two-element list, returns null.
     */
    fun <T> getIndex(list: List<T>?, index: Int): T? =
        if (list != null && list.count() > index) list[index] else null

    fun <T> nullToEmpty(list: List<T>?): List<T> = list ?: emptyList()

    fun <T> firstOrNull(list: List<T>?): T? = getIndex(list, 0)

    fun <T> lastOrNull(list: List<T>?): T? =
        if (list != null && list.isNotEmpty()) list[list.count() - 1] else null

    /**
     * Returns a new mutable list holding the given elements.
     */
    fun <T> toArrayList(vararg array: T): ArrayList<T> = ArrayList<T>().also{ it.addAll(array)}

    fun <T> toUnmodifiableList(vararg array: T): List<T> = listOf(*array)
}
