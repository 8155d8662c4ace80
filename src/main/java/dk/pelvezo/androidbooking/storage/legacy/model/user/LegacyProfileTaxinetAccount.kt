/*
 * Holds one stored account record for kotlinx serialization; only email and userId are required,
 * and missing optional keys decode as null, false or zero.
 */
package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The isInvoiceEnabled property maps to the serialized key invoiceEnabled.
 */
@Serializable
data class LegacyProfileTaxinetAccount(
  val email: String,
  val userId: String,
  val name: String? = null,
  val customerId: String? = null,
  val customerName: String? = null,

  @SerialName("invoiceEnabled") val isInvoiceEnabled: Boolean = false,
  val invoiceReference: String? = null,
  val customerNumber: Int = 0,
  val defaultRate: Int = 0
)
