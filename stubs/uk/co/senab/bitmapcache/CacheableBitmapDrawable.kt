// Replacement for bitmapcache's CacheableBitmapDrawable (uk.co.senab.bitmapcache, not served): a
// BitmapDrawable handed out by BitmapLruCache, knowing its cache key.
package uk.co.senab.bitmapcache

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class CacheableBitmapDrawable internal constructor(val url: String, resources: Resources, bitmap: Bitmap) : BitmapDrawable(resources, bitmap)
