/*
 * Holds one named back stack as a private mutable list whose last element is the top. Readers get
 * copies through list and answer lookups through the ScreenBackStackContent methods, while the
 * other methods change the list in place. checkHasKey fails with the stack's name and its keys in
 * bottom-to-top order.
 */
package dk.pelvezo.androidbooking.coordinators.backstack

import dk.pelvezo.androidbooking.coordinators.api.BackStackView
import dk.pelvezo.androidbooking.gui.viewmodel.main.ScreenKey

internal class DefaultBackStackContent<K : ScreenKey, T : BackStackView<K>>(
    private val name: BackStackName,
    list: List<T> = mutableListOf()
) : ScreenBackStackContent<K, T> {

    /**
     * Copied from the constructor argument, so later changes to the caller's list do not reach
     * this stack.
     */
    private val _list = list.toMutableList()

    override val list: List<T>
        get() = _list.toList()
    val size: Int
        get() = _list.size

    /**
     * The constructor copies _list again, so the copy and this stack change independently.
     */
    fun copy() = DefaultBackStackContent(name,_list)

    /**
     * Returns the removed entries in their old bottom-to-top order.
     */
    fun clear(): List<T> {
        val removed = _list.toMutableList()
        _list.clear()
        return removed
    }

    fun last(): T = _list.last()
    /**
     * On an empty stack lastIndex is -1, so removeAt throws instead of returning null.
     */
    fun removeLast(): T = removeAt(_list.lastIndex)
    fun removeAt(idx: Int): T = _list.removeAt(idx)
    fun remove(c: T): Boolean = _list.remove(c)
    fun add(c: T) {
        _list.add(c)
    }
    fun addAll(c: List<T>) {
        _list.addAll(c)
    }

    override fun top(): T? {
        return _list.lastOrNull()
    }

    override fun containsKey(key: K): Boolean {
        // Scans from the top, but only whether any entry matches is used.
        return _list.indexOfLast { it.screenKey == key } != -1
    }

    override fun isEmpty(): Boolean {
        return _list.isEmpty()
    }

    override fun checkHasKey(key: K) {
        check(containsKey(key)) {
            "$name backstack: Unable to find $key in list $this"
        }
    }

    override fun toString(): String {
        return _list.map { it.screenKey }.toString()
    }
}
