/*
 * Describes the resource lookups and the date and text formatting that code can call without
 * holding an Android Context; DefaultResourceService is an implementation backed by a Context.
 * Every java.util.Date overload is deprecated in favour of kotlinx.datetime, and formatDate taking
 * a LocalDate is the undeprecated path.
 */
package dk.pelvezo.androidbooking.application.injection

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import kotlinx.datetime.LocalDate
import java.util.Date

interface ResourceService {
    fun getString(@StringRes stringRes: Int): String

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int

    /**
     * Font, bitmap and drawable lookups are typed nullable here, so code that calls through the
     * interface must handle null even where an implementation never returns it.
     */
    fun getFont(@FontRes fontRes: Int): Typeface?

    fun getBitmap(@DrawableRes drawableRes: Int): Bitmap?

    fun getDrawable(@DrawableRes drawableRes: Int): Drawable?

    fun getFormattedString(resId: Int, vararg args: Any?): String

    /**
     * Takes the same arguments as getFormattedString; the two names let an implementation apply a
     * different formatting mode to the arguments.
     */
    fun getFormattedStringRecursiveLookup(resId: Int, vararg args: Any?): String

    fun formatTimestamp(timestamp: Long, pattern: String): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun formatDate(date: Date, pattern: String): String
    fun formatDate(date: LocalDate, pattern: String): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun getFormattedDate(date: Date, flags: Int): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun getFormattedDate(date: Date): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun getFormattedDateLong(date: Date): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun getFormattedDateTime(date: Date): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun getFormattedTime(date: Date): String

    @Deprecated("Use kotlinx.datetime dates in the future")
    fun getFormattedTime24H(date: Date): String
}
