// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: records the user id, breadcrumbs, keys and
// non-fatal exceptions to the Android log (tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    fun setUserId(identifier: String) {
        Log.i(TAG, "userId=$identifier")
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "Non-fatal exception", throwable)
    }

    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "key $key=$value")
    }

    fun setCustomKey(key: String, value: Boolean) {
        Log.i(TAG, "key $key=$value")
    }

    fun setCustomKey(key: String, value: Long) {
        Log.i(TAG, "key $key=$value")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        fun getInstance(): FirebaseCrashlytics = instance
    }
}
