package dk.pelvezo.androidbooking.configuration

import androidx.annotation.DrawableRes

/**
 * A map marker drawable and its anchor, as fractions of the image width and height (0.5, 1.0 puts
 * the bottom centre of the image on the position).
 */
data class MarkerDef(
    @DrawableRes val res: Int,
    val anchorX: Float,
    val anchorY: Float,
)
