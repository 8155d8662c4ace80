/*
 * Extension helpers for the app's Android code. They reach the application object by casting the
 * application context to BookingApplication. They turn resource ids into typed values through the
 * global appResources() and appResourceService() accessors, so no Context is needed. Other helpers
 * format floats in the resources' locale and millis in the TimeUtil.CET() zone, render drawables
 * into bitmaps and map-marker descriptors, and read Bundle and PackageInfo values in ways that
 * depend on the API level.
 */
package dk.pelvezo.androidbooking.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.model.BitmapDescriptorFactory

import dk.pelvezo.androidbooking.application.BookingApplication
import dk.pelvezo.androidbooking.application.injection.appResourceService
import dk.pelvezo.androidbooking.application.injection.appResources
import dk.pelvezo.androidbooking.util.AndroidUtil
import dk.pelvezo.util.TimeUtil

import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs

/**
 * The `as` cast throws ClassCastException if the application context is not a BookingApplication;
 * every variant below shares this rule.
 */
@Suppress("DEPRECATION")
val Context.app
    get()
    = (applicationContext as BookingApplication).app

/**
 * A null root means the inflated view is returned unattached, and the XML root's layout params are
 * not resolved against a parent.
 */
fun LayoutInflater.inflate(layoutId: Int)
    = inflate(layoutId, null)

/**
 * requireContext() throws IllegalStateException when the fragment is not attached, so call this
 * only between attach and detach.
 */
fun Fragment.appFromContext()
    = (requireContext().applicationContext as BookingApplication).app

fun Fragment.appLegacyFromContext()
    = (requireContext().applicationContext as BookingApplication).appLegacy

@Suppress("DEPRECATION")
fun Context.appFromContext()
    = (applicationContext as BookingApplication).app

@Suppress("DEPRECATION")
fun View.appFromContext()
    = context.appFromContext()

fun Activity.appFromContext()
    = (application as BookingApplication).app

fun Activity.appLegacyFromContext()
    = (application as BookingApplication).appLegacy

/**
 * Both checks must pass: an activity that is finishing but not yet destroyed counts as not alive.
 */
fun Activity.isActivityAlive()
    = !isDestroyed && !isFinishing

/**
 * The receiver is not read; the locale always comes from appResources(), using the first entry of
 * the locale list on N and later and the single legacy field before that.
 */
val Resources.locale: Locale get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) appResources().configuration.locales[0]
                                         else appResources().configuration.locale

/*------------------------------------------------
    TextView
------------------------------------------------*/

fun TextView.underline(enable: Boolean = true) { paintFlags = if (enable) paintFlags or Paint.UNDERLINE_TEXT_FLAG
                             else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv() }

/*------------------------------------------------
    Resources as [int] -> [typeName]
------------------------------------------------*/

fun Int.resToBool()          : Boolean           = appResources().getBoolean(this)
fun Int.resToInteger()       : Int               = appResources().getInteger(this)
fun Int.resToString()        : String            = appResources().getString(this)
/**
 * Formatting goes through appResourceService().getFormattedString with the args spread from the
 * vararg array.
 */
fun Int.resToString(vararg args: Any?)
                             : String            = appResourceService().getFormattedString(this, *args)
/**
 * The same as [Int.resToString], with the resource id as argument.
 */
@JvmName("resToStringOf")
fun resToString(resId: Int): String = resId.resToString()
/**
 * On the JVM, the top-level resToString(resId) and the extension Int.resToString() both compile to
 * a static resToString(int), so JvmName keeps the signatures apart; the vararg pair clashes the
 * same way.
 */
@JvmName("resToStringOf")
fun resToString(resId: Int, vararg args: Any?): String = resId.resToString(*args)
fun Int.resToStringRecursiveLookup(vararg args: Any?)
                             : String            = appResourceService().getFormattedStringRecursiveLookup(this, *args)
fun Int.resToDimens()        : Float             = appResources().getDimension(this)
/**
 * The `!!` throws NullPointerException if the service returns no drawable for the id.
 */
fun Int.resToDrawable()      : Drawable          = appResourceService().getDrawable(this)!!
/**
 * The same as [Int.resToDimens], [Int.resToDrawable] and [Int.resToColor], with the resource id as argument.
 */
@JvmName("resToDimensOf")
fun resToDimens(resId: Int): Float = resId.resToDimens()
@JvmName("resToDrawableOf")
fun resToDrawable(resId: Int): Drawable = resId.resToDrawable()
@JvmName("resToColorOf")
fun resToColor(resId: Int): Int = resId.resToColor()
fun Int.resToBitmap()        : Bitmap            = AndroidUtil.getBitmap(appResources(), this)
/**
 * The drawable is resolved through resToDrawable, so its null check applies before the conversion.
 */
fun Int.resToBitmapDrawable(): Drawable          = AndroidUtil.toBitmapDrawable(appResources(), this.resToDrawable())
fun Drawable.toBitmapDrawable()
                             : Drawable          = AndroidUtil.toBitmapDrawable(appResources(), this)
fun Drawable.toBitmap()      : Bitmap            = AndroidUtil.toBitmap(this)
fun Int.resToColor()         : Int               = appResourceService().getColor(this)
fun Int.resToLayout()        : XmlResourceParser = appResources().getLayout(this)

