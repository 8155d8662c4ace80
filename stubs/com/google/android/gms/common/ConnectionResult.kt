// Stand-in for Google Play services' ConnectionResult: the availability codes the app compares with.
package com.google.android.gms.common

object ConnectionResult {
    const val SUCCESS = 0
    const val SERVICE_VERSION_UPDATE_REQUIRED = 2
}
