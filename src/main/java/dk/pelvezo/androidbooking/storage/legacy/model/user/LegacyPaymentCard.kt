/*
 * Models a stored payment card for kotlinx.serialization, with JSON keys set by SerialName and
 * defaults on every property so missing keys still decode.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import dk.pelvezo.androidbooking.model.legacy.booking.LegacyServerInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only cardId, name, unencryptedTicket and bookingServerInfo can change after construction; a
 * missing name or unencryptedTicket decodes as null.
 */
@Serializable
class LegacyPaymentCard(
    @SerialName("id")          var cardId: Int = 0,
    @SerialName("name")        var name: String? = null,
    @SerialName("cardType")        val cardType: String = "",
    @SerialName("cardExpDate")     val cardExpDate: String = "",
    @SerialName("cardNoMask")      val cardNoMask: String = "",   // masked card number
    @SerialName("cardPrefix")      val cardPrefix: String = "",
    @SerialName("encryptedTicket") val encryptedTicket: String = "",
    @SerialName("unencryptedTicket") var unencryptedTicket: String? = null,
    @SerialName("serverInfo")      var bookingServerInfo: LegacyServerInfo = LegacyServerInfo()
)