/*------------------------------------------------
    Format Floats
------------------------------------------------*/

fun Float.toStringDigitFraction(fractionDigits: Int)
                           : String = NumberFormat.getNumberInstance(appResources().locale).apply {
                                          // Setting the minimum and maximum to the same count
                                          // fixes the digits exactly, padding or rounding: with 2,
                                          // 3.14159f gives "3.14" and 3f gives "3.00" in an
                                          // English locale, or "3,14" in Danish.
                                          minimumFractionDigits = fractionDigits
                                          maximumFractionDigits = fractionDigits
                                      }.format(this)

/**
 * JvmName avoids the JVM clash with the Float extension of the same name.
 */
@JvmName("toStringDigitFractionOf")
fun toStringDigitFraction(value: Float, fractionDigits: Int): String = value.toStringDigitFraction(fractionDigits)

fun Float.toStringTwoDigitFraction()
                           : String = toStringDigitFraction(2)

/**
 * Float % Double yields a Double, and abs makes negatives work. For -2.0f the remainder is 0, so
 * the result is "-2"; for 2.5f it is 0.5, which gives "2.5".
 */
fun Float.toStringOneDigitFractionUnlessInteger()
                           : String = if (abs(this) % 1.0 < 1E-10) this.toInt().toString()
                                                                   else this.toStringDigitFraction(1)

fun Float.toStringTwoDigitFractionUnlessInteger()
                           : String = if (abs(this) % 1.0 < 1E-10) this.toInt().toString()
                                                                   else this.toStringDigitFraction(2)

/*------------------------------------------------
    Format Millis as [Long] -> Date
------------------------------------------------*/

fun Long.toDate()               : Date     = Date(this)
fun Long.toCalendar()           : Calendar = TimeUtil.asCalendar(this)
/**
 * Short date and time styles in the default locale, rendered in the TimeUtil.CET() zone rather
 * than the device zone.
 */
fun Long.toDateTimeStringOsloServerTime()
                                : String   = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).withCetTimezone()
                                                       .format(toDate())
/**
 * apply changes the receiver itself and returns it, so the caller's formatter keeps the new time
 * zone.
 */
fun DateFormat.withCetTimezone(): DateFormat
                                           = apply { timeZone = TimeUtil.CET() }
fun SimpleDateFormat.withCetTimezone(): SimpleDateFormat
                                           = apply { timeZone = TimeUtil.CET() }

/*------------------------------------------------
    Format Date -> String
------------------------------------------------*/

fun Date.toFormattedString(pattern: String)
    = TimeUtil.dateFormat(pattern).format(this)

/*------------------------------------------------
    Package Info
------------------------------------------------*/

val PackageInfo.safeVersionCode get()
                                = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    // On P and later, longVersionCode carries the full 64-bit
                                    // code.
                                    longVersionCode
                                  } else {
                                      // Before P, the int versionCode is widened so both branches
                                      // yield a Long.
                                      @Suppress("DEPRECATION")
                                      versionCode.toLong()
                                  }

/*------------------------------------------------
    Markers
------------------------------------------------*/

fun Bitmap.toBitmapDescriptor()
    = BitmapDescriptorFactory.fromBitmap(this)

/**
 * Hands the resource directly to BitmapDescriptorFactory, with no tint, scale or alpha.
 */
fun @receiver:DrawableRes Int.toBitmapDescriptor()
    = BitmapDescriptorFactory.fromResource(this)

fun @receiver:DrawableRes Int.toBitmap(tintColor: Int? = null, scale: Float = 1f, alpha: Int? = null)
    : Bitmap {
        // The `!!` throws if the service has no drawable for the id.
        val drawable      = appResourceService().getDrawable(this)!!
        // Sizes are truncated: a 48×64 drawable at scale 1.5 becomes 72×96, and at 0.7 becomes
        // 33×44. A zero or negative result makes createBitmap throw.
        val scaledWidth   = (drawable.intrinsicWidth  * scale).toInt()
        val scaledHeight  = (drawable.intrinsicHeight * scale).toInt()
        // The bounds must be set before draw(), or the drawable draws at whatever bounds it
        // already has.
        drawable.setBounds(0, 0, scaledWidth, scaledHeight)
        val bitmapResized = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        tintColor?.let { DrawableCompat.setTint(drawable, it) }
        // Drawable alpha runs from 0 to 255 and is applied while drawing.
        alpha?.let { drawable.alpha = it }

        Canvas(bitmapResized).also { canvas ->
            val paint = Paint()
            alpha?.let { paint.alpha = it }
            // The canvas is backed by bitmapResized, so drawing writes the pixels into the
            // returned bitmap.
            drawable.draw(canvas)
        }

        return bitmapResized
    }

/*------------------------------------------------
    Bundle
------------------------------------------------*/

fun Bundle.getObject(key: String): Any?
   = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         getParcelable(key, Any::class.java)
     } else {
         // Before Tiramisu, the untyped get() returns whatever value is stored under the key, or
         // null if there is none.
         @Suppress("DEPRECATION")
         get(key)
     }
