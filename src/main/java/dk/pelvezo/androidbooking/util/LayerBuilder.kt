/*
 * Stacks drawables into a LayerDrawable and can center every upper layer over the first one. The
 * first layer's intrinsic size sets the frame, and each other layer gets equal insets on opposite
 * sides; build returns the same instance that centered changed.
 */
package dk.pelvezo.androidbooking.util

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

class LayerBuilder (drawables: Array<out Drawable?>) {
    private val layerDrawable = LayerDrawable(drawables)

    fun centered(): LayerBuilder {
        // Requires at least one layer, because getDrawable(0) fails on an empty array.
        val base = layerDrawable.getDrawable(0).run { intrinsicWidth to intrinsicHeight }

        for (layerIndex in 1 until layerDrawable.numberOfLayers) {
            setLayerCenteredInSize(
                layerIndex,
                base.first,
                base.second,
            )
        }

        return this
    }

    /**
     * The inset is half the size difference, using integer division; for example, a 48x48 base and
     * a 24x16 layer give dx 12 and dy 16, and an odd gap of 23 gives 11. A layer larger than the
     * base gets negative insets.
     */
    private fun setLayerCenteredInSize(layerIndex: Int, baseWidth: Int, baseHeight: Int) {
        layerDrawable.getDrawable(layerIndex).run {
            ((baseWidth - intrinsicWidth) / 2).also { dx ->
                ((baseHeight - intrinsicHeight) / 2).also { dy ->
                    layerDrawable.setLayerInset(layerIndex, dx, dy, dx, dy)
                }
            }
        }
    }

    fun build() = layerDrawable
}
