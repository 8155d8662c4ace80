/*
 * Holds seven color settings decoded together through kotlinx.serialization, and prints each one
 * via toStringCode as a multi-line constructor-style string.
 */
package dk.pelvezo.androidbooking.server.profileBooking.apimodel

import dk.pelvezo.androidbooking.extensions.ToStringCodeable
import kotlinx.serialization.Serializable

/**
 * None of the properties has a default, so kotlinx.serialization requires all seven when decoding.
 */
@Serializable
data class ProfileCentralColorsDto(
    val navigation: ProfileBookingAppColorDto,
    val progress: ProfileBookingAppColorDto,
    val mapElements: ProfileBookingAppColorDto,
    val buttons: ProfileBookingAppColorDto,
    val awaitsCar: ProfileBookingAppColorDto,
    val products: ProfileBookingAppColorDto,
    val activeTrip: ProfileBookingAppColorDto
): ToStringCodeable {
    /**
     * trimMargin drops the blank first line and each prefix up to "|", so the text starts with
     * "ProfileCentralColorsDto(" and each field sits on its own line indented by one space.
     */
    override fun toString(): String = """
            |ProfileCentralColorsDto(
            | navigation=${navigation.toStringCode()},
            | progress=${progress.toStringCode()},
            | mapElements=${mapElements.toStringCode()},
            | buttons=${buttons.toStringCode()},
            | awaitsCar=${awaitsCar.toStringCode()},
            | products=${products.toStringCode()},
            | activeTrip=${activeTrip.toStringCode()},
            |)""".trimMargin()
}
