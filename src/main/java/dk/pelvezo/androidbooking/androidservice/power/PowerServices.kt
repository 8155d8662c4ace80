/*
 * Declares battery and power-state queries plus the prompts for a battery optimization exemption,
 * which DefaultPowerServices implements with Android system services.
 */
package dk.pelvezo.androidbooking.androidservice.power

import android.app.Activity

interface PowerServices {

    fun isPowerSaveEnabled(): Boolean

    fun getBatteryCurrentConsumptionInMicroAmp(): Int

    fun getBatteryPercentage(): Int

    fun isCharging(): Boolean

    fun isBatteryOptimizationEnabled(): Boolean

    fun requestDisableBatteryOptimization(activity: Activity)

    fun showBatteryOptimizationDialog(activity: Activity)

}
