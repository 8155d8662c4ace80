package dk.pelvezo.androidbooking.managers.internet

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/**
 * Tells whether the device has a connected network, now and as it changes.
 */
interface InternetAvailableService {

    /** Reads the platform's current state on every call. */
    fun isInternetAvailable(): Boolean

    /** Emits the current state first, then every change. */
    val updates: Flow<Boolean>

    /** Follows connectivity broadcasts while the activity lives. */
    fun registerReceiver(activity: Activity)
}
