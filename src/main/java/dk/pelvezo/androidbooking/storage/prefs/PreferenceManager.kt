package dk.pelvezo.androidbooking.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import dk.pelvezo.androidbooking.application.AppVersionInfo
import java.io.File

/**
 * The app's default preference store: the shared preferences file "<package>_preferences".
 */
object PreferenceManager {

    private fun defaultName(context: Context) = context.packageName + "_preferences"

    fun createDefault(context: Context, @Suppress("UNUSED_PARAMETER") appVersionInfo: AppVersionInfo): Preferences =
        Preferences(context.getSharedPreferences(defaultName(context), Context.MODE_PRIVATE))

    /**
     * The XML file behind the default store, in the app's shared_prefs folder.
     */
    fun getSharedPreferencesFile(context: Context): File =
        File(File(context.filesDir.absoluteFile.parentFile, "shared_prefs"), defaultName(context) + ".xml")

    /**
     * Typed access by key. Values are Int, Long, Float, Boolean or String; get returns the stored
     * value of the default's type, or the default when the key is missing.
     */
    class Preferences(private val sharedPreferences: SharedPreferences) {

        fun isDefined(name: String): Boolean = sharedPreferences.contains(name)

        fun remove(name: String) {
            sharedPreferences.edit().remove(name).apply()
        }

        fun get(name: String, defaultValue: Any): Any = when (defaultValue) {
            is Int -> sharedPreferences.getInt(name, defaultValue)
            is Long -> sharedPreferences.getLong(name, defaultValue)
            is Float -> sharedPreferences.getFloat(name, defaultValue)
            is Boolean -> sharedPreferences.getBoolean(name, defaultValue)
            is String -> sharedPreferences.getString(name, defaultValue) ?: defaultValue
            else -> throw IllegalArgumentException("Unsupported preference type ${defaultValue::class}")
        }

        fun set(name: String, value: Any) {
            val editor = sharedPreferences.edit()
            when (value) {
                is Int -> editor.putInt(name, value)
                is Long -> editor.putLong(name, value)
                is Float -> editor.putFloat(name, value)
                is Boolean -> editor.putBoolean(name, value)
                is String -> editor.putString(name, value)
                else -> throw IllegalArgumentException("Unsupported preference type ${value::class}")
            }
            editor.apply()
        }
    }
}
