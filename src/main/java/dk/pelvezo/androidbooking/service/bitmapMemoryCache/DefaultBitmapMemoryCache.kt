/*
 * Serves drawable bitmaps from an LRU cache keyed by a hash of drawable and tint, building each
 * bitmap with the toBitmap extension on a miss and storing it for later calls.
 */
package dk.pelvezo.androidbooking.service.bitmapMemoryCache

import android.content.Context
import android.graphics.Bitmap
import androidx.collection.LruCache
import dk.pelvezo.androidbooking.extensions.toBitmap

class DefaultBitmapMemoryCache(
    val context: Context,
    val size: Int
) : BitmapMemoryCache {

    /**
     * No sizeOf override here, so size caps the number of bitmaps, not their bytes.
     */
    private val cache: LruCache<Int, Bitmap> = LruCache(size)

    /**
     * Combines drawable and tint into one key; for example, drawable 5 with no tint gives
     * (17*31+5)*31 = 16492.
     */
    private fun hash(drawable: Int, color: Int? = null): Int {
        var result = 17
        result = 31 * result + drawable
        result = 31 * result + (color ?: 0)
        return result
    }

    override fun getBitmap(drawable: Int, tintColor: Int?): Bitmap {
        val hash = hash(drawable, tintColor)

        return cache[hash] ?: run {
            val newBitmap = drawable.toBitmap(tintColor)
            cache.put(hash, newBitmap)
            newBitmap
        }
    }
}
