// Replacement for bitmapcache's CacheableImageView (uk.co.senab.bitmapcache, not served): the
// ImageView that shows cached bitmaps.
package uk.co.senab.bitmapcache

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CacheableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
