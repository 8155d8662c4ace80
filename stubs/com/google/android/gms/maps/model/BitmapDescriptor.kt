// Stand-in for Google Maps' BitmapDescriptor / BitmapDescriptorFactory: a marker image, from a bitmap
// or from a drawable resource (drawn when the map first needs it).
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

class BitmapDescriptor internal constructor(private var bitmap: Bitmap?, private val resourceId: Int) {

    internal fun bitmap(context: Context): Bitmap? {
        if (bitmap == null && resourceId != 0) {
            val drawable = ContextCompat.getDrawable(context, resourceId) ?: return null
            val width = drawable.intrinsicWidth.coerceAtLeast(1)
            val height = drawable.intrinsicHeight.coerceAtLeast(1)
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(it))
            }
        }
        return bitmap
    }
}

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(image, 0)

    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(null, resourceId)
}
