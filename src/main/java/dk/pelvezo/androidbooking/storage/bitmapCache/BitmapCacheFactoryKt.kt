/*
 * Adds clear(), which empties the disk layer of a BitmapLruCache and then its memory layer.
 */
@file:JvmName("BitmapCacheFactoryKt")

package dk.pelvezo.androidbooking.storage.bitmapCache

import uk.co.senab.bitmapcache.BitmapLruCache

fun BitmapLruCache.clear() {
    purgeDiskCache()
    purgeMemoryCache()
}
