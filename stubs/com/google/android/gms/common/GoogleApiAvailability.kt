// Stand-in for Google Play services' GoogleApiAvailability: the Play services app of this build is
// present and current, so every check answers SUCCESS unless a newer version than it is asked for.
package com.google.android.gms.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

class GoogleApiAvailability private constructor() {

    fun isGooglePlayServicesAvailable(context: Context): Int = isGooglePlayServicesAvailable(context, CLIENT_VERSION)

    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int =
        if (getApkVersion(context) >= minApkVersion) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED

    fun getClientVersion(context: Context): Int = CLIENT_VERSION

    fun getApkVersion(context: Context): Int = APK_VERSION

    /** Only an outdated Play services app can be fixed by the user (by updating it). */
    fun isUserResolvableError(errorCode: Int): Boolean = errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED

    fun getErrorDialog(activity: Activity, errorCode: Int, requestCode: Int): Dialog? =
        if (!isUserResolvableError(errorCode)) null
        else AlertDialog.Builder(activity)
            .setMessage("Google Play services must be updated (error $errorCode).")
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        /** Version of the client library this build was made against. */
        private const val CLIENT_VERSION = 18_300_000
        /** Version of the installed Play services app. */
        private const val APK_VERSION = 24_000_000

        private val instance = GoogleApiAvailability()

        fun getInstance(): GoogleApiAvailability = instance
    }
}
