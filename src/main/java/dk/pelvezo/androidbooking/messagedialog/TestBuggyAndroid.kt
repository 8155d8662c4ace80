/*
 * Probes how the device handles dimension resources and layout inflation, logs a report of the
 * results, and moves the user to an error screen if a key dimension cannot be read. The public
 * check runs the report first. The report reads a fixed series of dimen resources and inflates
 * four layouts. Failures are counted in local counters shared with nested helper functions, and
 * one text line per probe is collected. After the report is logged, the check reads one dimension
 * again itself and stops the activity if that read throws.
 */
package dk.pelvezo.androidbooking.messagedialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import dk.pelvezo.androidbooking.R
import dk.pelvezo.androidbooking.activity.DeviceErrorActivity
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagBrokenDeviceDetector
import dk.pelvezo.androidbooking.application.DeviceSecurityTools
import dk.pelvezo.androidbooking.application.DisplayMetricsCache
import dk.pelvezo.androidbooking.application.injection.AppComponent
import dk.pelvezo.androidbooking.exceptions.AppLogReportException
import dk.pelvezo.androidbooking.extensions.app
import dk.pelvezo.androidbooking.server.app.apimodel.appLog.LogLevel

/**
 * The defaults chain: app comes from the activity and resources from app, so passing only an
 * activity is enough. Callers can override each one.
 */
