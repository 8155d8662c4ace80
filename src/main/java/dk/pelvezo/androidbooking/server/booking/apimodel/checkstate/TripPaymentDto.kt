/*
 * Serializable trip payment record: when decoding, only timeFrom, timeTo and currency must be
 * present; missing amounts become zero and missing ids null.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.checkstate

import kotlinx.serialization.Serializable

@Serializable
data class TripPaymentDto(
  val receiptId: String? = null,

  val timeFrom: Long,
  val timeTo: Long,
  val driverId: String? = null,
  val length: Float = 0f,
  val currency: String,
  val price: Float = 0f,
  val meterAmount: Float = 0f,
  val extra: Float = 0f,
  val discount: Float = 0f,
  val tips: Float = 0f,
  val amountVat: Float = 0f,
  val percentageVat: Float = 0f,
)
