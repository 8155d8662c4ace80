// Replacement for bitmapcache's BitmapLruCache (uk.co.senab.bitmapcache, not served): a bitmap cache
// with an optional memory layer (LRU, an eighth of the heap) and an optional disk layer (one PNG file
// per key in the given folder, oldest files dropped beyond the size cap).
package uk.co.senab.bitmapcache

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.LruCache
import java.io.File
import java.security.MessageDigest

class BitmapLruCache private constructor(
    private val resources: Resources,
    private val memoryCache: LruCache<String, Bitmap>?,
    private val diskCacheLocation: File?,
    private val diskCacheMaxSize: Long,
    private val logEnabled: Boolean,
) {
    val isDiskCacheEnabled: Boolean get() = diskCacheLocation != null

    /** The bitmap stored under url, from memory or else from disk; null when neither has it. */
    operator fun get(url: String): CacheableBitmapDrawable? {
        val bitmap = memoryCache?.get(url) ?: diskFile(url)?.takeIf { it.exists() }?.let { file ->
            BitmapFactory.decodeFile(file.path)?.also { memoryCache?.put(url, it) }
        }
        log { "get $url: ${if (bitmap != null) "hit" else "miss"}" }
        return bitmap?.let { CacheableBitmapDrawable(url, resources, it) }
    }

    fun put(url: String, bitmap: Bitmap): CacheableBitmapDrawable {
        memoryCache?.put(url, bitmap)
        diskFile(url)?.let { file ->
            synchronized(this) {
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                trimDiskCache()
            }
        }
        log { "put $url" }
        return CacheableBitmapDrawable(url, resources, bitmap)
    }

    fun remove(url: String) {
        memoryCache?.remove(url)
        diskFile(url)?.delete()
        log { "remove $url" }
    }

    fun purgeMemoryCache() {
        memoryCache?.evictAll()
    }

    fun purgeDiskCache() {
        synchronized(this) {
            diskCacheLocation?.listFiles()?.forEach { it.delete() }
        }
    }

    private fun diskFile(url: String): File? = diskCacheLocation?.let { folder ->
        val digest = MessageDigest.getInstance("SHA-1").digest(url.toByteArray(Charsets.UTF_8))
        File(folder, digest.joinToString("") { "%02x".format(it) } + ".png")
    }

    private fun trimDiskCache() {
        // Files are dropped by last write time, and get never touches a file, so a bitmap that is
        // read often still goes first once it is among the oldest written. The library's disk
        // layer is built on DiskLruCache, which instead drops the entry used least recently.
        val files = diskCacheLocation?.listFiles()?.sortedBy { it.lastModified() } ?: return
        var size = files.sumOf { it.length() }
        for (file in files) {
            if (size <= diskCacheMaxSize) break
            size -= file.length()
            file.delete()
        }
    }

    private inline fun log(message: () -> String) {
        if (logEnabled) Log.d(TAG, message())
    }

    class Builder(context: Context) {
        private val resources = context.applicationContext.resources
        private var memoryCacheEnabled = true
        private var diskCacheEnabled = false
        private var diskCacheLocation: File? = null
        private var diskCacheMaxSize = DEFAULT_DISK_CACHE_MAX_SIZE

        fun setMemoryCacheEnabled(enabled: Boolean): Builder = apply { memoryCacheEnabled = enabled }

        fun setDiskCacheEnabled(enabled: Boolean): Builder = apply { diskCacheEnabled = enabled }

        fun setDiskCacheLocation(location: File): Builder = apply { diskCacheLocation = location }

        fun setDiskCacheMaxSize(maxSize: Long): Builder = apply { diskCacheMaxSize = maxSize }

        /**
         * Builds the cache; logEnabled logs each lookup and change. The disk folder is prepared on a
         * background thread, after which onDiskCacheReady runs on the main thread.
         */
        fun build(logEnabled: Boolean, onDiskCacheReady: () -> Unit): BitmapLruCache {
            val memoryCache = if (memoryCacheEnabled) {
                val maxBytes = (Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                object : LruCache<String, Bitmap>(maxBytes) {
                    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
                }
            } else null
            val location = diskCacheLocation.takeIf { diskCacheEnabled }
            val cache = BitmapLruCache(resources, memoryCache, location, diskCacheMaxSize, logEnabled)
            Thread({
                location?.mkdirs()
                Handler(Looper.getMainLooper()).post(onDiskCacheReady)
            }, "BitmapLruCache-init").start()
            return cache
        }
    }

    private companion object {
        const val TAG = "BitmapLruCache"
        const val DEFAULT_DISK_CACHE_MAX_SIZE = 10L * 1024 * 1024
    }
}
