/*
 * Contract for checking and requesting the notification-posting permission.
 */
package dk.pelvezo.androidbooking.permission

import android.content.Context

interface PermissionService {
    fun hasPostNotificationPermission(context: Context): Boolean
    fun requestNotificationPermission()
}
