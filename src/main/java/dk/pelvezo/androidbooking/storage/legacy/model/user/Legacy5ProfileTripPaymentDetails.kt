package dk.pelvezo.androidbooking.storage.legacy.model.user

import kotlinx.serialization.Serializable

/**
 *  Payment details for a Profile trip transaction.
 *
 *  Note: The values default to zero because they are not nullable.
 *  Fields missing from the JSON are decoded as their default values.
 */
@Serializable
class Legacy5ProfileTripPaymentDetails(
    /**  Price of the trip. By default, 0f. */
    val price: Float = 0f,
    /**  Meter amount. By default, 0f. */
    val meterAmount: Float = 0f,
    /**  Discount amount. By default, 0f. */
    val discount: Float = 0f,
    /**  Extra charges. By default, 0f. */
    val extra: Float = 0f,
    /**  Tips. By default, 0f. */
    val tips: Float = 0f,

    val currency: String? = null,
    val vatIncluded: Boolean = false,
    val vatPercentage: Float = 0f,
    val vatAmount: Float = 0f
)
