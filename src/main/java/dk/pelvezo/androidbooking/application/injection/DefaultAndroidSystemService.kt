/*
 * Gives the app one place to reach five Android system managers. Each manager is looked up from
 * the stored context the first time it is read, and its lazy delegate then keeps that instance.
 */
package dk.pelvezo.androidbooking.application.injection

import android.app.NotificationManager
import android.content.Context
import android.os.BatteryManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager

/**
 * Looks each system manager up from the given context on first use.
 */
class DefaultAndroidSystemService(private val context: Context) : AndroidSystemServices {
    /**
     * lazy is synchronized by default, so concurrent first reads share a single lookup.
     */
    override val accessibilityManager: AccessibilityManager by lazy { context.getSystemService(AccessibilityManager::class.java) }

    override val batteryManager: BatteryManager by lazy { context.getSystemService(BatteryManager::class.java) }

    override val notificationManager: NotificationManager by lazy { context.getSystemService(NotificationManager::class.java) }

    override val powerManager: PowerManager by lazy { context.getSystemService(PowerManager::class.java) }

    override val telephonyManager: TelephonyManager by lazy { context.getSystemService(TelephonyManager::class.java) }
}