class TestBuggyAndroid constructor(
    private val activity: Activity,
    private val app: AppComponent = activity.app,
    private val context: Context = app.appContext,
    private val resources: Resources = app.resources,
) {
    /**
     * The parameter shadows the constructor's activity property, so finish, startActivity and the
     * report all use the activity passed here.
     */
    fun assertDeviceDoesNotHaveResourceIssue(activity: Activity) {
        // The report runs before the check, so its results are logged even when the check below
        // ends the activity. It catches its own exceptions, so it cannot stop the check from
        // running.
        testAndSubmitReport(activity) // report on dimension resources and layout inflation

        // test dimension resources
        try {
            // The returned value is discarded. Only whether the read throws matters, and this is
            // the same resource as the first probe in the report.
            resources.getDimension(R.dimen.dimen_test_with_hdpi_and_default) // test dimen file
        } catch (e: Exception) {
            // The current activity is finished and replaced by DeviceErrorActivity, so the user
            // lands on the error screen instead of the broken one.
            activity.finish()
            activity.startActivity(Intent(activity, DeviceErrorActivity::class.java))

            // The key value is stored as the string "true".
            app.crashlytics.setKey("BuggyAndroidResourceError", true.toString())

            app.appLog.error(
                LogSubTagBrokenDeviceDetector.ResourceDecodeFailed,
                throwable = AppLogReportException("Device failed to decode resource, stopping app")
            ) {
                logCrashlytics()
            }
        }
    }

    /**
     * Builds one multi-line report and logs it with a level and extra fields chosen from the
     * failure counters.
     */
    private fun testAndSubmitReport(activity: Activity) {
        // This is created outside the try, so the catch block can still read densityDpi.
        val displayMetrics: DisplayMetricsCache = DisplayMetricsCache(app, activity)
        try {
            // Both counters are captured and incremented by the nested functions below. They start
            // at 0 on each call.
            var resourceFailCount: Int = 0
            var inflaterFailCount: Int = 0

            val conclusions = arrayListOf<String>()

            // On success this yields "name: value", where getDimension returns the size already
            // converted to pixels. For example, a 1dp dimen on a density 2.0 device gives "one_dp:
            // 2.0". Any exception, not only a missing resource, increments resourceFailCount and
            // yields the "not found" text.
            fun testGetDimenResource(resourcesId: Int, resourceName: String): String {
                return try {
                    "$resourceName: ${resources.getDimension(resourcesId)}"
                } catch (e: Exception) {
                    resourceFailCount++
                    "$resourceName: Resource not found!"
                }
            }

            // Inflates with a null root and throws the view away. Only whether inflation succeeds
            // is recorded, and any exception counts as a failure.
            fun inflateTest(
                @LayoutRes viewLayoutRes: Int,
                viewStubName: String
            ): String {
                return try {
                    val inflater = LayoutInflater.from(activity.applicationContext)
                    inflater.inflate(viewLayoutRes, null)

                    "$viewStubName Inflate Success"
                } catch (e: Exception) {
                    inflaterFailCount++
                    "$viewStubName Inflate Failed"
                }
            }

            // The first entries are header text and the display metrics rendered through their
            // toString. Entries that start with "\n" produce a blank separator line once the
            // report is joined.
            conclusions += "Note the problem is that some devices does not support px it seems, though they should be defined everywhere."
            conclusions += "display=$displayMetrics"
            conclusions += "\nTest existence of dimension resources:"
            conclusions += testGetDimenResource(
                R.dimen.dimen_test_with_hdpi_and_default,
                "dimen_test_with_hdpi_and_default"
            )
            conclusions += testGetDimenResource(
                R.dimen.dialogRulerHeight1dp,
                "dialogRulerHeight1dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.divider_1,
                "divider_1 - Used by WebView"
            )

            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_zero_dp,
                "zero_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_half_dp,
                "half_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp,
                "one_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.divider_thin_px,
                "divider_thin_px"
            )

            // This snapshot covers only the seven probes above. For example, if only zero_dp
            // fails, it is true; if only divider_half fails later, it stays false.
            val isFirstResourceFailing = resourceFailCount > 0

            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_divider_half,
                "divider_half"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_divider_thin,
                "divider_thin"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_dialogRulerHeight,
                "dialogRulerHeight"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_px_only_default,
                "one_px_only_default"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_px_with_mdpi_px,
                "one_px_with_mdpi_px"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_px_with_mdpi_dp,
                "one_px_with_mdpi_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_px_with_mhdpi_dp,
                "one_px_with_mhdpi_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_px_with_hdpi_dp,
                "one_px_with_hdpi_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_mdpi_dp,
                "one_dp_with_mdpi_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_mdpi_px,
                "one_dp_with_mdpi_px"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_mhdpi_dp,
                "one_dp_with_mhdpi_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_mhdpi_px,
                "one_dp_with_mhdpi_px"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_hdpi_dp,
                "one_dp_with_hdpi_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_hdpi_px,
                "one_dp_with_hdpi_px"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_xhdpi_half,
                "one_dp_with_xhdpi_half"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_xhdpi_half_and_hdpi_fractiondp,
                "one_dp_with_xhdpi_half_and_hdpi_fractiondp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_xhdpi_px_and_hdpi_fractiondp,
                "one_dp_with_xhdpi_px_and_hdpi_fractiondp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_xxhdpi_px_and_hdpi_fractiondp_thin,
                "one_dp_with_xxhdpi_px_and_hdpi_fractiondp_thin"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_one_dp_with_all_ldpi_to_xxxhdpi_some_dp,
                "one_dp_with_all_ldpi_to_xxxhdpi_some_dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_non_default_with_all_ldpi_to_xxxhdpi_1dp,
                "non_default_with_all_ldpi_to_xxxhdpi_1dp"
            )
            conclusions += testGetDimenResource(
                R.dimen.test_buggy_android_non_default_with_all_ldpi_to_xxxhdpi_some_dp,
                "non_default_with_all_ldpi_to_xxxhdpi_some_dp"
            )

            // Each layout is inflated independently, so one failure does not stop the others from
            // being tried.
            conclusions += "\nTest inflate of layouts:"
            conclusions += inflateTest(
                R.layout.message_dialog_fullscreen_webview,
                "Layout original with 0.5dp resource",
            )
            conclusions += inflateTest(
                R.layout.message_dialog_fullscreen_webview_bugfix,
                "Layout with bugfix 1dp",
            )
            conclusions += inflateTest(
                R.layout.message_dialog_fullscreen_webview_bugfix_half_dp,
                "Layout with bugfix 0.5dp",
            )
            conclusions += inflateTest(
                R.layout.message_dialog_fullscreen_webview_bugfix_with_resource,
                "Layout with bugfix dimen resource with 1dp",
            )
            // Device security details are appended as plain text; they do not affect either
            // counter.
            conclusions += "\n" + DeviceSecurityTools().toStringFull()

            // The count is read after every dimen probe, so this includes first-group failures. If
            // only zero_dp fails, both flags are true; if only divider_half fails, only this one
            // is true.
            val isSecondResourceFailing = resourceFailCount>0

            // TRACE is used only when both counters are 0. For example, a single failed inflate
            // with all resources read gives WARN.
            app.appLog.createByLogLevel(
                logLevel = if (resourceFailCount <= 0 && inflaterFailCount <= 0) LogLevel.TRACE else LogLevel.WARN,
                LogSubTagBrokenDeviceDetector.Test,
                "App Resource-check: \n${conclusions.joinToString("\n")}"
            ) {
                withExtra1(displayMetrics.densityDpi.toString())
                withExtra2(displayMetrics.densityDpiName)
                // Extra3 reflects only the first seven probes, while extra4 reflects all of them.
                withExtra3("Std Resource ${if (isFirstResourceFailing) "failed" else "success"}")
                withExtra4("Resource ${if (isSecondResourceFailing) "failed" else "success"}")
                withExtra5("Inflate ${if (inflaterFailCount <= 0) "success" else "failed"}")
                // The raw counts go into numeric fields, so a resource count of 3 is logged as 3
                // alongside the text flags.
                withExtraNumber4(resourceFailCount)
                withExtraNumber5(inflaterFailCount)
            }
        } catch (e: Exception) {
            // In this case the collected conclusions and counts are not logged. Only an error with
            // the cause and the density is recorded.
            app.appLog.error(
                LogSubTagBrokenDeviceDetector.ResourceDecodeFailed,
                throwable = AppLogReportException(
                    message = "App with Resource-error",
                    t = e
                )
            ) {
                withExtra1(displayMetrics.densityDpi.toString())
            }
        }
    }
}
