/*
 * Holds a price offer as optional strings that kotlinx.serialization reads and writes, where any
 * missing key decodes to null.
 */
package dk.pelvezo.androidbooking.model.legacy.booking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property names differ from the serialized keys here: priceTimestamp maps to "priceTs" and
 * pspOrderId maps to "priceOrderId".
 */
@Serializable
class LegacyPriceOfferInfo(
  val price: String? = null,
  val priceType: String? = null,
  val currency: String? = null,
  @SerialName(value = "priceTs")
  val priceTimestamp: String? = null,
  @SerialName(value = "priceOrderId")
  val pspOrderId: String? = null,
  val priceHmac: String? = null
)
