/*
 * Groups five Android system managers behind one interface so a component can hand them out
 * together.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.NotificationManager
import android.os.BatteryManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager

interface AndroidSystemServices {
  val accessibilityManager: AccessibilityManager

  val batteryManager: BatteryManager

  val notificationManager: NotificationManager

  val powerManager: PowerManager

  val telephonyManager: TelephonyManager
}
