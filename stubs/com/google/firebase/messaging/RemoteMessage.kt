// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message's data and notification.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage internal constructor(val data: Map<String, String>, val notification: Notification?) {

    class Notification internal constructor(val title: String?, val body: String?)

    internal companion object {
        const val KEY_NOTIFICATION_TITLE = "gcm.notification.title"
        const val KEY_NOTIFICATION_BODY = "gcm.notification.body"

        /**
         * Reads a delivered message: every String extra is a data entry, except the notification
         * title and body keys.
         */
        fun fromExtras(extras: Bundle?): RemoteMessage {
            val strings = extras?.keySet().orEmpty().mapNotNull { key -> extras?.getString(key)?.let { key to it } }.toMap()
            val title = strings[KEY_NOTIFICATION_TITLE]
            val body = strings[KEY_NOTIFICATION_BODY]
            val notification = if (title != null || body != null) Notification(title, body) else null
            return RemoteMessage(strings - KEY_NOTIFICATION_TITLE - KEY_NOTIFICATION_BODY, notification)
        }
    }
}
