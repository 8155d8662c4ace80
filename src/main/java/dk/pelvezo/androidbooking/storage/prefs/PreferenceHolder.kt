/*
 * Owns the default preference store shared by every entry built on this holder.
 */
package dk.pelvezo.androidbooking.storage.prefs

import android.content.Context
import dk.pelvezo.androidbooking.application.AppVersionInfo

class PreferenceHolder(context: Context, appVersionInfo: AppVersionInfo) {
    /**
     * Built once per holder from the context and app version info.
     */
    val default = PreferenceManager.createDefault(context, appVersionInfo)
}
