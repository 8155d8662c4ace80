/*
 * Configures Glide at startup through the annotation-generated module: when the BNR flavor enables
 * logging it logs once, then replaces the default disk and memory caches.
 */
package dk.pelvezo.androidbooking.configuration

import android.content.Context
import android.util.Log

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule

import dk.pelvezo.androidbooking.application.injection.TAG

@GlideModule
class BnrGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        if (DEBUG.LOG) Log.i(TAG, "BnrGlideModule.applyOptions: Initializing GlideModule")
        // The disk cache goes to external cache storage when available and is capped at 3145728
        // bytes (3 MiB); the memory cache holds 102400 bytes (100 KiB).
        builder
            .setDiskCache(
                ExternalPreferredCacheDiskCacheFactory(
                    context,
                    "GlideCentralLogoBitmaps",
                    3145728L,
                )
            )
            .setMemoryCache(LruResourceCache(102400L))
    }
}
