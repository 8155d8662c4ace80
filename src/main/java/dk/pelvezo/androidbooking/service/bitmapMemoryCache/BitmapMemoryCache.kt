/*
 * Declares how callers get a drawable's bitmap, optionally tinted, from an in-memory cache.
 */
package dk.pelvezo.androidbooking.service.bitmapMemoryCache

import android.graphics.Bitmap

interface BitmapMemoryCache {
    fun getBitmap(drawable: Int, tintColor: Int? = null): Bitmap
}
