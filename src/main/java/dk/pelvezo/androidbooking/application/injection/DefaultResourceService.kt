/*
 * Answers resource and formatting requests by delegating to the Android framework, the AndroidX
 * compat helpers and the app's AndroidUtil, TimeUtil and TimeUtilKotlin helpers. Colors, fonts and
 * drawables resolve through the context. Strings, bitmaps and format strings read the resources
 * field instead, which defaults to context.resources but can be injected separately. The class
 * keeps no state beyond those two references.
 */
package dk.pelvezo.androidbooking.application.injection

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import dk.pelvezo.androidbooking.extensions.withCetTimezone
import dk.pelvezo.androidbooking.util.AndroidUtil
import dk.pelvezo.util.TimeUtil
import dk.pelvezo.util.TimeUtilKotlin
import kotlinx.datetime.LocalDate
import java.text.DateFormat
import java.util.Date

class DefaultResourceService(
    private val context: Context,
    private val resources: Resources = context.resources
): ResourceService {
    override fun getString(stringRes: Int): String = resources.getString(stringRes)

    @ColorInt
    override fun getColor(
        @ColorRes colorRes: Int
    ): Int = ContextCompat.getColor(context, colorRes)

    @Suppress("SameParameterValue")
    override fun getFont(
        @FontRes fontRes: Int
    ): Typeface? = ResourcesCompat.getFont(context, fontRes)

    override fun getBitmap(
        @DrawableRes drawableRes: Int
    ): Bitmap = BitmapFactory.decodeResource(resources, drawableRes)

    /**
     * Sets a process-wide AppCompat flag on every call, before the lookup. The id must resolve: a
     * null result from ContextCompat.getDrawable throws at the not-null assertion instead of being
     * returned, even though the interface allows null.
     */
    override fun getDrawable(@DrawableRes drawableRes: Int): Drawable {
        // to render vectors on Android < 21
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        return ContextCompat.getDrawable(context, drawableRes)!!
    }

    override fun getFormattedString(resId: Int, vararg args: Any?): String =
        AndroidUtil.getFormattedString(resources, AndroidUtil.FormatType.NATIVE, resId, *args)

    /**
     * Identical to getFormattedString except for the FormatType handed to AndroidUtil, which
     * decides how the arguments are applied.
     */
    override fun getFormattedStringRecursiveLookup(resId: Int, vararg args: Any?): String =
        AndroidUtil.getFormattedString(resources, AndroidUtil.FormatType.WITH_INT_RESOURCE_ARG, resId, *args)

    override fun formatTimestamp(timestamp: Long, pattern: String): String =
        TimeUtil.formatTimestamp(timestamp, pattern)

    override fun formatDate(date: Date, pattern: String): String =
        TimeUtil.dateFormat(pattern).format(date)

    override fun formatDate(date: LocalDate, pattern: String): String =
        TimeUtilKotlin.formatDate(date, pattern)

	override fun getFormattedDate(date: Date, flags: Int): String = DateUtils.formatDateTime(context, date.time, flags)

	/**
	 * The SHORT, LONG and date-time styles below use locale-default DateFormat instances and pass
	 * them through withCetTimezone before formatting. The pattern-based overloads above go through
	 * TimeUtil or TimeUtilKotlin instead, and the flags overload is formatted by DateUtils in the
	 * device's default zone.
	 */
	override fun getFormattedDate(date: Date): String =
		DateFormat.getDateInstance(DateFormat.SHORT).withCetTimezone().format(date)

    override fun getFormattedDateLong(date: Date): String =
        DateFormat.getDateInstance(DateFormat.LONG).withCetTimezone().format(date)

    override fun getFormattedDateTime(date: Date): String =
		DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).withCetTimezone().format(date)

    override fun getFormattedTime(date: Date): String =
        DateFormat.getTimeInstance(DateFormat.SHORT).withCetTimezone().format(date)

    /**
     * Uses a fixed two-digit 24-hour pattern regardless of locale, so 9:05 pm in the formatter's
     * zone comes out as 21:05.
     */
    override fun getFormattedTime24H(date: Date): String =
        TimeUtil.dateFormat("HH:mm").format(date)
}
