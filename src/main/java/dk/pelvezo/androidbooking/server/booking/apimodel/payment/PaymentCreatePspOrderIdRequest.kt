/*
 * Holds the request body for creating a PSP order id: the central number, the user's phone and a
 * payment identifier. The companion factories each fill one identifier and leave the other null,
 * while the constructor on its own also allows both or neither.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.payment

import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDto
import dk.pelvezo.androidbooking.server.booking.apimodel.booking.PaymentTypeDtoSerializer
import kotlinx.serialization.Serializable

// Depending on the app version, either paymentType or pspName identifies the payment
@Serializable
class PaymentCreatePspOrderIdRequest(
   val central: Int,
   val userPhone: String,
   @Serializable(with = PaymentTypeDtoSerializer::class)
   val paymentType: PaymentTypeDto? = null,
   val pspName: String? = null
)
{
   companion object
   {
      // Parameter order differs from the constructor, which takes userPhone second.
      fun createForV6App(central: Int, paymentType: PaymentTypeDto, userPhone: String): PaymentCreatePspOrderIdRequest
      {
         return PaymentCreatePspOrderIdRequest(central, userPhone, paymentType, null)
      }
      fun createForV5App(central: Int, pspName: String, userPhone: String): PaymentCreatePspOrderIdRequest
      {
         return PaymentCreatePspOrderIdRequest(central, userPhone, null, pspName)
      }
   }
}
