package dk.pelvezo.androidbooking.activity

/**
 * Contract for checking Play Services availability and versions, including an activity-level check
 * that may prompt the user.
 */
interface PlayServices {
    companion object {
        const val ACTIVITY_REQUEST_PLAY_SERVICES_RESOLUTION: Int = 9000
    }
    val googleClientVersion: Int
    val googleApkVersion: Int
    val isPlayServicesAvailable: Boolean
    val isPlayServicesAvailableForSecuredSafetyNetApiKey: Boolean
    fun checkPlayServices(activity: LoggedActivity): Boolean
}
