// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands out this installation's push
// token (made once, kept in the app's shared preferences).
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {

    val token: Task<String>
        get() = Task.onMain {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs.getString(KEY_TOKEN, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).apply() }
        }

    companion object {
        private const val PREFS_NAME = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        @Volatile private var instance: FirebaseMessaging? = null

        fun getInstance(): FirebaseMessaging = synchronized(this) {
            instance ?: FirebaseMessaging(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}
