// Stand-in for Firebase Crashlytics' CommonUtils: tells whether the device is an emulator, from the
// platform's build properties.
package com.google.firebase.crashlytics.internal.common

import android.os.Build

object CommonUtils {
    fun isEmulator(): Boolean =
        Build.PRODUCT.contains("sdk") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.FINGERPRINT.startsWith("generic")
}
