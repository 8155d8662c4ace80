/*
 * Checks and requests the notification-posting permission through a peko PermissionRequester. The
 * runtime check and request apply only from API 33 (TIRAMISU) on. Each request launches in a new
 * IO coroutine scope, so the call returns before the user answers.
 */
package dk.pelvezo.androidbooking.permission

import android.content.Context
import android.os.Build

import androidx.core.content.PermissionChecker

import com.markodevcic.peko.PermissionRequester

import dk.pelvezo.androidbooking.application.injection.AppLogComponent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultPermissionService(
    val app: AppLogComponent,
) : PermissionService {
    private val permissionRequester: PermissionRequester = PermissionRequester.instance()

    companion object {
        private const val PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
    }

    override fun hasPostNotificationPermission(context: Context): Boolean {
        // Below API 33 there is no runtime grant for this permission, so it counts as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker.checkSelfPermission(context, PERMISSION_POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED
        } else true
    }

    override fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CoroutineScope(Dispatchers.IO).launch {
                // The result is collected but not acted upon
                permissionRequester.request(PERMISSION_POST_NOTIFICATIONS).collect { }
            }
        }
    }
}
