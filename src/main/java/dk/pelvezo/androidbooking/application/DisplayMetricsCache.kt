/*
 * Reads the display metrics once, when the object is built, and keeps them as read-only values for
 * layout and logging. The values are density, dpi, the real display size, the app window size and
 * the configuration's dp sizes. The init block takes pixel sizes and density from the activity's
 * default display, and takes dpi and dp sizes from the resources configuration. ScreenSize and
 * Dimension wrap width/height pairs and derive dp values, orientation-independent short and long
 * sides, and log strings on demand. Nothing is refreshed afterwards, so a rotation or window
 * resize needs a new instance. On API 30 and later, logApiWindowMetricSizes compares these legacy
 * metrics with the WindowMetrics API.
 */
package dk.pelvezo.androidbooking.application

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowMetrics
import dk.pelvezo.androidbooking.appLogService.appLog.LogSubTagAppStart
import dk.pelvezo.androidbooking.application.injection.ActComponent
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.util.AndroidUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The resources argument only feeds densityDpi and the configuration dp sizes. Density and pixel
 * sizes always come from the activity's display.
 */
class DisplayMetricsCache(app: AppRootComponent, activity: Activity, resources: Resources = activity.resources) {

    /**
     * Logical display density, the number of px per dp,
     * e.g. 1.5, 2, 3
     */
    val density: Float
    /**
     * Screen density in dots per inch,
     * e.g. 160, 240, 480
     */
    val densityDpi: Int

    /**
     * Density scaled by the user's font size setting
     */
    private val scaledDensity: Float
    /**
     * screenSize comes from getRealMetrics, which is the whole display. windowSize comes from
     * getMetrics, which is the area given to the app.
     */
    val screenSize: ScreenSize
    val windowSize: ScreenSize
    /**
     * Integer dp sizes as the configuration reports them, rather than being derived from pixels
     * and density.
     */
    val screenSizeDpConfiguration: Dimension
    val configurationSmallestScreenWidthDp: Int

    companion object {
        fun getDensity(context: Context): Float {
            return AndroidUtil.getDensity(context)
        }
        /**
         * Multiplying by 100, truncating to Int and dividing back keeps two decimals.
         */
        const val ratioPrecision = 100f
    }

    /**
     * Only exact dpi values are matched, and anything else gives "unknown" or "custom". For
     * example, 420 yields "xxhdpi - (XHDPI-XXHDPI)", while 450 yields "unknown - (XHDPI-XXHDPI)".
     */
    val densityDpiName: String get() {
        val name = when (densityDpi) {
            120 -> "ldpi"
            160 -> "mdpi"
            213,
            240 -> "hdpi"
            260,
            280, 300,
            320 -> "xhdpi"
            340,
            360,
            400,
            420,
            440,
            480 -> "xxhdpi"
            560,
            640 -> "xxxhdpi"
            else -> "unknown"
        }
        // density bucket name as grouped by the DisplayMetrics constants
        val group = when (densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
            DisplayMetrics.DENSITY_HIGH -> "HDPI"
            DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
            DisplayMetrics.DENSITY_340,
            DisplayMetrics.DENSITY_360,
            420,
            440,
            450 -> "XHDPI-XXHDPI"
            DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
            560,
            600 -> "XXHDPI-XXXHDPI"
            DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
            else -> "custom"
        }
        return "$name - ($group)"
    }

    val screenWidthPx get() = screenSize.widthPx
    val screenHeightPx get() = screenSize.heightPx
    val screenWidthDp get() = screenSize.widthDp
    val screenHeightDp get() = screenSize.heightDp
    val windowHeightPx get() = windowSize.heightPx
    /**
     * The ByMin and ByMax forms give the short and long side whatever the orientation.
     */
    val windowWidthPxByMin get() = windowSize.widthPxByMin
    val windowHeightPxByMax get() = windowSize.heightPxByMax
    val windowWidthDpByMin get() = windowSize.widthDpByMin
    val windowHeightDpByMax get() = windowSize.heightDpByMax

    val displaySizeDensityLog get() = screenSize.sizeDensityLog

    // Display ratio (long side / short side), truncated to two decimals
    @Suppress("UNUSED", "unused")
    val displayRatio get() = ((screenSize.heightDpByMax) * 1.0f / screenSize.widthDpByMin * ratioPrecision).toInt() / ratioPrecision

    /**
     * The result is an unrounded Float, for example 16 dp at density 2.625 gives 42.0 px.
     */
    fun dpToPixels(dp: Float) = dp * density

    /**
     * Dimension(1080, 2340) and Dimension(2340, 1080) both give heightByMax 2340 and widthByMin
     * 1080. Only the HxW part of the log shows the orientation.
     */
    data class Dimension(val width: Int, val height: Int) {
        val widthByMin get() = min(width, height)
        val heightByMax get() = max(width, height)
        val log get() = "MaxMin $heightByMax x $widthByMin - HxW $height x $width"
    }

