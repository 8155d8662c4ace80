/*
 * Holds Netaxept card details for kotlinx serialization. Every field defaults to null, so a
 * missing JSON key still decodes.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.booking

import kotlinx.serialization.Serializable

@Serializable
class NetaxeptPaymentCardDto(
        var cardType: String? = null,
        var cardExpDate: String? = null,
        var cardPrefix: String? = null,
        var cardMask: String? = null)
