/*
 * Holds the colors a trip's theme applies to each screen element, as a kotlinx-serializable set of
 * AppColor values. The companion builds a set from an older color plus gradient by putting one
 * AppColor into every slot. toString lists each field through its toStringCode form.
 */
package dk.pelvezo.androidbooking.model.trip

import android.graphics.Color
import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import dk.pelvezo.androidbooking.managers.booking.model.AppColor
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class TripColors(
    val navigation: AppColor,
    @SerialName("progress") val progressBar: AppColor,
    val mapElements: AppColor,
    val buttons: AppColor,
    val awaitsCar: AppColor,
    val products: AppColor,
    val activeTrip: AppColor,
) : ToStringCodeable {
    /**
     * trimMargin strips each line up to its "|", leaving an indented multi-line listing.
     */
    override fun toString() = """
            |TripColors(
            |  navigation=${navigation.toStringCode()},
            |  progressBar=${progressBar.toStringCode()},
            |  mapElements=${mapElements.toStringCode()},
            |  buttons=${buttons.toStringCode()}, 
            |  awaitsCar=${awaitsCar.toStringCode()},
            |  products=${products.toStringCode()},
            |  activeTrip=${activeTrip.toStringCode()},
            |)""".trimMargin()

    companion object {
        // Only the first gradient color is used; the text color is always black
        fun createFromOldColors(color: Int, gradient: IntArray) = createFromDefaultColor(AppColor(Color.BLACK, gradient[0]))

        // All seven fields share the same AppColor instance.
        private fun createFromDefaultColor(defaultColor: AppColor) = TripColors(
            navigation = defaultColor,
            progressBar = defaultColor,
            mapElements = defaultColor,
            buttons = defaultColor,
            awaitsCar = defaultColor,
            products = defaultColor,
            activeTrip = defaultColor,
        )
    }
}