    data class ScreenSize(val widthPx: Int, val heightPx: Int, val density: Float) {
        constructor(metrics: DisplayMetrics) : this(metrics.widthPixels, metrics.heightPixels, metrics.density)

        /**
         * This is Float division, so a density of 0 would give Infinity or NaN rather than an
         * exception.
         */
        val widthDp get() = widthPx / density
        val heightDp get() = heightPx / density
        val sizePixelsLog get() = "HxW $heightPx x $widthPx px"
        val sizeDensityLog get() = "HxW ${heightDp.toInt()} x ${widthDp.toInt()} dp"
        val widthPxByMin get() = min(widthPx, heightPx)
        val heightPxByMax get() = max(widthPx, heightPx)
        val widthDpByMin get() = min(widthDp, heightDp)
        val heightDpByMax get() = max(widthDp, heightDp)
        /**
         * The dp values are truncated toward zero, for example 411.43 becomes 411.
         */
        val dimensionDp get() = Dimension(widthDp.toInt(), heightDp.toInt())
        val dimensionPx get() = Dimension(widthPx, heightPx)
    }

    override fun toString() = """DisplayMetrics:
            |  densityDpi=$densityDpi ($densityDpiName),
            |  density=$density,
            |  scaledDensity=$scaledDensity
            |  
            |  display=${screenSize.sizePixelsLog},
            |  displayDpi=${screenSize.sizeDensityLog},
            |  
            |  window=${windowSize.sizePixelsLog},
            |  windowDpi=${windowSize.sizeDensityLog},
            |""".trimMargin()

    init {
        val display = activity.windowManager.defaultDisplay
        // Both metrics come from the same display object. The real size includes areas that the
        // app window does not get.
        val metricsRealPx: DisplayMetrics = DisplayMetrics().also { display.getRealMetrics(it) }
        val metricsPx: DisplayMetrics = DisplayMetrics().also { display.getMetrics(it) }
        val configuration = resources.configuration
        // density and scaledDensity come from the window metrics, while densityDpi comes from the
        // configuration. Only logApiWindowMetricSizes checks that the two agree.
        this.density = metricsPx.density
        this.densityDpi = configuration.densityDpi
        this.scaledDensity = metricsPx.scaledDensity
        this.screenSize = ScreenSize(metricsRealPx)
        this.windowSize = ScreenSize(metricsPx)
        this.screenSizeDpConfiguration = Dimension(configuration.screenWidthDp, configuration.screenHeightDp)
        this.configurationSmallestScreenWidthDp = configuration.smallestScreenWidthDp
        // This must stay after every assignment, because toString reads densityDpiName, screenSize
        // and windowSize.
        if (app.debugConfig.log) Log.d("BNR",this.toString())
    }

    @Suppress("NewApi")
    fun logApiWindowMetricSizes(app: ActComponent) {
        val appLog = app.appLog
        val activity = app.activity
        // Below API 30 the method logs nothing at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val newWindowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            val newMaxWindowMetrics: WindowMetrics = activity.windowManager.maximumWindowMetrics
            // Fresh legacy metrics are read here instead of the cached fields, so both APIs are
            // compared at the same moment.
            val oldMetrics = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }
            val oldMaxMetrics = DisplayMetrics().also { activity.windowManager.defaultDisplay.getRealMetrics(it) }

            // Dpi divided by the 160 baseline gives the logical density, for example 420 / 160 =
            // 2.625. The densities count as equal when they differ by less than 0.1.
            val newDensity = densityDpi / 160f

            val equalDensity = abs(density - newDensity) < 0.1f
            val equalWindowDimension = newWindowMetrics.bounds.height() == oldMetrics.heightPixels
                    && newWindowMetrics.bounds.width() == oldMetrics.widthPixels
            val equalDisplayDimension = newMaxWindowMetrics.bounds.height() == oldMaxMetrics.heightPixels
                    && newMaxWindowMetrics.bounds.width() == oldMaxMetrics.widthPixels

            appLog.debug(LogSubTagAppStart.NewWindowMetricsApi, """New vs old API: equalWindowDimension=$equalWindowDimension, equalDisplayDimension=$equalDisplayDimension, EqualDensity=$equalDensity
                | Density: old $density, new $newDensity, DPI $densityDpi, 
                | newWindowWidth=${newWindowMetrics.bounds.width()}
                | newWindowHeight=${newWindowMetrics.bounds.height()}
                | oldWindowHeight =${oldMetrics.heightPixels}
                | oldWindowWidth=${oldMetrics.widthPixels}
                | newDisplayWidth=${newMaxWindowMetrics.bounds.width()}
                | newDisplayHeight=${newMaxWindowMetrics.bounds.height()}
                | oldDisplayHeight =${oldMaxMetrics.heightPixels}
                | oldDisplayWidth=${oldMaxMetrics.widthPixels}
            """.trimMargin())
                {
                    // The three flags are also attached as extras, in the order density, window,
                    // display.
                    withExtra1(equalDensity.toString())
                    withExtra2(equalWindowDimension.toString())
                    withExtra3(equalDisplayDimension.toString())
                }
        }
    }
}
