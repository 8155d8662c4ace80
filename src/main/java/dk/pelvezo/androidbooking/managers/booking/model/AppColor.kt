/*
 * Holds a foreground and background colour pair as serializable ints, with a multi-line toString.
 */
package dk.pelvezo.androidbooking.managers.booking.model

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

@Serializable
data class AppColor(
    val foreground: Int,
    val background: Int
) : ToStringCodeable {

    /**
     * trimMargin removes each line's indent up to the bar, so the output prints flush left.
     */
    override fun toString(): String =
        """
            |AppColor(
            |  foreground=$foreground,
            |  background=$background,
            |)""".trimMargin()

} // end of AppColor
