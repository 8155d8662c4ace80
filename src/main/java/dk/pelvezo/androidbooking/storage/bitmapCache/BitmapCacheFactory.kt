/*
 * Builds a disk-only bitmap cache for map images, placed in a folder on the primary external cache
 * volume or, failing that, in internal cache. The build call receives a callback that starts a
 * background sweep. That sweep removes cached images whose timestamps stored in BookingPrefs are
 * more than 30 days old, and drops their ids and ages from prefs. A debug flag can also wipe the
 * cache directories on startup.
 */
package dk.pelvezo.androidbooking.storage.bitmapCache

import android.content.Context
import androidx.core.content.ContextCompat
import dk.pelvezo.androidbooking.application.injection.AppRootComponent
import dk.pelvezo.androidbooking.configuration.DEBUG
import dk.pelvezo.androidbooking.storage.prefs.BookingPrefs
import dk.pelvezo.util.MathUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import uk.co.senab.bitmapcache.BitmapLruCache

object BitmapCacheFactory {

    fun createBitmapDiskCache(app: AppRootComponent): BitmapLruCache {
        val context = app.appContext

        val diskCacheLocation = context.createCacheLocationPreferExternal(
            "BitmapCacheGoogleMaps",
            true
        )

        val builder = BitmapLruCache.Builder(context)

        builder.setMemoryCacheEnabled(false)

        // If the folder could not be created, the disk settings are never applied, so the cache is
        // left with memory disabled and only the builder's defaults.
        if (diskCacheLocation.exists()) {
            builder
                .setDiskCacheEnabled(true)
                .setDiskCacheLocation(diskCacheLocation)
                .setDiskCacheMaxSize(10L * MathUtil.MEGABYTE)
        }

        // The callback cannot name the val it is passed to build, so it reads this var, which is
        // set only after build returns.
        var bitmapCache: BitmapLruCache? = null
        val cache: BitmapLruCache = builder.build(DEBUG.ENABLED) {
            cleanDiskCacheByAge(app.bookingPrefs, bitmapCache!!)
        }
        bitmapCache = cache

        if (DEBUG.DELETE_CACHE_ON_STARTUP) {
            app.fileContext.wipeCacheDirs()
        }

        return cache
    }

    private fun Context.createCacheLocationPreferExternal(name: String, forExternalCache: Boolean): File {
        val locations = when {
            forExternalCache -> ContextCompat.getExternalCacheDirs(this)
            else             -> ContextCompat.getExternalFilesDirs(this, null)
        }

        var directory: File? = null

        // The arrays can be empty or hold null entries when a volume is unavailable; only the
        // first entry, the primary volume, is tried.
        if (locations.isNotEmpty() && locations[0] != null) {
            directory = File(locations[0], name)
            directory.mkdir()
        }

        // Falls back to internal storage so a directory is returned even when there is no usable
        // external volume.
        if (directory == null) {
            directory = File(if (forExternalCache) cacheDir else filesDir, name)
            directory.mkdir()
        }

        return directory
    }

    private fun cleanDiskCacheByAge(bookingPrefs: BookingPrefs, bitmapCache: BitmapLruCache) {
        CoroutineScope(Dispatchers.IO).launch {
            if (bitmapCache.isDiskCacheEnabled) {
                bookingPrefs.driveBitmapCacheIds.get().forEach { tripId: Long ->
                    val now = System.currentTimeMillis()
                    val age = bookingPrefs.driveBitmapCacheAge.sub(tripId).get()!!
                    // For example, a stored age of 1,000 and a now of 2,592,001,001 give an
                    // elapsed time of 2,592,000,001, just over the limit, so that trip's image is
                    // evicted.
                    val elapsedTime = now - age
                    // 30 days in milliseconds
                    if (elapsedTime > 2592000000L) {
                        // remove old cached images
                        bitmapCache.remove(BookingPrefs.getBitmapCacheDriveMapName(tripId))

                        // clearing age and id
                        bookingPrefs.driveBitmapCacheAge.sub(tripId).clear()
                        // Both the age and the id are removed, so a later sweep does not look up
                        // this trip again.
                        bookingPrefs.driveBitmapCacheIds.remove(tripId)
                    }
                }
            }
        }
    }
}
