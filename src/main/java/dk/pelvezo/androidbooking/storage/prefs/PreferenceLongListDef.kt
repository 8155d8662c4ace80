/*
 * Stores a list of Long values as one comma-separated string in a settable String PreferenceDef.
 * Every public list operation is @Synchronized on this instance, so a read-modify-write such as
 * appendUnique runs as one step against other calls on the same object. Since set on an empty list
 * writes "", which equals the default, an empty list removes the key.
 */
package dk.pelvezo.androidbooking.storage.prefs

import android.text.TextUtils

class PreferenceLongListDef(
    prefHolder: PreferenceHolder,
    name: String,
    isSettable: Boolean) : NamedPreferenceDef(prefHolder, name, isSettable) {

    /**
     * For example [3, 7] is written as "3,7".
     */
    @Synchronized fun set(list: List<Long>) {
        val sb = StringBuffer()
        list.forEachIndexed { index, value ->
            if (index > 0) {
                sb.append(SEPARATOR)
            }
            sb.append(value)
        }
        basePref().set(sb.toString())
    }

    // An empty stored value gives an empty list
    @Synchronized fun get() : MutableList<Long> {
        // toLong throws NumberFormatException if any stored part is not a number.
        return TextUtils.split(basePref().get(), SEPARATOR).mapTo(ArrayList()) { it.toLong() }
    }

    @Synchronized fun getFirstN(count: Int): List<Long> {
        // A negative count is treated as 0, giving an empty list.
        return TextUtils.split(basePref().get(), SEPARATOR).take(count.coerceAtLeast(0)).mapTo(ArrayList()) { it.toLong() }
    }

    @Synchronized fun append(value: Long) {
        val v = basePref().get()
        // Writes the string directly without reading the list, so duplicates are allowed here.
        basePref().set(if (v.isNotEmpty()) "$v,$value" else "" + value)
    }

    /**
     * Calls the synchronized get and set on the same lock; Kotlin's monitor is reentrant, so this
     * does not block.
     */
    @Synchronized fun appendUnique(value: Long): Boolean {
        val listValue = get()
        if (!listValue.contains(value)) {
            listValue.add(value)
            set(listValue)
            return true
        }
        return false
    }

    @Synchronized fun removeAll(others: List<Long>) : Boolean {
        val listValue = get()
        val origSize = listValue.size
        // Removes every occurrence of each given value, not just the first.
        listValue.removeAll(others)
        val hasChanged = listValue.size != origSize
        if (hasChanged) set(listValue)
        return hasChanged
    }

    @Synchronized fun remove(value: Long) : Boolean {
        val listValue = get()
        // Removes only the first occurrence of value.
        val hasChanged = listValue.remove(value)
        if (hasChanged) set(listValue)
        return hasChanged
    }

    /**
     * Builds a new PreferenceDef on each call, so its constructor registers the name with
     * testAddNameUsage every time.
     */
    private fun basePref(): PreferenceDef<String> {
        if(isSettable) {
            return PreferenceDef(prefHolder, name, String::class, "", isSettable = true)
        }
        throw IllegalStateException("This pref is only meant to be used together with a postfix, did you forget to apply postfix? Otherwise create preference as non-parent")
    }

    /**
     * For example name "drv" with sub(5) gives key "drv#5", always settable.
     */
    fun sub(postfix: String) = PreferenceLongListDef(prefHolder, "$name#$postfix", isSettable = true)
    fun sub(postfix: Long) = sub("" + postfix)

    companion object {
        fun create(preferenceHolder: PreferenceHolder, name: String) = PreferenceLongListDef(preferenceHolder, name, isSettable = true)
        const val SEPARATOR = ","
    }
}
