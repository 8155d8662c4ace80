/*
 * Lists the kinds of product price note, which are read and written through
 * PriceNoteTypeDtoSerializer instead of the default enum serialization.
 */
package dk.pelvezo.androidbooking.server.booking.apimodel.product

import kotlinx.serialization.Serializable

@Serializable(with = PriceNoteTypeDtoSerializer::class)
enum class ProductPriceNoteTypeDto {
  FERRY_OR_TOLL,

  PRICE_TOO_HIGH,

  NO_ROUTE_FOUND,
  NO_PRICE_FROM_EXTERNAL_SERVICE,
  NEW_UNSUPPORTED_TYPE,
}
