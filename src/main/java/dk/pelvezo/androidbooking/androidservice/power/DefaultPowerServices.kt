/*
 * Implements PowerServices on top of the system PowerManager and BatteryManager, reading power
 * save mode, battery level, current draw and charging state. It also steers the user toward
 * exempting the app from battery optimization. The dialog's positive button calls
 * requestDisableBatteryOptimization, and both methods first check isBatteryOptimizationEnabled, so
 * nothing is shown or launched once the app is exempt.
 */
package dk.pelvezo.androidbooking.androidservice.power

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.BatteryManager
import android.os.PowerManager
import android.provider.Settings
import android.util.Log
import dk.pelvezo.androidbooking.application.injection.AndroidSystemServices
import dk.pelvezo.androidbooking.application.injection.TAG

class DefaultPowerServices(
    private val context: Application,
    androidSystemServices: AndroidSystemServices
) : PowerServices {

    companion object {
        /**
         * When true, isCharging also logs the status flags and the current draw.
         */
        val LOG_EXTRA = false
    }

    private val powerManager = androidSystemServices.powerManager

    private val bm = androidSystemServices.batteryManager

    override fun isPowerSaveEnabled(): Boolean = powerManager.isPowerSaveMode

    override fun getBatteryPercentage(): Int {
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    override fun getBatteryCurrentConsumptionInMicroAmp(): Int {
        // Instantaneous battery current, in microamperes, as reported by BatteryManager.
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
    }

    override fun isCharging(): Boolean {

        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver for the sticky battery broadcast returns the last one
        // without subscribing. A null result falls back to status -1, which counts as not
        // charging.
        val intent = context.registerReceiver(null, intentFilter)

        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
        val isFull = status == BatteryManager.BATTERY_STATUS_FULL

        if (LOG_EXTRA) Log.d(TAG, "Battery status: BATTERY_STATUS_CHARGING: $isCharging, BATTERY_STATUS_FULL: $isFull, current=${getBatteryCurrentConsumptionInMicroAmp()} uA")

        // Full counts as charging: a plugged-in device at 100% reports FULL and still returns
        // true.
        return isCharging || isFull

    }

    override fun isBatteryOptimizationEnabled(): Boolean {

        val packageName: String = context.packageName
        val pm: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        // isIgnoringBatteryOptimizations is true when the app is exempt, so the negation means
        // optimization still applies.
        return !pm.isIgnoringBatteryOptimizations(packageName)

    }

    override fun requestDisableBatteryOptimization(activity: Activity) {

        if (isBatteryOptimizationEnabled()) {

            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The package: URI tells the system request screen which app to exempt.
            intent.data = Uri.parse("package:${context.packageName}")
            activity.startActivity(intent)

        }

    }

    override fun showBatteryOptimizationDialog(activity: Activity) {

        if (isBatteryOptimizationEnabled()) {

            AlertDialog.Builder(activity)
                .setTitle("Battery Optimization")
                .setMessage("Please disable battery optimization for this app to ensure it runs smoothly.")
                .setPositiveButton("Go to Settings") { _, _ -> requestDisableBatteryOptimization(activity) }
                .setNegativeButton("Cancel", null)
                .show()

        }

    }

}
