// Stand-in for Google Play services' CommonStatusCodes: the status codes the app and stand-ins use.
package com.google.android.gms.common.api

object CommonStatusCodes {
    const val SUCCESS = 0
    const val INTERNAL_ERROR = 8
    const val TIMEOUT = 15
    const val CANCELED = 16
}
