// Stand-in for Firebase's FirebaseApp: the default app, holding the application context that the
// other Firebase stand-ins work with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(internal val applicationContext: Context) {

    companion object {
        @Volatile private var defaultApp: FirebaseApp? = null

        /** Creates the default app once; later calls return it. */
        fun initializeApp(context: Context): FirebaseApp? = synchronized(this) {
            defaultApp ?: FirebaseApp(context.applicationContext).also { defaultApp = it }
        }

        internal fun getInstance(): FirebaseApp =
            checkNotNull(defaultApp) { "Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first." }
    }
}
