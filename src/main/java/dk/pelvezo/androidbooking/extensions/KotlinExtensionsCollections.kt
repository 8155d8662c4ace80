package dk.pelvezo.androidbooking.extensions

import dk.pelvezo.androidbooking.configuration.DEBUG
import kotlinx.collections.immutable.toPersistentList

//// Collection extensions

fun listOfNotEmpty(vararg elements: String?): List<String> = elements.filterNotNull().filter { it.isNotEmpty() }

fun List<String>.filterNotEmpty() : List<String> = filterNotNull().filter { it.isNotEmpty() }

/**
 * Returns a new list without the element at pos. If pos is out of range, it returns a copy that
 * keeps every element.
 */
fun <E> List<E>.minusElementAtPosition(pos: Int): List<E> = filterIndexedTo(mutableListOf(), { index, _ -> index != pos })


// Returns this list itself if it is already mutable, otherwise a mutable copy
fun <E> List<E>.asMutableListOrConvert() : List<E> = (this as? MutableList) ?: this.toMutableList()


/**
 * Mainly for debug purposes: Avoids typing list + list + list....
 *
 * Returns a new list with the original list added [duplications] times when debug is enabled,
 * otherwise returns this list unchanged.
 *
 * @param duplications the number of times the original list is added
 */
fun <E> List<E>.duplicateListInDebug(duplications: Int) : List<E> =
    if (DEBUG.ENABLED) this.let { ll -> buildList(capacity = duplications * ll.size) { repeat((duplications)) { addAll(ll) } }}
        else this


/**
 * The action runs on a mutable copy, so the receiver map is never modified.
 */
inline fun <K, V> Map<K, V>.mutate(action: (MutableMap<K, V>) -> Unit): Map<K, V> =
    toMutableMap().also(action)

/**
 * Inside apply, the member MutableMap.remove takes precedence over this extension, so the call
 * does not recurse.
 */
fun <K, V> Map<K, V>.remove(key: K): Map<K, V> = toMutableMap().apply { remove(key) }

// Stores the value for the key, or removes the key when the value is null
fun <K, R> MutableMap<K, R>.updateOrClear(key: K, value: R?) {
    if (value != null) put(key, value) else remove(key)
}


//// Array extensions


fun <T> Array<T>.copyFrom(fromIndex: Int): Array<T> = this.copyOfRange(fromIndex, size)



//// Set extensions

fun <T> Set<T>.plusIfNotPresent(element: T) : Set<T> {
    return if (!this.contains(element)) this + element
           else this
}


//// List extensions

// Moves (or inserts) the element to the front of the list
fun <T> List<T>.addAtFront(newFirst: T): List<T> {
    // Only the first occurrence is removed before inserting at 0. For example, [a, b, c] with c
    // gives [c, a, b], and [a, b] with d gives [d, a, b].
    return if (this.firstOrNull() == newFirst) this
           else this.toPersistentList().builder().apply { remove(newFirst); add(element = newFirst, index = 0) }.build()
}


/**
 * val test = listOf("Test", "2", "2", "4", "3", "", "", "Test").removeDuplicates()
 */
fun <E> List<E>.removeDuplicates() : List<E> {
    // Keeps the first occurrence of each item in its original order. The example above gives
    // [Test, 2, 4, 3, ""].
    val processed = mutableSetOf<E>()
    val filtered = mutableListOf<E>()
    for (item in this)
        if (!processed.contains(item)) {
            processed.add(item)
            filtered.add(item)
        }
    return filtered
}
