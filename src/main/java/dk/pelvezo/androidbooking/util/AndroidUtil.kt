package dk.pelvezo.androidbooking.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object AndroidUtil {

    /**
     * NATIVE passes the arguments to the format string as they are. WITH_INT_RESOURCE_ARG first
     * replaces every Int argument by the string resource with that id.
     */
    enum class FormatType {
        NATIVE, WITH_INT_RESOURCE_ARG
    }

    /**
     * Int arguments are string resource ids (FormatType.WITH_INT_RESOURCE_ARG).
     */
    fun getFormattedString(resources: Resources, @StringRes resId: Int, vararg args: Any?): String =
        getFormattedString(resources, FormatType.WITH_INT_RESOURCE_ARG, resId, *args)

    fun getFormattedString(resources: Resources, formatType: FormatType, @StringRes resId: Int, vararg args: Any?): String {
        val formatArgs = when (formatType) {
            FormatType.NATIVE -> args
            FormatType.WITH_INT_RESOURCE_ARG -> args.map { if (it is Int) resources.getString(it) else it }.toTypedArray()
        }
        return resources.getString(resId, *formatArgs)
    }

    fun getDrawable(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        AppCompatResources.getDrawable(context, drawableRes)

    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    fun getDensity(context: Context): Float = context.resources.displayMetrics.density

    fun getBitmap(resources: Resources, @DrawableRes drawableRes: Int): Bitmap =
        toBitmap(checkNotNull(ResourcesCompat.getDrawable(resources, drawableRes, null)))

    fun toBitmapDrawable(resources: Resources, drawable: Drawable): Drawable =
        drawable as? BitmapDrawable ?: BitmapDrawable(resources, toBitmap(drawable))

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn at its intrinsic size (at
     * least 1x1).
     */
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Calls onKeyboardOpen / onKeyboardClose when the soft keyboard opens or closes, judged by the
     * visible window frame being more than 15% shorter than the root view.
     */
    fun registerOnKeyboardOpenListener(view: View, onKeyboardOpen: () -> Unit, onKeyboardClose: () -> Unit) {
        var isOpen = false
        view.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val visibleFrame = Rect()
            view.getWindowVisibleDisplayFrame(visibleFrame)
            val rootHeight = view.rootView.height
            val open = rootHeight > 0 && rootHeight - visibleFrame.height() > rootHeight * 0.15
            if (open != isOpen) {
                isOpen = open
                if (open) onKeyboardOpen() else onKeyboardClose()
            }
        })
    }
}
