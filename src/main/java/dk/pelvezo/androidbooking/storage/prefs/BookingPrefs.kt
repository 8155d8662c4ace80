/*
 * Wraps one PreferenceHolder and declares the app's named preference entries on it: the last-run
 * app version, drive id lists and bitmap cache data. At construction the stored version code and
 * name are read once, unless the caller passes its own values, and kept as the old version for the
 * object's whole life. So postAppUpdateSetCurrentAppVersionCode changes only what a later instance
 * reads. Every entry is built through PreferenceDef or PreferenceLongListDef, whose constructors
 * pass each name to testAddNameUsage.
 */
package dk.pelvezo.androidbooking.storage.prefs

import android.content.Context
import dk.pelvezo.androidbooking.application.AppVersionInfo
import dk.pelvezo.androidbooking.extensions.emptyToNull

class BookingPrefs(
    val context: Context,
    appVersionInfo: AppVersionInfo,
    // Override the system version if provided - otherwise use system value
    oldAppVersionCode: Int?,
    oldAppVersionName: String?
) {
    private val preferenceHolder = PreferenceHolder(context, appVersionInfo)
    private val lastAppVersionCode : PreferenceDef<Int> = PreferenceDef.createInteger(preferenceHolder, "appver", true)
    private val lastAppVersionName : PreferenceDef<String> = PreferenceDef.createString(preferenceHolder, "appvername", true)
    /**
     * Properties initialise in declaration order, so lastAppVersionCode must stay above this line.
     * A non-null argument wins; otherwise the stored code is read, 0 if never stored.
     */
    private val _oldAppVersionCode = oldAppVersionCode ?: lastAppVersionCode.get()
    /**
     * Same fallback for the name; an unset name reads as the "" default before emptyToNull is
     * applied.
     */
    private val _oldAppVersionName = oldAppVersionName ?: lastAppVersionName.get().emptyToNull()

    companion object {
        private val prefsSetupDone = true
        private var prefsReadAllowedSet: MutableSet<String>? = null


        private const val MAP_CACHE_PREFIX_NAME = "MapList"

        // Detects preference names used twice while setup is not yet done
        fun testAddNameUsage(name: String) {
            // The set is checked and filled only while prefsSetupDone is false, and it must then
            // be non-null or the !! throws.
            if (!prefsSetupDone) {
                if (prefsReadAllowedSet!!.contains(name)) {
                    throw IllegalStateException("Prefs name double-usage detected for $name")
                }
                prefsReadAllowedSet!!.add(name)
            }
        }

        // For example driveId 42 gives MapList42.
        fun getBitmapCacheDriveMapName(driveId: Long) = MAP_CACHE_PREFIX_NAME + driveId

    } // companion

    val oldAppVersionCode get() = _oldAppVersionCode

    val oldAppVersionName get() = _oldAppVersionName

    // Upcoming drive-ids that have not yet been saved into booked drives
    val preUserSyncDrivesInProgress = PreferenceLongListDef.create(preferenceHolder, "drvIdInPrgrs")
    val preUserSyncDriveIds = PreferenceLongListDef.create(preferenceHolder, "driveIds")

    val driveBitmapCacheIds           = PreferenceLongListDef.create(preferenceHolder, "drvBmCchIds")
    val driveBitmapCacheAge = PreferenceDef.createLong(preferenceHolder, "drvBmCchAge", false)

    init {
        // Runs after the property initialisers above and removes any stored "prefver" value on
        // every construction.
        PreferenceDef.createInteger(preferenceHolder, "prefver", true).clear()
    }

    fun postAppUpdateSetCurrentAppVersionCode() {
        // Stored values become the old version for the next BookingPrefs built without overrides.
        lastAppVersionCode.set(351)
        lastAppVersionName.set("6.24.8")
    }

    fun clearOldVersionCode86Fields() {
        // Removes both keys from the default store; building new defs here also sends their names
        // through testAddNameUsage.
        PreferenceDef.createString(preferenceHolder, "crnBookUrl", true).clear()
        PreferenceDef.createInteger(preferenceHolder, "cBookPayType", true).clear()
    }

}
