/*
 * Serializable pair of foreground and background colors, each held as an Int.
 */
package dk.pelvezo.androidbooking.server.bookingRouting.apimodel

import kotlinx.serialization.Serializable

@Serializable
class AppColorDto(
    val foreground: Int,
    val background: Int)
