/*
 * Briefly shows a snapshot of the map in place of the live map, runs a caller's action while that
 * still image is on screen, and then hides itself again. initialize must run before onMapCaptured,
 * or reading the lateinit map throws.
 */
package dk.pelvezo.androidbooking.androidviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.OneShotPreDrawListener
import dk.pelvezo.androidbooking.map.Map

class BlurryMapCaptureView : AppCompatImageView {

    constructor (context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private lateinit var map: Map

    fun initialize(map: Map) {
        this.map = map
    }

    fun onMapCaptured(onReadyToCaptureMapAction: () -> Unit) {
        map.snapshot { bitmap ->
            visibility = VISIBLE
            setImageBitmap(bitmap)
            // The action runs just before the next draw, once the bitmap is laid out. Afterwards
            // the view is hidden and its image cleared.
            OneShotPreDrawListener.add(this) {
                onReadyToCaptureMapAction()
                visibility = GONE
                setImageBitmap(null)
            }
        }
    }

}
