/*
 * Base for a named entry in the holder's default store: each construction registers the name
 * through BookingPrefs.testAddNameUsage, and name() is readable only when isSettable is true, so
 * isDefined and clear throw otherwise.
 */
package dk.pelvezo.androidbooking.storage.prefs

open class NamedPreferenceDef(
    val prefHolder: PreferenceHolder,
    var name: String,
    var isSettable: Boolean,
) {
    init {
        BookingPrefs.testAddNameUsage(name)
    }

    fun name() : String {
        if(isSettable) {
            return name
        }
        throw IllegalStateException("This pref is only meant to be used together with a postfix, did you forget to apply postfix? Otherwise create preference as non-parent")
    }

    fun isDefined() = prefHolder.default.isDefined(this.name())
    fun clear() {
        prefHolder.default.remove(this.name())
    }
}
